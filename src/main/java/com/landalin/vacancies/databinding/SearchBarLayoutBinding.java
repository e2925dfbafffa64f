/*
 * Binds the search bar layout: a LinearLayout root with a CardView, a CustomEditText, two
 * ImageViews and a TextView. Both inflate overloads pass the tree to bind, which looks up the five
 * children in a fixed order and either builds the binding or throws naming the first one missing.
 * Every field is non-null once an instance exists, so callers can use any of the five views
 * without checks.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomEditText;

public final class SearchBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final CustomEditText etSearch;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final TextView tvBadge;

  private SearchBarLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView cardSearch,
      @NonNull CustomEditText etSearch, @NonNull ImageView ivClearText, @NonNull ImageView ivFilter,
      @NonNull TextView tvBadge) {
    this.rootView = rootView;
    this.cardSearch = cardSearch;
    this.etSearch = etSearch;
    this.ivClearText = ivClearText;
    this.ivFilter = ivFilter;
    this.tvBadge = tvBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to add getRoot() to its own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; the next step adds the root to parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.search_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The order is card_search, et_search, iv_clear_text, iv_filter, tv_badge. For example, a
      // tree holding only the card and the edit text reports iv_clear_text, though iv_filter and
      // tv_badge are missing too.
      id = R.id.card_search;
      CardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      CustomEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all five
      // children were found.
      return new SearchBarLayoutBinding((LinearLayout) rootView, cardSearch, etSearch, ivClearText,
          ivFilter, tvBadge);
    }
    // id here is the first lookup that came back null, and the message carries its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
