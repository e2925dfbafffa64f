/*
 * Binds the views of the layout_search_events layout to typed fields: a search box with clear,
 * filter and group buttons, a filter-active indicator, a frame and a list of selected filters.
 * Both inflate methods end in bind, which can also take a root inflated elsewhere. bind finds each
 * required child by ID and builds the binding only when all seven are present; otherwise it
 * throws.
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
 * Every public field is non-null once an instance exists, because the private constructor is
 * called only from bind after each lookup has succeeded.
 */
public final class LayoutSearchEventsBinding implements ViewBinding {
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

  private LayoutSearchEventsBinding(@NonNull LinearLayout rootView,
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
  public static LayoutSearchEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container, and the caller must
    // add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; a given parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.layout_search_events, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchEventsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break leaves this labeled block, skips the return and falls through to the throw, with id
    // still holding the ID whose lookup failed; for example, if etSearch and flFilterView are
    // found but ibClear is not, id equals R.id.ibClear.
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

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutSearchEventsBinding((LinearLayout) rootView, etSearch, flFilterView, ibClear,
          ibFilter, ibGroup, ivFilterActiveIndicator, rvSelectedFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
