/*
 * Binds the fragment_events_list layout: a LinearLayout root holding a list, a pull-to-refresh
 * container, a load-more progress bar and two included sub-layouts. For each include, bind first
 * finds the include's root view by id. It then calls that sub-layout's own bind, so the result
 * holds nested bindings rather than plain views. Callers reach bind either through inflate or
 * directly with an inflated view, and the first id not found ends bind with a NullPointerException
 * naming it.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class FragmentEventsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for an included layout. Its views are reached through that binding's own
   * fields.
   */
  @NonNull
  public final GeneralEmptyLayoutBinding llEmptyView;

  @NonNull
  public final LayoutSearchEventsBinding llSearchView;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView rvMaterialsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private FragmentEventsListBinding(@NonNull LinearLayout rootView,
      @NonNull GeneralEmptyLayoutBinding llEmptyView,
      @NonNull LayoutSearchEventsBinding llSearchView, @NonNull ProgressBar pbLoadMore,
      @NonNull RecyclerView rvMaterialsList, @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.llEmptyView = llEmptyView;
    this.llSearchView = llSearchView;
    this.pbLoadMore = pbLoadMore;
    this.rvMaterialsList = rvMaterialsList;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent with a null parent fails at addView. Otherwise the parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_events_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_empty_view;
      // Found as a plain View because GeneralEmptyLayoutBinding.bind decides how the included root
      // is typed.
      View llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }
      // Any exception from this nested bind is raised before the later lookups here run.
      GeneralEmptyLayoutBinding binding_llEmptyView = GeneralEmptyLayoutBinding.bind(llEmptyView);

      id = R.id.llSearchView;
      View llSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llSearchView == null) {
        break missingId;
      }
      // Same pattern as the empty view: the include root is handed to the sub-layout's bind.
      LayoutSearchEventsBinding binding_llSearchView = LayoutSearchEventsBinding.bind(llSearchView);

      id = R.id.pb_load_more;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.rvMaterialsList;
      RecyclerView rvMaterialsList = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterialsList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has succeeded.
      return new FragmentEventsListBinding((LinearLayout) rootView, binding_llEmptyView,
          binding_llSearchView, pbLoadMore, rvMaterialsList, swipeRefreshView);
    }
    // Only the first missing id is reported. After that one is restored, the next missing id would
    // be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
