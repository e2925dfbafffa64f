/*
 * Gives typed access to the views of the fragment_measures layout: a swipe-refresh root, a nested
 * empty-state binding, a ProgressBar and a RecyclerView. Both inflate overloads build the tree and
 * pass it to bind. bind checks each required ID in order and throws on the first one missing.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class FragmentMeasuresBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * This nested binding wraps the included empty-state layout. Its children are reached through
   * it, not through this class.
   */
  @NonNull
  public final GeneralEmptyLayoutBinding emptyView;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * This is the same object as rootView, assigned in bind from a cast of the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private FragmentMeasuresBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull GeneralEmptyLayoutBinding emptyView, @NonNull ProgressBar pbLoadMore,
      @NonNull RecyclerView rvItems, @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.pbLoadMore = pbLoadMore;
    this.rvItems = rvItems;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasuresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasuresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-suited layout params. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_measures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasuresBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order empty_view, pbLoadMore, rvItems. id is updated first each time so
      // a break reports the right name.
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      GeneralEmptyLayoutBinding binding_emptyView = GeneralEmptyLayoutBinding.bind(emptyView);

      id = R.id.pbLoadMore;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of another type fails here with
      // ClassCastException.
      SwipeRefreshLayout swipeRefreshView = (SwipeRefreshLayout) rootView;

      return new FragmentMeasuresBinding((SwipeRefreshLayout) rootView, binding_emptyView,
          pbLoadMore, rvItems, swipeRefreshView);
    }
    // This point is reached only through a break, with id holding the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
