/*
 * Binds the availability form layout, rooted at a ConstraintLayout, to its date and day inputs,
 * their TextInputLayout wrappers, two MaterialSpinners, a progress bar, a scroll view and a nested
 * IncludeAddResumeButtonsBinding. Inflation goes through bind, which resolves each id in order and
 * aborts on the first missing one with an exception carrying its resource name. The included
 * bottom layout is found as a plain View and handed to its own binding class, so that binding is
 * built as part of this bind call. All fields are final and non-null once construction succeeds.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

import ui.CustomViews.CustomEditText;
import ui.CustomViews.MaterialSpinner;

public final class FragmentJobSeekerAvailabilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomEditText etDays;

  @NonNull
  public final CustomEditText etFromDate;

  @NonNull
  public final CustomEditText etToDate;

  /**
   * Unlike the other fields, this holds a binding rather than a view. It is built from the view
   * found under layout_bottom, so the bottom buttons are reached through it rather than directly.
   */
  @NonNull
  public final IncludeAddResumeButtonsBinding layoutBottom;

  @NonNull
  public final TextInputLayout layoutDays;

  @NonNull
  public final TextInputLayout layoutFromDate;

  @NonNull
  public final TextInputLayout layoutToDate;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final MaterialSpinner spinnerFrom;

  @NonNull
  public final MaterialSpinner spinnerTo;

  /**
   * The constructor receives views that are already resolved, and the nested binding arrives fully
   * built, so it stores references only.
   */
  private FragmentJobSeekerAvailabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEditText etDays, @NonNull CustomEditText etFromDate,
      @NonNull CustomEditText etToDate, @NonNull IncludeAddResumeButtonsBinding layoutBottom,
      @NonNull TextInputLayout layoutDays, @NonNull TextInputLayout layoutFromDate,
      @NonNull TextInputLayout layoutToDate, @NonNull ProgressBar pbLoading,
      @NonNull ScrollView scroll, @NonNull MaterialSpinner spinnerFrom,
      @NonNull MaterialSpinner spinnerTo) {
    this.rootView = rootView;
    this.etDays = etDays;
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.layoutBottom = layoutBottom;
    this.layoutDays = layoutDays;
    this.layoutFromDate = layoutFromDate;
    this.layoutToDate = layoutToDate;
    this.pbLoading = pbLoading;
    this.scroll = scroll;
    this.spinnerFrom = spinnerFrom;
    this.spinnerTo = spinnerTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobSeekerAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobSeekerAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens through the following addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_job_seeker_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobSeekerAvailabilityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    // Eleven ids are checked in order: the three edit texts, layout_bottom, the three wrappers,
    // then pb_loading, scroll and the two spinners. The first absent id ends the block.
    missingId: {
      id = R.id.et_days;
      CustomEditText etDays = ViewBindings.findChildViewById(rootView, id);
      if (etDays == null) {
        break missingId;
      }

      id = R.id.et_from_date;
      CustomEditText etFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.et_to_date;
      CustomEditText etToDate = ViewBindings.findChildViewById(rootView, id);
      if (etToDate == null) {
        break missingId;
      }

      // layout_bottom is fetched as a generic View because it is passed on to another binding
      // class rather than stored directly.
      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // This nested bind runs before layout_days and the later ids are checked, so any exception
      // it throws surfaces ahead of a missing-view error for those ids; id still holds
      // R.id.layout_bottom at this point.
      IncludeAddResumeButtonsBinding binding_layoutBottom = IncludeAddResumeButtonsBinding.bind(layoutBottom);

      id = R.id.layout_days;
      TextInputLayout layoutDays = ViewBindings.findChildViewById(rootView, id);
      if (layoutDays == null) {
        break missingId;
      }

      id = R.id.layout_from_date;
      TextInputLayout layoutFromDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutFromDate == null) {
        break missingId;
      }

      id = R.id.layout_to_date;
      TextInputLayout layoutToDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutToDate == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.spinner_from;
      MaterialSpinner spinnerFrom = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFrom == null) {
        break missingId;
      }

      id = R.id.spinner_to;
      MaterialSpinner spinnerTo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTo == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only when every lookup succeeded; a root of another
      // type throws ClassCastException here.
      return new FragmentJobSeekerAvailabilityBinding((ConstraintLayout) rootView, etDays,
          etFromDate, etToDate, binding_layoutBottom, layoutDays, layoutFromDate, layoutToDate,
          pbLoading, scroll, spinnerFrom, spinnerTo);
    }
    // Example: if spinner_to is the only absent view, every earlier lookup succeeds, id holds
    // R.id.spinner_to, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
