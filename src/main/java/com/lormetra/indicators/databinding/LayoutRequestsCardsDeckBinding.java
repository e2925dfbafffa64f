/*
 * Binds R.layout.layout_requests_cards_deck: the root LinearLayout plus the cardStackView and
 * tvRequestsCardsRemainingCount children, located by id. inflate creates the tree and always hands
 * it to bind. bind checks cardStackView first, then the text view, and throws a
 * NullPointerException naming the first one absent; the private constructor runs only once both
 * are found.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class LayoutRequestsCardsDeckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final AppCompatTextView tvRequestsCardsRemainingCount;

  private LayoutRequestsCardsDeckBinding(@NonNull LinearLayout rootView,
      @NonNull CardStackView cardStackView, @NonNull AppCompatTextView tvRequestsCardsRemainingCount) {
    this.rootView = rootView;
    this.cardStackView = cardStackView;
    this.tvRequestsCardsRemainingCount = tvRequestsCardsRemainingCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRequestsCardsDeckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRequestsCardsDeckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so the root View comes back rather than
    // parent. When a parent is given, it only shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_requests_cards_deck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRequestsCardsDeckBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.cardStackView;
      // findChildViewById is generic, so its result is cast to CardStackView on assignment; a view
      // of another class under this id throws ClassCastException.
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.tvRequestsCardsRemainingCount;
      AppCompatTextView tvRequestsCardsRemainingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestsCardsRemainingCount == null) {
        break missingId;
      }

      return new LayoutRequestsCardsDeckBinding((LinearLayout) rootView, cardStackView,
          tvRequestsCardsRemainingCount);
    }
    // id is the id whose lookup broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
