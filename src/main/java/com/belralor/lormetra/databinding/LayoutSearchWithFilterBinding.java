/*
 * Binds the layout_search_with_filter layout to typed fields: a search box with clear and filter
 * buttons, a filter-active indicator, a frame and a list of selected filters, without a group
 * button. Both inflate methods pass their root to bind, which requires all six children and
 * otherwise throws, so a finished binding never holds a null view.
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
 * Only bind creates instances, through the private constructor, after every lookup has succeeded.
 */
public final class LayoutSearchWithFilterBinding implements ViewBinding {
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
  public final ImageView ivFilterActiveIndicator;

  @NonNull
  public final RecyclerView rvSelectedFilters;

  private LayoutSearchWithFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull FrameLayout flFilterView,
      @NonNull ImageButton ibClear, @NonNull AppCompatImageButton ibFilter,
      @NonNull ImageView ivFilterActiveIndicator, @NonNull RecyclerView rvSelectedFilters) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flFilterView = flFilterView;
    this.ibClear = ibClear;
    this.ibFilter = ibFilter;
    this.ivFilterActiveIndicator = ivFilterActiveIndicator;
    this.rvSelectedFilters = rvSelectedFilters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchWithFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container, so the caller must
    // place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchWithFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent; attachment, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.layout_search_with_filter, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchWithFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break skips the return and lands after this block with id at the failing lookup; for
    // example, if etSearch, flFilterView and ibClear are found but ibFilter is not, the exception
    // names ibFilter.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutSearchWithFilterBinding((LinearLayout) rootView, etSearch, flFilterView,
          ibClear, ibFilter, ivFilterActiveIndicator, rvSelectedFilters);
    }
    // The full "package:id/name" form, such as "com.belralor.lormetra:id/ibFilter", identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
