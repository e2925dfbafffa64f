/*
 * Binds a search-with-grouping layout variant that adds a settings view to the search field,
 * filter container, clear, filter and group views, filter-active indicator and selected-filter
 * list. Both inflate overloads inflate the layout and pass its root to bind. bind resolves eight
 * children in a fixed order, so the first absent id decides the exception message. A binding
 * exists only when every child was found, and its final fields never change afterwards.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class LayoutSearchWithGroupingMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FrameLayout flFilterView;

  @NonNull
  public final ImageView ibClear;

  @NonNull
  public final ImageView ibFilter;

  @NonNull
  public final ImageView ibGroup;

  /**
   * Among the three search-with-grouping bindings shown, this one alone has a settings view. It is
   * looked up between ibGroup and ivFilterActiveIndicator.
   */
  @NonNull
  public final ImageView ibSettings;

  @NonNull
  public final ImageView ivFilterActiveIndicator;

  @NonNull
  public final RecyclerView rvSelectedFilters;

  /**
   * Private, so callers obtain instances only through bind or inflate, after all eight lookups
   * have succeeded.
   */
  private LayoutSearchWithGroupingMineBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull FrameLayout flFilterView,
      @NonNull ImageView ibClear, @NonNull ImageView ibFilter, @NonNull ImageView ibGroup,
      @NonNull ImageView ibSettings, @NonNull ImageView ivFilterActiveIndicator,
      @NonNull RecyclerView rvSelectedFilters) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flFilterView = flFilterView;
    this.ibClear = ibClear;
    this.ibFilter = ibFilter;
    this.ibGroup = ibGroup;
    this.ibSettings = ibSettings;
    this.ivFilterActiveIndicator = ivFilterActiveIndicator;
    this.rvSelectedFilters = rvSelectedFilters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchWithGroupingMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchWithGroupingMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout root rather than parent.
    View root = inflater.inflate(R.layout.layout_search_with_grouping_mine, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only the root's descendants, so an id carried by the root itself
   * would not count as found.
   */
  @NonNull
  public static LayoutSearchWithGroupingMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // break jumps past the return with id holding the id that was just tried.
    missingId: {
      id = R.id.etSearch;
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
      ImageView ibClear = ViewBindings.findChildViewById(rootView, id);
      if (ibClear == null) {
        break missingId;
      }

      id = R.id.ibFilter;
      ImageView ibFilter = ViewBindings.findChildViewById(rootView, id);
      if (ibFilter == null) {
        break missingId;
      }

      id = R.id.ibGroup;
      ImageView ibGroup = ViewBindings.findChildViewById(rootView, id);
      if (ibGroup == null) {
        break missingId;
      }

      // Because this check precedes ivFilterActiveIndicator, a layout missing both views reports
      // ibSettings.
      id = R.id.ibSettings;
      ImageView ibSettings = ViewBindings.findChildViewById(rootView, id);
      if (ibSettings == null) {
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

      // Eight non-null children are in hand here. The root must be a LinearLayout for the cast.
      return new LayoutSearchWithGroupingMineBinding((LinearLayout) rootView, etSearch, flFilterView,
          ibClear, ibFilter, ibGroup, ibSettings, ivFilterActiveIndicator, rvSelectedFilters);
    }
    // Produces e.g. "com.lormetra.indicators:id/ibSettings" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
