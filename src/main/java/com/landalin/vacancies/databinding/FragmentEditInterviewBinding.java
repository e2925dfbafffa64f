/*
 * Binds the fragment_edit_interview layout, whose root is a RelativeLayout, to typed references
 * for twenty-four child views. These are two buttons, two description and link inputs with a
 * TextInputLayout, eight CustomFieldGroup containers, five spinners, two linear containers, an
 * inner ScrollView and two CustomTextview labels. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up every child in a fixed order and builds the instance only
 * when none is missing. Otherwise it throws a NullPointerException naming the first id it could
 * not find. The instance only stores these references; it sets no text, adapters or listeners.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

import ui.CustomViews.CustomFieldGroup;
import ui.CustomViews.CustomTextview;

/**
 * bind is the only caller of the private constructor, so every public field here is set once,
 * after its null check, and is never null.
 */
public final class FragmentEditInterviewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the type to RelativeLayout.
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
  public final CustomFieldGroup groupInterviewers;

  @NonNull
  public final CustomFieldGroup groupJobApp;

  @NonNull
  public final CustomFieldGroup groupMedium;

  @NonNull
  public final CustomFieldGroup groupStatus;

  @NonNull
  public final CustomFieldGroup groupTime;

  @NonNull
  public final CustomFieldGroup groupType;

  @NonNull
  public final CustomFieldGroup groupVacancy;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final Spinner interviewJobapp;

  @NonNull
  public final Spinner interviewMediumSpinner;

  @NonNull
  public final Spinner interviewStatusSpinner;

  @NonNull
  public final Spinner interviewTypeSpinner;

  @NonNull
  public final Spinner interviewVacancySpinner;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final LinearLayout linearInterviewers;

  /**
   * This is a ScrollView found inside the root, not the root itself: scrolling content sits in a
   * child here, while the connect layout's root is the ScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputEditText tieMeetingLink;

  @NonNull
  public final CustomTextview tvDescHeaderTitle;

  @NonNull
  public final CustomTextview tvHintHolder;

  @NonNull
  public final AppCompatButton updateBtn;

  private FragmentEditInterviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton cancelBtn, @NonNull EditText etDescription,
      @NonNull RelativeLayout groupDescription, @NonNull CustomFieldGroup groupEndTime,
      @NonNull CustomFieldGroup groupInterviewers, @NonNull CustomFieldGroup groupJobApp,
      @NonNull CustomFieldGroup groupMedium, @NonNull CustomFieldGroup groupStatus,
      @NonNull CustomFieldGroup groupTime, @NonNull CustomFieldGroup groupType,
      @NonNull CustomFieldGroup groupVacancy, @NonNull TextInputLayout inputLayout,
      @NonNull Spinner interviewJobapp, @NonNull Spinner interviewMediumSpinner,
      @NonNull Spinner interviewStatusSpinner, @NonNull Spinner interviewTypeSpinner,
      @NonNull Spinner interviewVacancySpinner, @NonNull LinearLayout linearContainer,
      @NonNull LinearLayout linearInterviewers, @NonNull ScrollView scrollView,
      @NonNull TextInputEditText tieMeetingLink, @NonNull CustomTextview tvDescHeaderTitle,
      @NonNull CustomTextview tvHintHolder, @NonNull AppCompatButton updateBtn) {
    // Each argument is stored as-is. The order of parameters matches the order of the lookups in
    // bind, which is what lets bind's single constructor call line up.
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.etDescription = etDescription;
    this.groupDescription = groupDescription;
    this.groupEndTime = groupEndTime;
    this.groupInterviewers = groupInterviewers;
    this.groupJobApp = groupJobApp;
    this.groupMedium = groupMedium;
    this.groupStatus = groupStatus;
    this.groupTime = groupTime;
    this.groupType = groupType;
    this.groupVacancy = groupVacancy;
    this.inputLayout = inputLayout;
    this.interviewJobapp = interviewJobapp;
    this.interviewMediumSpinner = interviewMediumSpinner;
    this.interviewStatusSpinner = interviewStatusSpinner;
    this.interviewTypeSpinner = interviewTypeSpinner;
    this.interviewVacancySpinner = interviewVacancySpinner;
    this.linearContainer = linearContainer;
    this.linearInterviewers = linearInterviewers;
    this.scrollView = scrollView;
    this.tieMeetingLink = tieMeetingLink;
    this.tvDescHeaderTitle = tvDescHeaderTitle;
    this.tvHintHolder = tvHintHolder;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout instance every time, the one that bind was given.
    return rootView;
  }

  @NonNull
  public static FragmentEditInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent only supply layout params; the root is
    // returned unattached so bind can run before any decision to attach.
    View root = inflater.inflate(R.layout.fragment_edit_interview, parent, false);
    // With attachToParent true, parent must be non-null or addView throws. The root is added as
    // the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditInterviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A break from any check below skips the constructor call and lands on the throw after the
    // block. Only a complete run of checks returns.
    missingId: {
      // Overwriting id before each lookup keeps it equal to the id being checked. For example, if
      // group_time and update_btn are both absent, the break happens at group_time, so the message
      // names group_time and update_btn is never looked at.
      id = R.id.cancel_btn;
      // findChildViewById infers its return type from this declaration. A view carrying cancel_btn
      // that is not an AppCompatButton causes a ClassCastException rather than a null and a break.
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

      id = R.id.group_interviewers;
      CustomFieldGroup groupInterviewers = ViewBindings.findChildViewById(rootView, id);
      if (groupInterviewers == null) {
        break missingId;
      }

      id = R.id.group_job_app;
      CustomFieldGroup groupJobApp = ViewBindings.findChildViewById(rootView, id);
      if (groupJobApp == null) {
        break missingId;
      }

      id = R.id.group_medium;
      CustomFieldGroup groupMedium = ViewBindings.findChildViewById(rootView, id);
      if (groupMedium == null) {
        break missingId;
      }

      id = R.id.group_status;
      CustomFieldGroup groupStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupStatus == null) {
        break missingId;
      }

      id = R.id.group_time;
      CustomFieldGroup groupTime = ViewBindings.findChildViewById(rootView, id);
      if (groupTime == null) {
        break missingId;
      }

      id = R.id.group_type;
      CustomFieldGroup groupType = ViewBindings.findChildViewById(rootView, id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.group_vacancy;
      CustomFieldGroup groupVacancy = ViewBindings.findChildViewById(rootView, id);
      if (groupVacancy == null) {
        break missingId;
      }

      // The same input_layout id is also bound in the connect and project layouts. Lookups are
      // scoped to rootView, so each binding finds only the view in its own inflated tree.
      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.interview_jobapp;
      // Among the spinners, only this id lacks a spinner suffix; the field name follows the id
      // exactly.
      Spinner interviewJobapp = ViewBindings.findChildViewById(rootView, id);
      if (interviewJobapp == null) {
        break missingId;
      }

      id = R.id.interview_medium_spinner;
      Spinner interviewMediumSpinner = ViewBindings.findChildViewById(rootView, id);
      if (interviewMediumSpinner == null) {
        break missingId;
      }

      id = R.id.interview_status_spinner;
      Spinner interviewStatusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (interviewStatusSpinner == null) {
        break missingId;
      }

      id = R.id.interview_type_spinner;
      Spinner interviewTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (interviewTypeSpinner == null) {
        break missingId;
      }

      id = R.id.interview_vacancy_spinner;
      Spinner interviewVacancySpinner = ViewBindings.findChildViewById(rootView, id);
      if (interviewVacancySpinner == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.linear_interviewers;
      LinearLayout linearInterviewers = ViewBindings.findChildViewById(rootView, id);
      if (linearInterviewers == null) {
        break missingId;
      }

      // This id is mixed-case, unlike the others, and the field name is taken straight from it.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tie_meeting_link;
      TextInputEditText tieMeetingLink = ViewBindings.findChildViewById(rootView, id);
      if (tieMeetingLink == null) {
        break missingId;
      }

      id = R.id.tv_desc_header_title;
      CustomTextview tvDescHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_hint_holder;
      CustomTextview tvHintHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvHintHolder == null) {
        break missingId;
      }

      id = R.id.update_btn;
      AppCompatButton updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      // Every child has been found at this point. The root must still be a RelativeLayout, or this
      // cast throws ClassCastException.
      return new FragmentEditInterviewBinding((RelativeLayout) rootView, cancelBtn, etDescription,
          groupDescription, groupEndTime, groupInterviewers, groupJobApp, groupMedium, groupStatus,
          groupTime, groupType, groupVacancy, inputLayout, interviewJobapp, interviewMediumSpinner,
          interviewStatusSpinner, interviewTypeSpinner, interviewVacancySpinner, linearContainer,
          linearInterviewers, scrollView, tieMeetingLink, tvDescHeaderTitle, tvHintHolder,
          updateBtn);
    }
    // Only reached via a break, with id holding the failing id. getResourceName turns it into its
    // full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // catching a missing-view failure must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
