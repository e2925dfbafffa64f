/*
 * Holds typed references to the views of the fragment_add_task_action layout, so callers reach its
 * spinners, text inputs and field groups without repeated lookups. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up each child id in a fixed order and hands
 * the results to the private constructor, so bind is the only way an instance is created. An
 * instance never changes after construction, and getRoot returns the top LinearLayout of the bound
 * tree.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

import ui.CustomViews.CustomFieldGroup;

/**
 * Every public field is final and set once in the constructor, and none can be null because bind
 * throws instead of constructing when a lookup fails.
 */
public final class FragmentAddTaskActionBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFieldGroup groupActionEndTime;

  @NonNull
  public final CustomFieldGroup groupActionTaskStatus;

  @NonNull
  public final CustomFieldGroup groupOwner;

  @NonNull
  public final CustomFieldGroup groupPriority;

  @NonNull
  public final TextInputLayout inputDurationLayout;

  @NonNull
  public final TextInputLayout inputLayoutDesc;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spTaskStatus;

  @NonNull
  public final Spinner taskPriority;

  @NonNull
  public final TextInputEditText tieDescription;

  @NonNull
  public final TextInputEditText tieDuration;

  /**
   * Private so that instances come only from bind after all twelve lookups succeed; it only stores
   * its arguments.
   */
  private FragmentAddTaskActionBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFieldGroup groupActionEndTime,
      @NonNull CustomFieldGroup groupActionTaskStatus, @NonNull CustomFieldGroup groupOwner,
      @NonNull CustomFieldGroup groupPriority, @NonNull TextInputLayout inputDurationLayout,
      @NonNull TextInputLayout inputLayoutDesc, @NonNull LinearLayout linearContainer,
      @NonNull ScrollView scrollView, @NonNull Spinner spTaskStatus, @NonNull Spinner taskPriority,
      @NonNull TextInputEditText tieDescription, @NonNull TextInputEditText tieDuration) {
    this.rootView = rootView;
    this.groupActionEndTime = groupActionEndTime;
    this.groupActionTaskStatus = groupActionTaskStatus;
    this.groupOwner = groupOwner;
    this.groupPriority = groupPriority;
    this.inputDurationLayout = inputDurationLayout;
    this.inputLayoutDesc = inputLayoutDesc;
    this.linearContainer = linearContainer;
    this.scrollView = scrollView;
    this.spTaskStatus = spTaskStatus;
    this.taskPriority = taskPriority;
    this.tieDescription = tieDescription;
    this.tieDuration = tieDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTaskActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached, so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTaskActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching through it would return the
    // parent, and bind would then search the wrong root; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_add_task_action, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTaskActionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block knows which lookup
    // failed.
    int id;
    // The first null lookup breaks out of this labelled block, and a full success returns inside
    // it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.group_action_end_time;
      // The result is assigned to the declared type, so a view that has this id but a different
      // class throws ClassCastException here instead of giving null.
      CustomFieldGroup groupActionEndTime = ViewBindings.findChildViewById(rootView, id);
      if (groupActionEndTime == null) {
        break missingId;
      }

      id = R.id.group_action_task_status;
      CustomFieldGroup groupActionTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupActionTaskStatus == null) {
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

      id = R.id.input_duration_layout;
      TextInputLayout inputDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputDurationLayout == null) {
        break missingId;
      }

      id = R.id.input_layout_desc;
      TextInputLayout inputLayoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDesc == null) {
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

      id = R.id.sp_task_status;
      Spinner spTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (spTaskStatus == null) {
        break missingId;
      }

      id = R.id.task_priority;
      Spinner taskPriority = ViewBindings.findChildViewById(rootView, id);
      if (taskPriority == null) {
        break missingId;
      }

      id = R.id.tie_description;
      TextInputEditText tieDescription = ViewBindings.findChildViewById(rootView, id);
      if (tieDescription == null) {
        break missingId;
      }

      id = R.id.tie_duration;
      TextInputEditText tieDuration = ViewBindings.findChildViewById(rootView, id);
      if (tieDuration == null) {
        break missingId;
      }

      // The root cast runs only after all child lookups pass, and it throws ClassCastException if
      // the top element of the layout is not a LinearLayout.
      return new FragmentAddTaskActionBinding((LinearLayout) rootView, groupActionEndTime,
          groupActionTaskStatus, groupOwner, groupPriority, inputDurationLayout, inputLayoutDesc,
          linearContainer, scrollView, spTaskStatus, taskPriority, tieDescription, tieDuration);
    }
    // getResourceName turns the numeric id into a readable resource name. For example, if only
    // tie_duration is absent, every earlier check passes and the name ends in id/tie_duration.
    String missingId = rootView.getResources().getResourceName(id);
    // The first absent view in lookup order is the only one reported, even when several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
