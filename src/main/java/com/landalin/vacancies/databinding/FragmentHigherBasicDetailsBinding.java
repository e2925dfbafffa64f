/*
 * Gives typed, direct access to the views of the fragment_higher_basic_details layout so callers
 * need no lookups of their own. Either inflate overload builds that layout and passes its root to
 * bind. bind resolves all twenty-eight child views by ID and hands them, with the root, to the
 * private constructor. Every field is final and set once, so an instance always matches the view
 * tree it was bound from. If any required view is absent, bind throws rather than returning a
 * partial binding.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

/**
 * The constructor is private, so every instance comes from bind, either directly or through one of
 * the inflate overloads.
 */
public final class FragmentHigherBasicDetailsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. Its type is ConstraintLayout because bind casts the
   * layout root to that class, so a root of any other class makes bind throw ClassCastException
   * after all the child lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView detailsScroll;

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
  public final ImageView ivProjectArrow;

  @NonNull
  public final ImageView ivProjectIcon;

  @NonNull
  public final ImageView ivResumeArrow;

  @NonNull
  public final ImageView ivResumeIcon;

  @NonNull
  public final ImageView ivVacancyArrow;

  @NonNull
  public final ImageView ivVacancyIcon;

  @NonNull
  public final CardView linearApplications;

  @NonNull
  public final LinearLayout linearDetails;

  @NonNull
  public final CardView linearMembers;

  @NonNull
  public final LinearLayout linearMoreInfo;

  @NonNull
  public final CardView linearProjects;

  @NonNull
  public final CardView linearResumes;

  @NonNull
  public final CardView linearVacancies;

  @NonNull
  public final ProgressBar pbLoadingAgencies;

  @NonNull
  public final TextView tvEmail;

  /**
   * The five count views are CustomTextview, while tvEmail, tvName and tvStatus are plain
   * TextView. bind's lookup is generic and is cast to the declared local type, so a layout element
   * of another class fails with ClassCastException at that assignment.
   */
  @NonNull
  public final CustomTextview tvJobApplicationCount;

  @NonNull
  public final CustomTextview tvMembersCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final CustomTextview tvProjectsCount;

  @NonNull
  public final CustomTextview tvResumesCount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final CustomTextview tvVacancyCount;

  /**
   * Takes the views in field-declaration order, and bind is its only caller. Adding or removing a
   * view means changing the field, this signature, the lookup in bind and the constructor call
   * together.
   */
  private FragmentHigherBasicDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView detailsScroll, @NonNull ImageView ivApplicationIcon,
      @NonNull ImageView ivApplicationsArrow, @NonNull ImageView ivMemberArrow,
      @NonNull ImageView ivMemberIcon, @NonNull ImageView ivMore,
      @NonNull ImageView ivProjectArrow, @NonNull ImageView ivProjectIcon,
      @NonNull ImageView ivResumeArrow, @NonNull ImageView ivResumeIcon,
      @NonNull ImageView ivVacancyArrow, @NonNull ImageView ivVacancyIcon,
      @NonNull CardView linearApplications, @NonNull LinearLayout linearDetails,
      @NonNull CardView linearMembers, @NonNull LinearLayout linearMoreInfo,
      @NonNull CardView linearProjects, @NonNull CardView linearResumes,
      @NonNull CardView linearVacancies, @NonNull ProgressBar pbLoadingAgencies,
      @NonNull TextView tvEmail, @NonNull CustomTextview tvJobApplicationCount,
      @NonNull CustomTextview tvMembersCount, @NonNull TextView tvName,
      @NonNull CustomTextview tvProjectsCount, @NonNull CustomTextview tvResumesCount,
      @NonNull TextView tvStatus, @NonNull CustomTextview tvVacancyCount) {
    // Plain assignments with no null checks, since bind has already rejected any missing view
    // before it gets here.
    this.rootView = rootView;
    this.detailsScroll = detailsScroll;
    this.ivApplicationIcon = ivApplicationIcon;
    this.ivApplicationsArrow = ivApplicationsArrow;
    this.ivMemberArrow = ivMemberArrow;
    this.ivMemberIcon = ivMemberIcon;
    this.ivMore = ivMore;
    this.ivProjectArrow = ivProjectArrow;
    this.ivProjectIcon = ivProjectIcon;
    this.ivResumeArrow = ivResumeArrow;
    this.ivResumeIcon = ivResumeIcon;
    this.ivVacancyArrow = ivVacancyArrow;
    this.ivVacancyIcon = ivVacancyIcon;
    this.linearApplications = linearApplications;
    this.linearDetails = linearDetails;
    this.linearMembers = linearMembers;
    this.linearMoreInfo = linearMoreInfo;
    this.linearProjects = linearProjects;
    this.linearResumes = linearResumes;
    this.linearVacancies = linearVacancies;
    this.pbLoadingAgencies = pbLoadingAgencies;
    this.tvEmail = tvEmail;
    this.tvJobApplicationCount = tvJobApplicationCount;
    this.tvMembersCount = tvMembersCount;
    this.tvName = tvName;
    this.tvProjectsCount = tvProjectsCount;
    this.tvResumesCount = tvResumesCount;
    this.tvStatus = tvStatus;
    this.tvVacancyCount = tvVacancyCount;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers can use
   * layout-specific API on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHigherBasicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHigherBasicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching, so LayoutInflater returns the layout root
    // itself rather than parent and uses parent only to build layout params. Attachment is then
    // done explicitly below.
    View root = inflater.inflate(R.layout.fragment_higher_basic_details, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a view is missing, the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHigherBasicDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Labeled block: each successful lookup falls through to the next, and any break jumps
    // straight past the return to the error path below with id still holding the ID that failed.
    missingId: {
      // id is set before every lookup so the value left after a break names exactly the view not
      // found. Checks run in field order, so when several are missing only the earliest is
      // reported; for example, with both detailsScroll and tvStatus absent, the message names
      // detailsScroll.
      id = R.id.detailsScroll;
      ScrollView detailsScroll = ViewBindings.findChildViewById(rootView, id);
      if (detailsScroll == null) {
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

      id = R.id.iv_project_arrow;
      ImageView ivProjectArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectArrow == null) {
        break missingId;
      }

      id = R.id.iv_project_icon;
      ImageView ivProjectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectIcon == null) {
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

      id = R.id.iv_vacancy_arrow;
      ImageView ivVacancyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivVacancyArrow == null) {
        break missingId;
      }

      id = R.id.iv_vacancy_icon;
      ImageView ivVacancyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVacancyIcon == null) {
        break missingId;
      }

      id = R.id.linearApplications;
      CardView linearApplications = ViewBindings.findChildViewById(rootView, id);
      if (linearApplications == null) {
        break missingId;
      }

      id = R.id.linearDetails;
      LinearLayout linearDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearDetails == null) {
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

      id = R.id.linearProjects;
      CardView linearProjects = ViewBindings.findChildViewById(rootView, id);
      if (linearProjects == null) {
        break missingId;
      }

      id = R.id.linearResumes;
      CardView linearResumes = ViewBindings.findChildViewById(rootView, id);
      if (linearResumes == null) {
        break missingId;
      }

      id = R.id.linearVacancies;
      CardView linearVacancies = ViewBindings.findChildViewById(rootView, id);
      if (linearVacancies == null) {
        break missingId;
      }

      id = R.id.pbLoadingAgencies;
      ProgressBar pbLoadingAgencies = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingAgencies == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProjectsCount;
      CustomTextview tvProjectsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectsCount == null) {
        break missingId;
      }

      id = R.id.tvResumesCount;
      CustomTextview tvResumesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResumesCount == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvVacancyCount;
      CustomTextview tvVacancyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancyCount == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups returned a view; the cast assumes the root
      // element of the layout is a ConstraintLayout.
      return new FragmentHigherBasicDetailsBinding((ConstraintLayout) rootView, detailsScroll,
          ivApplicationIcon, ivApplicationsArrow, ivMemberArrow, ivMemberIcon, ivMore,
          ivProjectArrow, ivProjectIcon, ivResumeArrow, ivResumeIcon, ivVacancyArrow, ivVacancyIcon,
          linearApplications, linearDetails, linearMembers, linearMoreInfo, linearProjects,
          linearResumes, linearVacancies, pbLoadingAgencies, tvEmail, tvJobApplicationCount,
          tvMembersCount, tvName, tvProjectsCount, tvResumesCount, tvStatus, tvVacancyCount);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // identifies the view readably instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as an exception rather than a null result, which keeps the @NonNull promise
    // on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
