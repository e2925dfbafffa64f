/*
 * Binds the fragment_agency_basic_details layout, whose root must be a ConstraintLayout, to
 * twenty-four public final child-view fields. inflate builds the view tree and passes its root to
 * bind. bind looks up all twenty-four ids in a fixed order and stops at the first one that is
 * missing; otherwise it passes every found view and the cast root to the private constructor.
 * Because instances come only from bind, every field is non-null once an object exists. Most text
 * fields are CustomTextview, one is a plain TextView, and three of the sections are CardViews.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;
import ui.CustomViews.FlowLayout;

public final class FragmentAgencyBasicDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.flowAeaOfSpecialities, the first id bind checks, so a layout missing it
   * reports this id before any other.
   */
  @NonNull
  public final FlowLayout flowAeaOfSpecialities;

  @NonNull
  public final ImageView ivApplicationIcon;

  @NonNull
  public final ImageView ivApplicationsArrow;

  @NonNull
  public final ImageView ivMemberArrow;

  @NonNull
  public final ImageView ivMemberIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivResumeArrow;

  @NonNull
  public final ImageView ivResumeIcon;

  @NonNull
  public final LinearLayout linearAgencyDetails;

  @NonNull
  public final LinearLayout linearAgencyParts;

  /**
   * Declared as CardView although the name starts with "linear". The layout element with this id
   * must be a CardView or a subclass, and code using the field gets CardView methods.
   */
  @NonNull
  public final CardView linearJobApps;

  @NonNull
  public final CardView linearMembers;

  @NonNull
  public final LinearLayout linearMoreInfo;

  @NonNull
  public final CardView linearResumes;

  @NonNull
  public final ProgressBar pbLoadingAgencies;

  @NonNull
  public final CustomTextview tvAgencyDesc;

  @NonNull
  public final CustomTextview tvAgencyLocation;

  @NonNull
  public final CustomTextview tvAgencyName;

  @NonNull
  public final CustomTextview tvAgencyPhone;

  /**
   * The only text field typed as a plain TextView; every other text field is a CustomTextview, so
   * methods specific to CustomTextview are not available on this one.
   */
  @NonNull
  public final TextView tvAgencyStatus;

  @NonNull
  public final CustomTextview tvAgencyUrl;

  @NonNull
  public final CustomTextview tvJobApplicationCount;

  @NonNull
  public final CustomTextview tvMembersCount;

  @NonNull
  public final CustomTextview tvResumesCount;

  /**
   * Private, so instances can only be created through bind, directly or via inflate. Many
   * parameters share a type, for example thirteen CustomTextview and ImageView values, so swapping
   * two arguments in the call from bind would still compile but would wire the wrong views to the
   * fields.
   */
  private FragmentAgencyBasicDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout flowAeaOfSpecialities, @NonNull ImageView ivApplicationIcon,
      @NonNull ImageView ivApplicationsArrow, @NonNull ImageView ivMemberArrow,
      @NonNull ImageView ivMemberIcon, @NonNull ImageView ivMore, @NonNull ImageView ivResumeArrow,
      @NonNull ImageView ivResumeIcon, @NonNull LinearLayout linearAgencyDetails,
      @NonNull LinearLayout linearAgencyParts, @NonNull CardView linearJobApps,
      @NonNull CardView linearMembers, @NonNull LinearLayout linearMoreInfo,
      @NonNull CardView linearResumes, @NonNull ProgressBar pbLoadingAgencies,
      @NonNull CustomTextview tvAgencyDesc, @NonNull CustomTextview tvAgencyLocation,
      @NonNull CustomTextview tvAgencyName, @NonNull CustomTextview tvAgencyPhone,
      @NonNull TextView tvAgencyStatus, @NonNull CustomTextview tvAgencyUrl,
      @NonNull CustomTextview tvJobApplicationCount, @NonNull CustomTextview tvMembersCount,
      @NonNull CustomTextview tvResumesCount) {
    this.rootView = rootView;
    this.flowAeaOfSpecialities = flowAeaOfSpecialities;
    this.ivApplicationIcon = ivApplicationIcon;
    this.ivApplicationsArrow = ivApplicationsArrow;
    this.ivMemberArrow = ivMemberArrow;
    this.ivMemberIcon = ivMemberIcon;
    this.ivMore = ivMore;
    this.ivResumeArrow = ivResumeArrow;
    this.ivResumeIcon = ivResumeIcon;
    this.linearAgencyDetails = linearAgencyDetails;
    this.linearAgencyParts = linearAgencyParts;
    this.linearJobApps = linearJobApps;
    this.linearMembers = linearMembers;
    this.linearMoreInfo = linearMoreInfo;
    this.linearResumes = linearResumes;
    this.pbLoadingAgencies = pbLoadingAgencies;
    this.tvAgencyDesc = tvAgencyDesc;
    this.tvAgencyLocation = tvAgencyLocation;
    this.tvAgencyName = tvAgencyName;
    this.tvAgencyPhone = tvAgencyPhone;
    this.tvAgencyStatus = tvAgencyStatus;
    this.tvAgencyUrl = tvAgencyUrl;
    this.tvJobApplicationCount = tvJobApplicationCount;
    this.tvMembersCount = tvMembersCount;
    this.tvResumesCount = tvResumesCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgencyBasicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means layout_* attributes on the root element are ignored and the view
    // is not attached; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgencyBasicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here; a non-null parent only contributes layout params,
    // and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_agency_basic_details, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgencyBasicDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id and is reported below.
    int id;
    // Lookups run in the order written, and the block exits at the first null, so when several
    // views are absent only the earliest one in this order is named in the exception.
    missingId: {
      id = R.id.flowAeaOfSpecialities;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // the result cast to the declared type.
      FlowLayout flowAeaOfSpecialities = ViewBindings.findChildViewById(rootView, id);
      if (flowAeaOfSpecialities == null) {
        break missingId;
      }

      id = R.id.iv_application_icon;
      ImageView ivApplicationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivApplicationIcon == null) {
        break missingId;
      }

      id = R.id.iv_applications_arrow;
      ImageView ivApplicationsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivApplicationsArrow == null) {
        break missingId;
      }

      id = R.id.iv_member_arrow;
      ImageView ivMemberArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberArrow == null) {
        break missingId;
      }

      id = R.id.iv_member_icon;
      ImageView ivMemberIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberIcon == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_resume_arrow;
      ImageView ivResumeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivResumeArrow == null) {
        break missingId;
      }

      id = R.id.iv_resume_icon;
      ImageView ivResumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResumeIcon == null) {
        break missingId;
      }

      id = R.id.linearAgencyDetails;
      LinearLayout linearAgencyDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearAgencyDetails == null) {
        break missingId;
      }

      id = R.id.linearAgencyParts;
      LinearLayout linearAgencyParts = ViewBindings.findChildViewById(rootView, id);
      if (linearAgencyParts == null) {
        break missingId;
      }

      id = R.id.linearJobApps;
      // If the element with this id exists but is not a CardView, the assignment throws
      // ClassCastException instead of reaching the missing-view report below.
      CardView linearJobApps = ViewBindings.findChildViewById(rootView, id);
      if (linearJobApps == null) {
        break missingId;
      }

      id = R.id.linearMembers;
      CardView linearMembers = ViewBindings.findChildViewById(rootView, id);
      if (linearMembers == null) {
        break missingId;
      }

      id = R.id.linearMoreInfo;
      LinearLayout linearMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearMoreInfo == null) {
        break missingId;
      }

      id = R.id.linearResumes;
      CardView linearResumes = ViewBindings.findChildViewById(rootView, id);
      if (linearResumes == null) {
        break missingId;
      }

      id = R.id.pbLoadingAgencies;
      ProgressBar pbLoadingAgencies = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingAgencies == null) {
        break missingId;
      }

      id = R.id.tvAgencyDesc;
      CustomTextview tvAgencyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyDesc == null) {
        break missingId;
      }

      id = R.id.tvAgencyLocation;
      CustomTextview tvAgencyLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyLocation == null) {
        break missingId;
      }

      id = R.id.tvAgencyName;
      CustomTextview tvAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyName == null) {
        break missingId;
      }

      id = R.id.tvAgencyPhone;
      CustomTextview tvAgencyPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyPhone == null) {
        break missingId;
      }

      id = R.id.tvAgencyStatus;
      // Assigned to a TextView, so any TextView subclass in the layout satisfies this lookup,
      // unlike the CustomTextview lookups around it.
      TextView tvAgencyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyStatus == null) {
        break missingId;
      }

      id = R.id.tvAgencyUrl;
      CustomTextview tvAgencyUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyUrl == null) {
        break missingId;
      }

      id = R.id.tvJobApplicationCount;
      CustomTextview tvJobApplicationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJobApplicationCount == null) {
        break missingId;
      }

      id = R.id.tvMembersCount;
      CustomTextview tvMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMembersCount == null) {
        break missingId;
      }

      id = R.id.tvResumesCount;
      CustomTextview tvResumesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResumesCount == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups return non-null; the root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new FragmentAgencyBasicDetailsBinding((ConstraintLayout) rootView,
          flowAeaOfSpecialities, ivApplicationIcon, ivApplicationsArrow, ivMemberArrow,
          ivMemberIcon, ivMore, ivResumeArrow, ivResumeIcon, linearAgencyDetails,
          linearAgencyParts, linearJobApps, linearMembers, linearMoreInfo, linearResumes,
          pbLoadingAgencies, tvAgencyDesc, tvAgencyLocation, tvAgencyName, tvAgencyPhone,
          tvAgencyStatus, tvAgencyUrl, tvJobApplicationCount, tvMembersCount, tvResumesCount);
    }
    // id still holds the value set just before the failed lookup; getResourceName formats it as
    // "package:type/name" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
