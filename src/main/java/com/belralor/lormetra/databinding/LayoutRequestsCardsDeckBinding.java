/*
 * Wraps an inflated card deck layout, exposing its CardStackView and a count text view as typed
 * final fields. Both inflate overloads build the tree from R.layout.layout_requests_cards_deck and
 * pass its root to bind. bind creates an instance only when both children are found, and otherwise
 * throws an exception naming the first missing id. The LinearLayout root is returned by getRoot.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class LayoutRequestsCardsDeckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final AppCompatTextView tvRequestsCardsRemainingCount;

  private LayoutRequestsCardsDeckBinding(@NonNull LinearLayout rootView,
      @NonNull CardStackView cardStackView,
      @NonNull AppCompatTextView tvRequestsCardsRemainingCount) {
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
    // With no parent, the root's layout_ attributes are ignored, and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRequestsCardsDeckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the deck's own root is returned. It is added to parent
    // below only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_requests_cards_deck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRequestsCardsDeckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the throw, with id naming the view just
    // searched. cardStackView is checked first and reported first if both are absent.
    missingId: {
      id = R.id.cardStackView;
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.tvRequestsCardsRemainingCount;
      AppCompatTextView tvRequestsCardsRemainingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestsCardsRemainingCount == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutRequestsCardsDeckBinding((LinearLayout) rootView, cardStackView,
          tvRequestsCardsRemainingCount);
    }
    // Turns the id into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
