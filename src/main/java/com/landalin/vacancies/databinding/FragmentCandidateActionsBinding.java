/*
 * Holds typed references to the add-task button, the loading ProgressBar and the FixRecyclerView
 * of the fragment_candidate_actions layout. inflate builds the layout and hands the root to bind.
 * bind looks up each view in turn and either constructs the binding or throws with the first id it
 * could not find.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.FixRecyclerView;

public final class FragmentCandidateActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddTask;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final FixRecyclerView rcActions;

  /**
   * Private, so only bind creates instances, after confirming that every argument is non-null.
   */
  private FragmentCandidateActionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddTask, @NonNull ProgressBar pbLoading,
      @NonNull FixRecyclerView rcActions) {
    this.rootView = rootView;
    this.btnAddTask = btnAddTask;
    this.pbLoading = pbLoading;
    this.rcActions = rcActions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCandidateActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCandidateActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_candidate_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCandidateActionsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks here with id naming the missing view. For example, id is
    // R.id.rc_actions if the button and ProgressBar were found but the list was not.
    missingId: {
      id = R.id.btn_add_task;
      Button btnAddTask = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTask == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rc_actions;
      FixRecyclerView rcActions = ViewBindings.findChildViewById(rootView, id);
      if (rcActions == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new FragmentCandidateActionsBinding((LinearLayout) rootView, btnAddTask, pbLoading,
          rcActions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
