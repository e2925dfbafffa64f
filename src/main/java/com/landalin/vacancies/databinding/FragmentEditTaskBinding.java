/*
 * Holds typed references to the views of the fragment_edit_task layout so callers can skip
 * repeated id lookups. Both inflate overloads build the layout and pass its root to bind. bind
 * finds each of the fifteen child views by id and creates an instance only when every one is
 * present; otherwise it throws, naming the first id it could not find. The root must be a
 * RelativeLayout, and each field is assigned once in the private constructor.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomFieldGroup;
import ui.CustomViews.CustomTextview;

public final class FragmentEditTaskBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton cancelBtn;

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

  @NonNull
  public final AppCompatButton updateBtn;

  /**
   * Private, so instances come only from bind, which passes each view after its null check; the
   * parameter order must match the call at the end of bind.
   */
  private FragmentEditTaskBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton cancelBtn,
      @NonNull EditText etDescription, @NonNull RelativeLayout groupDescription,
      @NonNull CustomFieldGroup groupEndTime, @NonNull CustomFieldGroup groupJobApp,
      @NonNull CustomFieldGroup groupOwner, @NonNull CustomFieldGroup groupPriority,
      @NonNull CustomFieldGroup groupTaskStatus, @NonNull LinearLayout linearContainer,
      @NonNull ScrollView scrollView, @NonNull Spinner taskJobapp, @NonNull Spinner taskPriority,
      @NonNull Spinner taskStatus, @NonNull CustomTextview tvTaskDescHeaderTitle,
      @NonNull AppCompatButton updateBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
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
    this.updateBtn = updateBtn;
  }

  /**
   * Returns the root that bind received, the top-level view of the inflated layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent and stays
   * detached.
   */
  @NonNull
  public static FragmentEditTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false still lets the inflater build the root's layout
    // params from parent, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_edit_task, parent, false);
    // With attachToParent true the caller must pass a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order inside the labelled block; the first lookup that returns
   * null breaks out with id still holding that view's id, and only when all fifteen are found is
   * the root cast and wrapped.
   */
  @NonNull
  public static FragmentEditTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      // findChildViewById is generic, so the declared type of this variable picks the view class;
      // a view that has the id but is of another class fails here with ClassCastException rather
      // than reaching the missing-view report.
      AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.et_description;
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

      id = R.id.update_btn;
      AppCompatButton updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // root of the wrong type would fail with ClassCastException.
      return new FragmentEditTaskBinding((RelativeLayout) rootView, cancelBtn, etDescription,
          groupDescription, groupEndTime, groupJobApp, groupOwner, groupPriority, groupTaskStatus,
          linearContainer, scrollView, taskJobapp, taskPriority, taskStatus, tvTaskDescHeaderTitle,
          updateBtn);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form, so a missing update button is reported with a name ending in
    // id/update_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resolved name, which lets a layout change that drops or
    // renames a view show exactly which one is gone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
