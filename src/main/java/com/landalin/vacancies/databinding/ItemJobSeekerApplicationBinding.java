/*
 * Inflates or binds the job seeker application card and keeps typed references to its eighteen
 * child views, so callers use fields instead of searching by id. Both inflate overloads lead into
 * bind. bind looks up each required child under the card root in a fixed order and then either
 * builds the binding or throws, naming the first id it could not find. The root must be a CardView
 * because bind casts it to one. Every field is final and is set once by the private constructor,
 * so a binding holds the views that were present when bind ran.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class ItemJobSeekerApplicationBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llApplicationDetails;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final CustomTextview tvAppliedDate;

  @NonNull
  public final CustomTextview tvCompanyLabel;

  @NonNull
  public final CustomTextview tvCompanyName;

  @NonNull
  public final CustomTextview tvExpectedSalaryCount;

  @NonNull
  public final CustomTextview tvInterviewsCount;

  @NonNull
  public final CustomTextview tvIsApplied;

  @NonNull
  public final CustomTextview tvLocation;

  @NonNull
  public final CustomTextview tvName;

  @NonNull
  public final CustomTextview tvPostedBy;

  @NonNull
  public final CustomTextview tvPresenceType;

  @NonNull
  public final CustomTextview tvSalary;

  @NonNull
  public final CustomTextview tvStatus;

  @NonNull
  public final CustomTextview tvWorkTime;

  /**
   * Declared as plain View, so callers get only View methods on it, such as visibility changes.
   */
  @NonNull
  public final View viewSeparate;

  /**
   * Private, so instances come only from bind, and bind has already checked that every argument is
   * non-null.
   */
  private ItemJobSeekerApplicationBinding(@NonNull CardView rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivTime, @NonNull LinearLayout llApplicationDetails,
      @NonNull LinearLayout nameLayout, @NonNull CustomTextview tvAppliedDate,
      @NonNull CustomTextview tvCompanyLabel, @NonNull CustomTextview tvCompanyName,
      @NonNull CustomTextview tvExpectedSalaryCount, @NonNull CustomTextview tvInterviewsCount,
      @NonNull CustomTextview tvIsApplied, @NonNull CustomTextview tvLocation,
      @NonNull CustomTextview tvName, @NonNull CustomTextview tvPostedBy,
      @NonNull CustomTextview tvPresenceType, @NonNull CustomTextview tvSalary,
      @NonNull CustomTextview tvStatus, @NonNull CustomTextview tvWorkTime,
      @NonNull View viewSeparate) {
    // Stores each reference as given; no lookup happens after construction.
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivTime = ivTime;
    this.llApplicationDetails = llApplicationDetails;
    this.nameLayout = nameLayout;
    this.tvAppliedDate = tvAppliedDate;
    this.tvCompanyLabel = tvCompanyLabel;
    this.tvCompanyName = tvCompanyName;
    this.tvExpectedSalaryCount = tvExpectedSalaryCount;
    this.tvInterviewsCount = tvInterviewsCount;
    this.tvIsApplied = tvIsApplied;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPostedBy = tvPostedBy;
    this.tvPresenceType = tvPresenceType;
    this.tvSalary = tvSalary;
    this.tvStatus = tvStatus;
    this.tvWorkTime = tvWorkTime;
    this.viewSeparate = viewSeparate;
  }

  /**
   * Returns the narrower CardView type instead of View, which the ViewBinding interface allows
   * through a covariant return.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobSeekerApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobSeekerApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent with attachToRoot false. The inflater can build layout params for the
    // parent's type, while the view is added only by the explicit addView below. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_job_seeker_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child in the freshly inflated layout surfaces here as the exception thrown by
    // bind.
    return bind(root);
  }

  @NonNull
  public static ItemJobSeekerApplicationBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several children are missing the message names
      // only the first. For example, if both iv_logo and tv_status are absent it reports iv_logo.
      id = R.id.iv_logo;
      // findChildViewById searches below rootView and yields null when no view has the id. The
      // generic result is assigned straight to the declared widget type, so a view of a different
      // class under this id throws ClassCastException instead of returning null.
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivTime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.ll_application_details;
      LinearLayout llApplicationDetails = ViewBindings.findChildViewById(rootView, id);
      if (llApplicationDetails == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.tv_applied_date;
      CustomTextview tvAppliedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAppliedDate == null) {
        break missingId;
      }

      id = R.id.tv_company_label;
      CustomTextview tvCompanyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyLabel == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      CustomTextview tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_expected_salary_count;
      CustomTextview tvExpectedSalaryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedSalaryCount == null) {
        break missingId;
      }

      id = R.id.tv_interviews_count;
      CustomTextview tvInterviewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewsCount == null) {
        break missingId;
      }

      id = R.id.tv_is_applied;
      CustomTextview tvIsApplied = ViewBindings.findChildViewById(rootView, id);
      if (tvIsApplied == null) {
        break missingId;
      }

      id = R.id.tv_location;
      CustomTextview tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomTextview tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_posted_by;
      CustomTextview tvPostedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPostedBy == null) {
        break missingId;
      }

      id = R.id.tv_presence_type;
      CustomTextview tvPresenceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPresenceType == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      CustomTextview tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_status;
      CustomTextview tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_work_time;
      CustomTextview tvWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTime == null) {
        break missingId;
      }

      id = R.id.view_separate;
      View viewSeparate = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparate == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups have returned non-null views.
      return new ItemJobSeekerApplicationBinding((CardView) rootView, ivLogo, ivTime,
          llApplicationDetails, nameLayout, tvAppliedDate, tvCompanyLabel, tvCompanyName,
          tvExpectedSalaryCount, tvInterviewsCount, tvIsApplied, tvLocation, tvName, tvPostedBy,
          tvPresenceType, tvSalary, tvStatus, tvWorkTime, viewSeparate);
    }
    // The name has the form package:id/entry, for example "com.landalin.vacancies:id/tv_status", so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers who want to recover from a layout without one of these ids must catch
    // NullPointerException, which both inflate overloads pass on from bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
