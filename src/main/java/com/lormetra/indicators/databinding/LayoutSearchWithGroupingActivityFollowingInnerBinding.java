/*
 * Wraps an inflated search bar whose root is a LinearLayout, giving typed access to its search
 * field, filter container, clear, filter and group buttons, filter-active indicator and
 * selected-filter list. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up each child by id in a fixed order, then either builds the binding or throws with the first id
 * it could not find. Every field is final and is set once by the private constructor.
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

public final class LayoutSearchWithGroupingActivityFollowingInnerBinding implements ViewBinding {
  /**
   * The same object that getRoot returns: bind casts the view it searched to LinearLayout and
   * stores it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FrameLayout flFilterView;

  /**
   * Typed ImageButton, while the filter and group buttons are AppCompatImageButton. bind assigns
   * the found view to this type, so a layout element of an unrelated class fails with
   * ClassCastException at that assignment.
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
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false so that inflate returns the layout's own root
   * rather than parent. bind needs that root.
   */
  @NonNull
  public static LayoutSearchWithGroupingActivityFollowingInnerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_with_grouping_activity_following_inner, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use ViewBindings.findChildViewById, which searches below the root but not the root
   * itself. It returns null when the id is absent.
   */
  @NonNull
  public static LayoutSearchWithGroupingActivityFollowingInnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out of this labelled block past the return, and id keeps the
    // value just tried. For example, if etSearch is found but flFilterView is not, id stays
    // R.id.flFilterView.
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

      // Reached only when all seven lookups returned non-null. The root must also be a
      // LinearLayout, or the cast throws ClassCastException.
      return new LayoutSearchWithGroupingActivityFollowingInnerBinding((LinearLayout) rootView,
          etSearch, flFilterView, ibClear, ibFilter, ibGroup, ivFilterActiveIndicator,
          rvSelectedFilters);
    }
    // getResourceName returns the package:type/entry form, e.g.
    // "com.lormetra.indicators:id/etSearch".
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the failed one never run, so each call reports at most one missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
