/*
 * Holds typed references to the fragment_client_basic_detail layout's root and the 28 child views
 * it looks up by id, so callers use fields instead of repeated findViewById calls. Either inflate
 * method builds the view tree and hands its root to bind. bind looks up each required view in a
 * fixed order, then either passes all of them to the private constructor or throws an exception
 * naming the first id it could not find. The fields are final and set once, so a binding always
 * points at the one view tree it was built from.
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
import ui.CustomViews.FlowLayout;

public final class FragmentClientBasicDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView detailsScroll;

  @NonNull
  public final FlowLayout flowAeaOfSpecialities;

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
  public final LinearLayout linearAgencyDetails;

  @NonNull
  public final LinearLayout linearAgencyParts;

  /**
   * Despite the linear prefix, linearMembers, linearProjects, linearResumes and linearVacancies
   * are CardView instances, so code that treats them as LinearLayout would fail the cast.
   */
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
  public final TextView tvAgencyDesc;

  @NonNull
  public final TextView tvAgencyLocation;

  @NonNull
  public final TextView tvAgencyName;

  @NonNull
  public final TextView tvAgencyStatus;

  @NonNull
  public final TextView tvAgencyUrl;

  /**
   * The four count fields are CustomTextview rather than the plain TextView used for the agency
   * text fields above.
   */
  @NonNull
  public final CustomTextview tvMembersCount;

  @NonNull
  public final CustomTextview tvProjectsCount;

  @NonNull
  public final CustomTextview tvResumesCount;

  @NonNull
  public final CustomTextview tvVacancyCount;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no field can hold null.
   */
  private FragmentClientBasicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView detailsScroll, @NonNull FlowLayout flowAeaOfSpecialities,
      @NonNull ImageView ivMemberArrow, @NonNull ImageView ivMemberIcon, @NonNull ImageView ivMore,
      @NonNull ImageView ivProjectArrow, @NonNull ImageView ivProjectIcon,
      @NonNull ImageView ivResumeArrow, @NonNull ImageView ivResumeIcon,
      @NonNull ImageView ivVacancyArrow, @NonNull ImageView ivVacancyIcon,
      @NonNull LinearLayout linearAgencyDetails, @NonNull LinearLayout linearAgencyParts,
      @NonNull CardView linearMembers, @NonNull LinearLayout linearMoreInfo,
      @NonNull CardView linearProjects, @NonNull CardView linearResumes,
      @NonNull CardView linearVacancies, @NonNull ProgressBar pbLoadingAgencies,
      @NonNull TextView tvAgencyDesc, @NonNull TextView tvAgencyLocation,
      @NonNull TextView tvAgencyName, @NonNull TextView tvAgencyStatus, @NonNull TextView tvAgencyUrl,
      @NonNull CustomTextview tvMembersCount, @NonNull CustomTextview tvProjectsCount,
      @NonNull CustomTextview tvResumesCount, @NonNull CustomTextview tvVacancyCount) {
    this.rootView = rootView;
    this.detailsScroll = detailsScroll;
    this.flowAeaOfSpecialities = flowAeaOfSpecialities;
    this.ivMemberArrow = ivMemberArrow;
    this.ivMemberIcon = ivMemberIcon;
    this.ivMore = ivMore;
    this.ivProjectArrow = ivProjectArrow;
    this.ivProjectIcon = ivProjectIcon;
    this.ivResumeArrow = ivResumeArrow;
    this.ivResumeIcon = ivResumeIcon;
    this.ivVacancyArrow = ivVacancyArrow;
    this.ivVacancyIcon = ivVacancyIcon;
    this.linearAgencyDetails = linearAgencyDetails;
    this.linearAgencyParts = linearAgencyParts;
    this.linearMembers = linearMembers;
    this.linearMoreInfo = linearMoreInfo;
    this.linearProjects = linearProjects;
    this.linearResumes = linearResumes;
    this.linearVacancies = linearVacancies;
    this.pbLoadingAgencies = pbLoadingAgencies;
    this.tvAgencyDesc = tvAgencyDesc;
    this.tvAgencyLocation = tvAgencyLocation;
    this.tvAgencyName = tvAgencyName;
    this.tvAgencyStatus = tvAgencyStatus;
    this.tvAgencyUrl = tvAgencyUrl;
    this.tvMembersCount = tvMembersCount;
    this.tvProjectsCount = tvProjectsCount;
    this.tvResumesCount = tvResumesCount;
    this.tvVacancyCount = tvVacancyCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root has no parent-derived layout params and is not attached to
   * anything; the caller must add getRoot() to a container.
   */
  @NonNull
  public static FragmentClientBasicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientBasicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params for that container,
    // but attachToRoot is false so the call returns the layout's own root rather than the parent,
    // which bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_client_basic_detail, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientBasicDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read which id was
    // being looked up when a lookup failed.
    int id;
    // Any failed lookup breaks out of this block, skipping the return at its end and falling
    // through to the exception below.
    missingId: {
      // id is assigned before each lookup, so at any break it holds the id of the view that was
      // not found.
      id = R.id.detailsScroll;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches, which is the only failure this chain checks for.
      ScrollView detailsScroll = ViewBindings.findChildViewById(rootView, id);
      if (detailsScroll == null) {
        break missingId;
      }

      id = R.id.flowAeaOfSpecialities;
      FlowLayout flowAeaOfSpecialities = ViewBindings.findChildViewById(rootView, id);
      if (flowAeaOfSpecialities == null) {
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

      id = R.id.tvAgencyDesc;
      TextView tvAgencyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyDesc == null) {
        break missingId;
      }

      id = R.id.tvAgencyLocation;
      TextView tvAgencyLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyLocation == null) {
        break missingId;
      }

      id = R.id.tvAgencyName;
      TextView tvAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyName == null) {
        break missingId;
      }

      id = R.id.tvAgencyStatus;
      TextView tvAgencyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyStatus == null) {
        break missingId;
      }

      id = R.id.tvAgencyUrl;
      TextView tvAgencyUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyUrl == null) {
        break missingId;
      }

      id = R.id.tvMembersCount;
      CustomTextview tvMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMembersCount == null) {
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

      id = R.id.tvVacancyCount;
      CustomTextview tvVacancyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancyCount == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; calling bind directly on a view
      // of any other type throws ClassCastException here after all lookups have succeeded.
      return new FragmentClientBasicDetailBinding((ConstraintLayout) rootView, detailsScroll,
          flowAeaOfSpecialities, ivMemberArrow, ivMemberIcon, ivMore, ivProjectArrow, ivProjectIcon,
          ivResumeArrow, ivResumeIcon, ivVacancyArrow, ivVacancyIcon, linearAgencyDetails,
          linearAgencyParts, linearMembers, linearMoreInfo, linearProjects, linearResumes,
          linearVacancies, pbLoadingAgencies, tvAgencyDesc, tvAgencyLocation, tvAgencyName,
          tvAgencyStatus, tvAgencyUrl, tvMembersCount, tvProjectsCount, tvResumesCount,
          tvVacancyCount);
    }
    // The numeric id is turned into its full resource name for the message. For example, if
    // detailsScroll is found but flowAeaOfSpecialities is not, id still equals
    // R.id.flowAeaOfSpecialities, and the message names that entry. Later views are never checked,
    // so only the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown here instead of returning null, so callers of bind and inflate never
    // receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
