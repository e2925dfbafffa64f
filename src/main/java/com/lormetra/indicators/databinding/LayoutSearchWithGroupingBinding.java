/*
 * Binds the search-with-grouping layout: a LinearLayout root holding a search field, a filter
 * container, three ImageView buttons, a filter-active indicator and a RecyclerView of selected
 * filters. inflate builds the tree and hands it to bind. bind resolves seven children by id in a
 * fixed order and returns a binding only when all are present. Otherwise it throws with the first
 * absent id.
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

public final class LayoutSearchWithGroupingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FrameLayout flFilterView;

  /**
   * Declared as plain ImageView, so any ImageView subclass in the layout, such as an ImageButton,
   * passes the assignment in bind.
   */
  @NonNull
  public final ImageView ibClear;

  @NonNull
  public final ImageView ibFilter;

  @NonNull
  public final ImageView ibGroup;

  @NonNull
  public final ImageView ivFilterActiveIndicator;

  @NonNull
  public final RecyclerView rvSelectedFilters;

  private LayoutSearchWithGroupingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull FrameLayout flFilterView,
      @NonNull ImageView ibClear, @NonNull ImageView ibFilter, @NonNull ImageView ibGroup,
      @NonNull ImageView ivFilterActiveIndicator, @NonNull RecyclerView rvSelectedFilters) {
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

  /**
   * With no parent, the root gets no parent-derived layout parameters and is not attached.
   */
  @NonNull
  public static LayoutSearchWithGroupingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchWithGroupingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root instead of parent. Attaching,
    // when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.layout_search_with_grouping, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchWithGroupingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup exits through break and skips the constructor, leaving id at the failed
    // lookup. For example, a layout lacking ibGroup, after etSearch through ibFilter succeed,
    // leaves id at R.id.ibGroup.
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

      // All seven children are non-null here, matching the @NonNull fields. The cast needs the
      // root to be a LinearLayout.
      return new LayoutSearchWithGroupingBinding((LinearLayout) rootView, etSearch, flFilterView,
          ibClear, ibFilter, ibGroup, ivFilterActiveIndicator, rvSelectedFilters);
    }
    // Yields a name like "com.lormetra.indicators:id/ibGroup" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Later ids are never checked once one fails, so only the first missing one is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
