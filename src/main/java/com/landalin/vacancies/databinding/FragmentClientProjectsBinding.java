/*
 * Binds the fragment_client_projects layout, a RelativeLayout root holding the add button, two
 * progress bars, the task list, the refresh wrapper and an empty-list message. inflate builds the
 * tree and calls bind. bind looks up each of the six children in turn and builds the binding only
 * when all are present; otherwise it throws.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class FragmentClientProjectsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddProject;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbLoadingMore;

  @NonNull
  public final RecyclerView rcTasks;

  @NonNull
  public final SwipeRefreshLayout swRefresh;

  @NonNull
  public final CustomTextview tvNoTasks;

  private FragmentClientProjectsBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAddProject, @NonNull ProgressBar pbLoading,
      @NonNull ProgressBar pbLoadingMore, @NonNull RecyclerView rcTasks,
      @NonNull SwipeRefreshLayout swRefresh, @NonNull CustomTextview tvNoTasks) {
    this.rootView = rootView;
    this.fabAddProject = fabAddProject;
    this.pbLoading = pbLoading;
    this.pbLoadingMore = pbLoadingMore;
    this.rcTasks = rcTasks;
    this.swRefresh = swRefresh;
    this.tvNoTasks = tvNoTasks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. Any attaching is done
    // separately by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_client_projects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientProjectsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so breaking out of this block leaves id naming the view
    // that was missing.
    missingId: {
      // Lookups run in this order, so if both fab_add_project and pb_loading were absent, only
      // fab_add_project would appear in the exception.
      id = R.id.fab_add_project;
      FloatingActionButton fabAddProject = ViewBindings.findChildViewById(rootView, id);
      if (fabAddProject == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pb_loading_more;
      ProgressBar pbLoadingMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingMore == null) {
        break missingId;
      }

      id = R.id.rcTasks;
      RecyclerView rcTasks = ViewBindings.findChildViewById(rootView, id);
      if (rcTasks == null) {
        break missingId;
      }

      id = R.id.sw_refresh;
      SwipeRefreshLayout swRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swRefresh == null) {
        break missingId;
      }

      id = R.id.tv_no_tasks;
      CustomTextview tvNoTasks = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTasks == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentClientProjectsBinding((RelativeLayout) rootView, fabAddProject, pbLoading,
          pbLoadingMore, rcTasks, swRefresh, tvNoTasks);
    }
    // The failing id is resolved to its resource name so the NullPointerException message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
