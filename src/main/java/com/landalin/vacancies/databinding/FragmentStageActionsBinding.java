/*
 * Binds the stage-actions screen: a floating menu with add-task and send-email buttons, an
 * empty-state container, a loading bar and an actions list, under a RelativeLayout root. Both
 * inflate overloads end in bind. bind finds the six children in order and builds the holder only
 * when all are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.landalin.vacancies.R;

/**
 * View binding for the {@code fragment_stage_actions} layout.
 */
public final class FragmentStageActionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This FloatingActionButton is the com.github.clans.fab type, which pairs with the
   * FloatingActionMenu below, not the Material button used in FragmentSettingdBinding.
   */
  @NonNull
  public final FloatingActionButton fabAddTask;

  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final FloatingActionButton fabSendEmail;

  @NonNull
  public final LinearLayout linearNoActons;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rcActions;

  private FragmentStageActionsBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAddTask, @NonNull FloatingActionMenu fabMenu,
      @NonNull FloatingActionButton fabSendEmail, @NonNull LinearLayout linearNoActons,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rcActions) {
    this.rootView = rootView;
    this.fabAddTask = fabAddTask;
    this.fabMenu = fabMenu;
    this.fabSendEmail = fabSendEmail;
    this.linearNoActons = linearNoActons;
    this.pbLoading = pbLoading;
    this.rcActions = rcActions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStageActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStageActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stage_actions, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStageActionsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fab_add_task;
      FloatingActionButton fabAddTask = ViewBindings.findChildViewById(rootView, id);
      if (fabAddTask == null) {
        break missingId;
      }

      id = R.id.fab_menu;
      // The menu is looked up after fab_add_task, so if both are absent the error names
      // fab_add_task.
      FloatingActionMenu fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.fab_send_email;
      FloatingActionButton fabSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (fabSendEmail == null) {
        break missingId;
      }

      id = R.id.linear_no_actons;
      LinearLayout linearNoActons = ViewBindings.findChildViewById(rootView, id);
      if (linearNoActons == null) {
        break missingId;
      }

      // R.id.pb_loading is also looked up by FragmentStageEditHistoryBinding; each lookup searches
      // only under its own rootView, so the shared id does not mix the two screens.
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rc_actions;
      RecyclerView rcActions = ViewBindings.findChildViewById(rootView, id);
      if (rcActions == null) {
        break missingId;
      }

      // The holder is built only when all six lookups returned non-null; the cast requires a
      // RelativeLayout root.
      return new FragmentStageActionsBinding((RelativeLayout) rootView, fabAddTask, fabMenu,
          fabSendEmail, linearNoActons, pbLoading, rcActions);
    }
    // Not reached on success, because the return inside the block leaves the method first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
