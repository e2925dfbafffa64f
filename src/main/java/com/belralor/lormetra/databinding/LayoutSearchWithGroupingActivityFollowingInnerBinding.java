/*
 * Binds the layout_search_with_grouping_activity_following_inner layout to typed fields: a search
 * box with clear, filter and group buttons, a filter-active indicator, a frame and a list of
 * selected filters. Both inflate methods finish in bind, which can also wrap a root inflated
 * elsewhere. bind checks all seven children in a fixed order and builds the binding only when each
 * one is present; the first absent view ends the call with an exception.
 */
package com.belralor.lormetra.databinding;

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

import com.belralor.lormetra.R;

/**
 * Every public field is non-null in a constructed instance, since the private constructor runs
 * only after all lookups succeed.
 */
public final class LayoutSearchWithGroupingActivityFollowingInnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FrameLayout flFilterView;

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

  private LayoutSearchWithGroupingActivityFollowingInnerBinding(@NonNull LinearLayout rootView,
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
  public static LayoutSearchWithGroupingActivityFollowingInnerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no container layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchWithGroupingActivityFollowingInnerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself; a given parent
    // still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_search_with_grouping_activity_following_inner, parent, false);
    // A true attachToParent with a null parent makes this addView call fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchWithGroupingActivityFollowingInnerBinding bind(
      @NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break exits this labeled block past the return, with id still set to the failed lookup;
    // for example, if every view up to ibGroup is found but ivFilterActiveIndicator is not, id is
    // R.id.ivFilterActiveIndicator.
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

      // The root must be a LinearLayout; a root of another type throws ClassCastException at this
      // cast.
      return new LayoutSearchWithGroupingActivityFollowingInnerBinding((LinearLayout) rootView,
          etSearch, flFilterView, ibClear, ibFilter, ibGroup, ivFilterActiveIndicator,
          rvSelectedFilters);
    }
    // Yields a name such as "com.belralor.lormetra:id/rvSelectedFilters" for the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception is reachable only through a break, so it reports a layout missing a required
    // view, never a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
