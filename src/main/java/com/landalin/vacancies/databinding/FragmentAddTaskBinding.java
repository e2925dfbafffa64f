/*
 * Binds the fragment_add_task layout to typed fields: a description editor with its header,
 * several field groups, and the spinners for job application, priority and status. Inflation and
 * binding are split: either inflate overload produces the root view, and bind resolves all
 * thirteen child ids in order before calling the private constructor. A failed lookup ends bind
 * with an exception naming the id, so an instance exists only when every view was found. getRoot
 * gives back the top LinearLayout.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomFieldGroup;
import ui.CustomViews.CustomTextview;

/**
 * The fields are final and non-null for the whole life of an instance, since they are assigned
 * once from lookups that bind has already checked.
 */
public final class FragmentAddTaskBinding implements ViewBinding {
  /**
   * Reached only via getRoot, with its type narrowed to LinearLayout by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final RelativeLayout groupDescription;

  @NonNull
  public final CustomFieldGroup groupEndTime;

  @NonNull
  public final CustomFieldGroup groupJobApp;

  @NonNull
  public final CustomFieldGroup groupOwner;

  @NonNull
  public final CustomFieldGroup groupPriority;

  @NonNull
  public final CustomFieldGroup groupTaskStatus;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner taskJobapp;

  @NonNull
  public final Spinner taskPriority;

  @NonNull
  public final Spinner taskStatus;

  @NonNull
  public final CustomTextview tvTaskDescHeaderTitle;

  /**
   * Only bind calls this constructor, after all thirteen lookups have succeeded; it performs no
   * checks of its own.
   */
  private FragmentAddTaskBinding(@NonNull LinearLayout rootView, @NonNull EditText etDescription,
      @NonNull RelativeLayout groupDescription, @NonNull CustomFieldGroup groupEndTime,
      @NonNull CustomFieldGroup groupJobApp, @NonNull CustomFieldGroup groupOwner,
      @NonNull CustomFieldGroup groupPriority, @NonNull CustomFieldGroup groupTaskStatus,
      @NonNull LinearLayout linearContainer, @NonNull ScrollView scrollView,
      @NonNull Spinner taskJobapp, @NonNull Spinner taskPriority, @NonNull Spinner taskStatus,
      @NonNull CustomTextview tvTaskDescHeaderTitle) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.groupDescription = groupDescription;
    this.groupEndTime = groupEndTime;
    this.groupJobApp = groupJobApp;
    this.groupOwner = groupOwner;
    this.groupPriority = groupPriority;
    this.groupTaskStatus = groupTaskStatus;
    this.linearContainer = linearContainer;
    this.scrollView = scrollView;
    this.taskJobapp = taskJobapp;
    this.taskPriority = taskPriority;
    this.taskStatus = taskStatus;
    this.tvTaskDescHeaderTitle = tvTaskDescHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is created without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done separately so
    // that the inflater returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_add_task, parent, false);
    // Passing true with a null parent fails, because addView is called on the parent
    // unconditionally in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTaskBinding bind(@NonNull View rootView) {
    // Records the id being searched, so the failure path after the block can name it.
    int id;
    // Each null result breaks out of this block at once, and the later lookups are skipped.
    missingId: {
      id = R.id.et_description;
      // The found view is assigned to its declared type, so an id that belongs to a view of
      // another class raises ClassCastException rather than the exception at the end.
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.group_description;
      RelativeLayout groupDescription = ViewBindings.findChildViewById(rootView, id);
      if (groupDescription == null) {
        break missingId;
      }

      id = R.id.group_end_time;
      CustomFieldGroup groupEndTime = ViewBindings.findChildViewById(rootView, id);
      if (groupEndTime == null) {
        break missingId;
      }

      id = R.id.group_job_app;
      CustomFieldGroup groupJobApp = ViewBindings.findChildViewById(rootView, id);
      if (groupJobApp == null) {
        break missingId;
      }

      id = R.id.group_owner;
      CustomFieldGroup groupOwner = ViewBindings.findChildViewById(rootView, id);
      if (groupOwner == null) {
        break missingId;
      }

      id = R.id.group_priority;
      CustomFieldGroup groupPriority = ViewBindings.findChildViewById(rootView, id);
      if (groupPriority == null) {
        break missingId;
      }

      id = R.id.group_task_status;
      CustomFieldGroup groupTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupTaskStatus == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.task_jobapp;
      Spinner taskJobapp = ViewBindings.findChildViewById(rootView, id);
      if (taskJobapp == null) {
        break missingId;
      }

      id = R.id.task_priority;
      Spinner taskPriority = ViewBindings.findChildViewById(rootView, id);
      if (taskPriority == null) {
        break missingId;
      }

      id = R.id.task_status;
      Spinner taskStatus = ViewBindings.findChildViewById(rootView, id);
      if (taskStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_desc_header_title;
      CustomTextview tvTaskDescHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDescHeaderTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found, so a wrong root type
      // surfaces as ClassCastException here.
      return new FragmentAddTaskBinding((LinearLayout) rootView, etDescription, groupDescription,
          groupEndTime, groupJobApp, groupOwner, groupPriority, groupTaskStatus, linearContainer,
          scrollView, taskJobapp, taskPriority, taskStatus, tvTaskDescHeaderTitle);
    }
    // Order decides the message. If both et_description and task_status are absent, the name
    // reported is et_description, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first unresolved id as a full resource name instead of a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
