/*
 * Binds R.layout.layout_search_score_card_key_results to its root LinearLayout and seven required
 * children, held in final public fields. inflate always passes into bind, which resolves each
 * child by id in a fixed order and builds the binding only when none is null. The first missing id
 * ends the search and is reported by resource name. The ids match those in
 * LayoutSearchFollowingGroupingBinding minus layoutFilter.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class LayoutSearchScoreCardKeyResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FrameLayout flFilterView;

  /**
   * Typed ImageButton rather than AppCompatImageButton, so the layout may hold either class under
   * R.id.ibClear.
   */
  @NonNull
  public final ImageButton ibClear;

  @NonNull
  public final AppCompatImageButton ibFilter;

  @NonNull
  public final AppCompatImageButton ibGroup;

  @NonNull
  public final ImageView ivFilterActiveIndicator;

  @NonNull
  public final RecyclerView rvSelectedFilters;

  private LayoutSearchScoreCardKeyResultsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull FrameLayout flFilterView,
      @NonNull ImageButton ibClear, @NonNull AppCompatImageButton ibFilter,
      @NonNull AppCompatImageButton ibGroup, @NonNull ImageView ivFilterActiveIndicator,
      @NonNull RecyclerView rvSelectedFilters) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flFilterView = flFilterView;
    this.ibClear = ibClear;
    this.ibFilter = ibFilter;
    this.ibGroup = ibGroup;
    this.ivFilterActiveIndicator = ivFilterActiveIndicator;
    this.rvSelectedFilters = rvSelectedFilters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchScoreCardKeyResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchScoreCardKeyResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root view, not parent, is returned and passed to bind. A
    // non-null parent still lends its layout params.
    View root = inflater.inflate(R.layout.layout_search_score_card_key_results, parent, false);
    if (attachToParent) {
      // This branch dereferences parent, so attachToParent true requires one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchScoreCardKeyResultsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.etSearch;
      // Each lookup's result is cast to the variable's type on assignment; a mismatched class
      // throws ClassCastException instead of the missing-view error.
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flFilterView;
      FrameLayout flFilterView = ViewBindings.findChildViewById(rootView, id);
      if (flFilterView == null) {
        break missingId;
      }

      id = R.id.ibClear;
      ImageButton ibClear = ViewBindings.findChildViewById(rootView, id);
      if (ibClear == null) {
        break missingId;
      }

      id = R.id.ibFilter;
      AppCompatImageButton ibFilter = ViewBindings.findChildViewById(rootView, id);
      if (ibFilter == null) {
        break missingId;
      }

      id = R.id.ibGroup;
      AppCompatImageButton ibGroup = ViewBindings.findChildViewById(rootView, id);
      if (ibGroup == null) {
        break missingId;
      }

      id = R.id.ivFilterActiveIndicator;
      ImageView ivFilterActiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterActiveIndicator == null) {
        break missingId;
      }

      id = R.id.rvSelectedFilters;
      RecyclerView rvSelectedFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedFilters == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast to LinearLayout, so a differently typed root
      // throws ClassCastException at this point.
      return new LayoutSearchScoreCardKeyResultsBinding((LinearLayout) rootView, etSearch,
          flFilterView, ibClear, ibFilter, ibGroup, ivFilterActiveIndicator, rvSelectedFilters);
    }
    // Reached only via break, with id left at the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
