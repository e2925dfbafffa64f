/*
 * Binds the job_activities screen, a SwipeRefreshLayout root wrapping a RecyclerView list, a
 * load-more ProgressBar and an included empty-state layout. inflate builds the tree and passes it
 * to bind. bind finds each child by id, wraps the empty-state view in its own
 * GeneralEmptyLayoutBinding, and returns one immutable holder. A missing child ends in a
 * NullPointerException that names its id.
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

public final class JobActivitiesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Holds a nested binding rather than the raw view, so the empty-state children are reached
   * through this object's fields. Its root is the view found under R.id.empty_view.
   */
  @NonNull
  public final GeneralEmptyLayoutBinding emptyView;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView rvActivitiesList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private JobActivitiesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull GeneralEmptyLayoutBinding emptyView, @NonNull ProgressBar pbLoadMore,
      @NonNull RecyclerView rvActivitiesList, @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.pbLoadMore = pbLoadMore;
    this.rvActivitiesList = rvActivitiesList;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The root is added to parent only when attachToParent is
    // true, and a null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.job_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobActivitiesBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs before pbLoadMore and rvActivitiesList are looked up, so anything it
      // throws surfaces before those two checks happen.
      GeneralEmptyLayoutBinding binding_emptyView = GeneralEmptyLayoutBinding.bind(emptyView);

      id = R.id.pbLoadMore;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.rvActivitiesList;
      RecyclerView rvActivitiesList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivitiesList == null) {
        break missingId;
      }

      // swipeRefreshView and rootView are the same object, and no id lookup is done for it. A root
      // of another type throws ClassCastException here.
      SwipeRefreshLayout swipeRefreshView = (SwipeRefreshLayout) rootView;

      return new JobActivitiesBinding((SwipeRefreshLayout) rootView, binding_emptyView, pbLoadMore,
          rvActivitiesList, swipeRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
