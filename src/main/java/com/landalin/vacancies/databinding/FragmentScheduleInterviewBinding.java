/*
 * Binds the schedule-interview layout to typed fields, so callers reach its child views without
 * repeated lookups. Either inflate overload loads the layout and hands the resulting view to bind.
 * Bind finds every required child by ID, fails on the first one absent, and otherwise passes them
 * all to the private constructor. The object holds only final references, so it reflects the view
 * tree as it stood when bound and never queries it again. The root must be a ScrollView, and that
 * same object is exposed both through getRoot and through the scrollView field.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

import ui.CustomViews.CustomFieldGroup;
import ui.CustomViews.CustomTextview;

public final class FragmentScheduleInterviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the ScrollView type rather than a
   * plain View, so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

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
   * Not found by ID: bind fills it with the cast root itself, so it is the very object that
   * getRoot returns.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputEditText tieMeetingLink;

  @NonNull
  public final CustomTextview tvDescHeaderTitle;

  @NonNull
  public final CustomTextview tvHintHolder;

  /**
   * Reached only through bind, which passes the ScrollView root twice, once as rootView and once
   * as scrollView; every argument has already been found by then, so none is null.
   */
  private FragmentScheduleInterviewBinding(@NonNull ScrollView rootView,
      @NonNull EditText etDescription, @NonNull RelativeLayout groupDescription,
      @NonNull CustomFieldGroup groupEndTime, @NonNull CustomFieldGroup groupInterviewers,
      @NonNull CustomFieldGroup groupJobApp, @NonNull CustomFieldGroup groupMedium,
      @NonNull CustomFieldGroup groupStatus, @NonNull CustomFieldGroup groupTime,
      @NonNull CustomFieldGroup groupType, @NonNull CustomFieldGroup groupVacancy,
      @NonNull TextInputLayout inputLayout, @NonNull Spinner interviewJobapp,
      @NonNull Spinner interviewMediumSpinner, @NonNull Spinner interviewStatusSpinner,
      @NonNull Spinner interviewTypeSpinner, @NonNull Spinner interviewVacancySpinner,
      @NonNull LinearLayout linearContainer, @NonNull LinearLayout linearInterviewers,
      @NonNull ScrollView scrollView, @NonNull TextInputEditText tieMeetingLink,
      @NonNull CustomTextview tvDescHeaderTitle, @NonNull CustomTextview tvHintHolder) {
    this.rootView = rootView;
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
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so the inflater returns the layout's own root rather than the parent;
    // the parent is still given so the root's layout parameters are built for that container, and
    // attaching, if requested, happens afterwards by hand.
    View root = inflater.inflate(R.layout.fragment_schedule_interview, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the root was attached, so a layout that lacks a required ID
    // fails here with the exception thrown in bind, after any attach has already happened.
    return bind(root);
  }

  /**
   * Takes a view already inflated from this layout; the root must be a ScrollView or the casts
   * below throw ClassCastException.
   */
  @NonNull
  public static FragmentScheduleInterviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path; id always holds the ID of the last lookup attempted.
    missingId: {
      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.group_description;
      RelativeLayout groupDescription = ViewBindings.findChildViewById(rootView, id);
      // Example: if et_description is present but group_description is absent, the break here
      // leaves id equal to R.id.group_description, none of the later lookups run, and the message
      // names that ID.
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

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.interview_jobapp;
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

      // The root is cast instead of looked up by ID; if the layout's root is not a ScrollView this
      // cast throws ClassCastException before the remaining lookups run.
      ScrollView scrollView = (ScrollView) rootView;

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

      // Reached only when every lookup succeeded, so each field of the new binding is non-null.
      return new FragmentScheduleInterviewBinding((ScrollView) rootView, etDescription,
          groupDescription, groupEndTime, groupInterviewers, groupJobApp, groupMedium, groupStatus,
          groupTime, groupType, groupVacancy, inputLayout, interviewJobapp, interviewMediumSpinner,
          interviewStatusSpinner, interviewTypeSpinner, interviewVacancySpinner, linearContainer,
          linearInterviewers, scrollView, tieMeetingLink, tvDescHeaderTitle, tvHintHolder);
    }
    // getResourceName turns the numeric ID back into its full resource name, so the message names
    // the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException carrying the view's name; callers of either inflate
    // overload see the same exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
