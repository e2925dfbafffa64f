/*
 * Holds direct references to the views of one employment-history item: a responsibility block plus
 * employer, date and position-title text views. Both inflate overloads end in bind, which finds
 * every child by id before the private constructor runs, so each public field on a returned
 * instance is non-null. The root must be a LinearLayout for the cast in bind to succeed.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;
import ui.CustomViews.PultedItemLayout;

public final class ItemNewResumeEmploymentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PultedItemLayout employmentHistoryResponsiblity;

  @NonNull
  public final CustomTextview tvEmployer;

  @NonNull
  public final CustomTextview tvEmploymentDate;

  @NonNull
  public final CustomTextview tvEmploymentPositionTitle;

  private ItemNewResumeEmploymentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull PultedItemLayout employmentHistoryResponsiblity, @NonNull CustomTextview tvEmployer,
      @NonNull CustomTextview tvEmploymentDate,
      @NonNull CustomTextview tvEmploymentPositionTitle) {
    this.rootView = rootView;
    this.employmentHistoryResponsiblity = employmentHistoryResponsiblity;
    this.tvEmployer = tvEmployer;
    this.tvEmploymentDate = tvEmploymentDate;
    this.tvEmploymentPositionTitle = tvEmploymentPositionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewResumeEmploymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against; use the
    // other overload when the item goes into a list or layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewResumeEmploymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply to the root, and attaching happens
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_resume_employment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewResumeEmploymentHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still naming the failed view, which skips the return and
    // any later lookups.
    missingId: {
      id = R.id.employment_history_responsiblity;
      PultedItemLayout employmentHistoryResponsiblity = ViewBindings.findChildViewById(rootView, id);
      if (employmentHistoryResponsiblity == null) {
        break missingId;
      }

      id = R.id.tv_employer;
      CustomTextview tvEmployer = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployer == null) {
        break missingId;
      }

      id = R.id.tv_employment_date;
      CustomTextview tvEmploymentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEmploymentDate == null) {
        break missingId;
      }

      id = R.id.tv_employment_position_title;
      CustomTextview tvEmploymentPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmploymentPositionTitle == null) {
        break missingId;
      }

      return new ItemNewResumeEmploymentHistoryBinding((LinearLayout) rootView,
          employmentHistoryResponsiblity, tvEmployer, tvEmploymentDate, tvEmploymentPositionTitle);
    }
    // Example: if tv_employer is absent, id holds R.id.tv_employer and the message ends with its
    // resource name, such as package:id/tv_employer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
