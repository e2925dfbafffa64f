/*
 * Connects the resume screen's layout to typed view fields. Both inflate overloads inflate
 * R.layout.fragment_resume and pass the root to bind. bind looks up every required child by id in
 * a fixed order. It either builds a binding holding all of them or throws a NullPointerException
 * that names the first id it could not find. Instances are created only through bind, via the
 * private constructor, and never change afterwards. getRoot returns the RelativeLayout that bind
 * received as the root.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CircularImageView;
import ui.CustomViews.CustomTextview;
import ui.CustomViews.FixRecyclerView;
import ui.CustomViews.FlowLayout;
import ui.CustomViews.Vac_NoInternetLayout;

/**
 * Holds one final reference per required view, plus the root. A caller keeps an instance for as
 * long as it needs the views; it holds no other state and runs no logic beyond the lookup in bind.
 */
public final class FragmentResumeBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to RelativeLayout. A root of any other class fails with
   * ClassCastException, but only after all child lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field from here down is non-null in any instance that exists, because bind throws
   * before construction if even one lookup returns null. Callers can use these fields without null
   * checks.
   */
  @NonNull
  public final TextView btCommentAction;

  @NonNull
  public final TextView btRateAction;

  @NonNull
  public final CardView cardviewAttachements;

  @NonNull
  public final CardView cardviewEducation;

  @NonNull
  public final CardView cardviewEmployment;

  @NonNull
  public final CardView cardviewLanguages;

  @NonNull
  public final CardView cardviewRefrance;

  @NonNull
  public final LinearLayout containerAttachments;

  @NonNull
  public final CircularImageView cvCandidateImage;

  @NonNull
  public final FlowLayout linearTags;

  @NonNull
  public final LinearLayout lnResultLayout;

  @NonNull
  public final LinearLayout lnResumeMainLayout;

  @NonNull
  public final LinearLayout lnSkills;

  @NonNull
  public final Vac_NoInternetLayout noInternetLayout;

  @NonNull
  public final ProgressBar pbLoadingDetails;

  @NonNull
  public final RecyclerView rcContacts;

  @NonNull
  public final RecyclerView rcEmploymentHistory;

  /**
   * Declared as FixRecyclerView, while the other lists are plain RecyclerView, so code using this
   * field can reach that class's own members.
   */
  @NonNull
  public final FixRecyclerView rcJobApplications;

  @NonNull
  public final RecyclerView rcResumeEducation;

  @NonNull
  public final RecyclerView rcResumeLanguages;

  @NonNull
  public final RecyclerView rcResumeReferances;

  @NonNull
  public final CardView selectSection;

  @NonNull
  public final CardView skillsCardview;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final CustomTextview tvAttachments;

  @NonNull
  public final CustomTextview tvCandidateLocation;

  @NonNull
  public final CustomTextview tvCandidateName;

  @NonNull
  public final CustomTextview tvEducationHeader;

  @NonNull
  public final CustomTextview tvEmploymentHistory;

  @NonNull
  public final CustomTextview tvJobappCount;

  @NonNull
  public final CustomTextview tvLanguagesHeader;

  @NonNull
  public final CustomTextview tvReferancesHeader;

  @NonNull
  public final CustomTextview tvSkillHeader;

  @NonNull
  public final CustomTextview tvViewJobapps;

  /**
   * Private, so bind is the only way to get an instance. Several parameters share a type, such as
   * the five plain RecyclerView lists and the CardView sections. If two same-typed arguments in
   * bind's call were swapped, the code would still compile, but the fields would point at the
   * wrong views.
   */
  private FragmentResumeBinding(@NonNull RelativeLayout rootView, @NonNull TextView btCommentAction,
      @NonNull TextView btRateAction, @NonNull CardView cardviewAttachements,
      @NonNull CardView cardviewEducation, @NonNull CardView cardviewEmployment,
      @NonNull CardView cardviewLanguages, @NonNull CardView cardviewRefrance,
      @NonNull LinearLayout containerAttachments, @NonNull CircularImageView cvCandidateImage,
      @NonNull FlowLayout linearTags, @NonNull LinearLayout lnResultLayout,
      @NonNull LinearLayout lnResumeMainLayout, @NonNull LinearLayout lnSkills,
      @NonNull Vac_NoInternetLayout noInternetLayout, @NonNull ProgressBar pbLoadingDetails,
      @NonNull RecyclerView rcContacts, @NonNull RecyclerView rcEmploymentHistory,
      @NonNull FixRecyclerView rcJobApplications, @NonNull RecyclerView rcResumeEducation,
      @NonNull RecyclerView rcResumeLanguages, @NonNull RecyclerView rcResumeReferances,
      @NonNull CardView selectSection, @NonNull CardView skillsCardview,
      @NonNull LinearLayout topLayout, @NonNull CustomTextview tvAttachments,
      @NonNull CustomTextview tvCandidateLocation, @NonNull CustomTextview tvCandidateName,
      @NonNull CustomTextview tvEducationHeader, @NonNull CustomTextview tvEmploymentHistory,
      @NonNull CustomTextview tvJobappCount, @NonNull CustomTextview tvLanguagesHeader,
      @NonNull CustomTextview tvReferancesHeader, @NonNull CustomTextview tvSkillHeader,
      @NonNull CustomTextview tvViewJobapps) {
    // No null checks are done here; the non-null guarantee on the annotated parameters comes
    // entirely from the checks in bind.
    this.rootView = rootView;
    this.btCommentAction = btCommentAction;
    this.btRateAction = btRateAction;
    this.cardviewAttachements = cardviewAttachements;
    this.cardviewEducation = cardviewEducation;
    this.cardviewEmployment = cardviewEmployment;
    this.cardviewLanguages = cardviewLanguages;
    this.cardviewRefrance = cardviewRefrance;
    this.containerAttachments = containerAttachments;
    this.cvCandidateImage = cvCandidateImage;
    this.linearTags = linearTags;
    this.lnResultLayout = lnResultLayout;
    this.lnResumeMainLayout = lnResumeMainLayout;
    this.lnSkills = lnSkills;
    this.noInternetLayout = noInternetLayout;
    this.pbLoadingDetails = pbLoadingDetails;
    this.rcContacts = rcContacts;
    this.rcEmploymentHistory = rcEmploymentHistory;
    this.rcJobApplications = rcJobApplications;
    this.rcResumeEducation = rcResumeEducation;
    this.rcResumeLanguages = rcResumeLanguages;
    this.rcResumeReferances = rcResumeReferances;
    this.selectSection = selectSection;
    this.skillsCardview = skillsCardview;
    this.topLayout = topLayout;
    this.tvAttachments = tvAttachments;
    this.tvCandidateLocation = tvCandidateLocation;
    this.tvCandidateName = tvCandidateName;
    this.tvEducationHeader = tvEducationHeader;
    this.tvEmploymentHistory = tvEmploymentHistory;
    this.tvJobappCount = tvJobappCount;
    this.tvLanguagesHeader = tvLanguagesHeader;
    this.tvReferancesHeader = tvReferancesHeader;
    this.tvSkillHeader = tvSkillHeader;
    this.tvViewJobapps = tvViewJobapps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that bind was given, so adding this root to a window or parent
    // shows all the bound children.
    return rootView;
  }

  @NonNull
  public static FragmentResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The new tree is left detached, and the inflater has no
    // parent from which to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is wanted. With false,
    // LayoutInflater returns the inflated layout's own root rather than the parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.fragment_resume, parent, false);
    if (attachToParent) {
      // Attaching is done by hand instead. A null parent together with attachToParent set to true
      // fails here with a NullPointerException.
      parent.addView(root);
    }
    // The lookups run after the optional attach. A layout that lacks an id is therefore already
    // added to the parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentResumeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path. At that point,
    // id still holds the id that failed. Checks run in field order, so if both tv_candidate_name
    // and tv_skill_header were missing, the error would name tv_candidate_name, because it is
    // checked first.
    missingId: {
      id = R.id.bt_comment_action;
      // findChildViewById is generic and returns the type the caller asks for. If a view exists
      // under this id but is not a TextView, the assignment throws ClassCastException instead of
      // taking the null branch.
      TextView btCommentAction = ViewBindings.findChildViewById(rootView, id);
      if (btCommentAction == null) {
        break missingId;
      }

      id = R.id.bt_rate_action;
      TextView btRateAction = ViewBindings.findChildViewById(rootView, id);
      if (btRateAction == null) {
        break missingId;
      }

      id = R.id.cardview_attachements;
      CardView cardviewAttachements = ViewBindings.findChildViewById(rootView, id);
      if (cardviewAttachements == null) {
        break missingId;
      }

      id = R.id.cardview_education;
      CardView cardviewEducation = ViewBindings.findChildViewById(rootView, id);
      if (cardviewEducation == null) {
        break missingId;
      }

      id = R.id.cardview_employment;
      CardView cardviewEmployment = ViewBindings.findChildViewById(rootView, id);
      if (cardviewEmployment == null) {
        break missingId;
      }

      id = R.id.cardview_languages;
      CardView cardviewLanguages = ViewBindings.findChildViewById(rootView, id);
      if (cardviewLanguages == null) {
        break missingId;
      }

      id = R.id.cardview_refrance;
      CardView cardviewRefrance = ViewBindings.findChildViewById(rootView, id);
      if (cardviewRefrance == null) {
        break missingId;
      }

      id = R.id.container_attachments;
      LinearLayout containerAttachments = ViewBindings.findChildViewById(rootView, id);
      if (containerAttachments == null) {
        break missingId;
      }

      id = R.id.cv_candidate_image;
      // Same type rule as above: the layout element with this id must be a CircularImageView or a
      // subclass of it.
      CircularImageView cvCandidateImage = ViewBindings.findChildViewById(rootView, id);
      if (cvCandidateImage == null) {
        break missingId;
      }

      id = R.id.linear_tags;
      // Needs a FlowLayout under this id; any other view class fails the implicit cast rather than
      // the null check.
      FlowLayout linearTags = ViewBindings.findChildViewById(rootView, id);
      if (linearTags == null) {
        break missingId;
      }

      id = R.id.ln_result_layout;
      LinearLayout lnResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnResultLayout == null) {
        break missingId;
      }

      id = R.id.ln_resume_main_layout;
      LinearLayout lnResumeMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnResumeMainLayout == null) {
        break missingId;
      }

      id = R.id.ln_skills;
      LinearLayout lnSkills = ViewBindings.findChildViewById(rootView, id);
      if (lnSkills == null) {
        break missingId;
      }

      id = R.id.no_internet_layout;
      // Needs the project's Vac_NoInternetLayout class under this id. A plain view there would
      // throw ClassCastException, not the missing-view error.
      Vac_NoInternetLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = R.id.pb_loading_details;
      ProgressBar pbLoadingDetails = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingDetails == null) {
        break missingId;
      }

      id = R.id.rc_contacts;
      RecyclerView rcContacts = ViewBindings.findChildViewById(rootView, id);
      if (rcContacts == null) {
        break missingId;
      }

      id = R.id.rc_employment_history;
      RecyclerView rcEmploymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcEmploymentHistory == null) {
        break missingId;
      }

      id = R.id.rc_job_applications;
      // Needs a FixRecyclerView here. A plain RecyclerView with this id would fail the cast, even
      // though the other list lookups accept that class.
      FixRecyclerView rcJobApplications = ViewBindings.findChildViewById(rootView, id);
      if (rcJobApplications == null) {
        break missingId;
      }

      id = R.id.rc_resume_education;
      RecyclerView rcResumeEducation = ViewBindings.findChildViewById(rootView, id);
      if (rcResumeEducation == null) {
        break missingId;
      }

      id = R.id.rc_resume_languages;
      RecyclerView rcResumeLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rcResumeLanguages == null) {
        break missingId;
      }

      id = R.id.rc_resume_referances;
      RecyclerView rcResumeReferances = ViewBindings.findChildViewById(rootView, id);
      if (rcResumeReferances == null) {
        break missingId;
      }

      id = R.id.select_section;
      CardView selectSection = ViewBindings.findChildViewById(rootView, id);
      if (selectSection == null) {
        break missingId;
      }

      id = R.id.skills_cardview;
      CardView skillsCardview = ViewBindings.findChildViewById(rootView, id);
      if (skillsCardview == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_attachments;
      CustomTextview tvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachments == null) {
        break missingId;
      }

      id = R.id.tv_candidate_location;
      CustomTextview tvCandidateLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCandidateLocation == null) {
        break missingId;
      }

      id = R.id.tv_candidate_name;
      CustomTextview tvCandidateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCandidateName == null) {
        break missingId;
      }

      id = R.id.tv_education_header;
      CustomTextview tvEducationHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvEducationHeader == null) {
        break missingId;
      }

      id = R.id.tv_employment_history;
      CustomTextview tvEmploymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvEmploymentHistory == null) {
        break missingId;
      }

      id = R.id.tv_jobapp_count;
      CustomTextview tvJobappCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJobappCount == null) {
        break missingId;
      }

      id = R.id.tv_languages_header;
      CustomTextview tvLanguagesHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguagesHeader == null) {
        break missingId;
      }

      id = R.id.tv_referances_header;
      CustomTextview tvReferancesHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvReferancesHeader == null) {
        break missingId;
      }

      id = R.id.tv_skill_header;
      CustomTextview tvSkillHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillHeader == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all 34 required children were found.
      id = R.id.tv_view_jobapps;
      CustomTextview tvViewJobapps = ViewBindings.findChildViewById(rootView, id);
      if (tvViewJobapps == null) {
        break missingId;
      }

      // Reached only when no break happened. The root cast happens here, after every child has
      // been found, so a missing child is reported before a wrong root type is.
      return new FragmentResumeBinding((RelativeLayout) rootView, btCommentAction, btRateAction,
          cardviewAttachements, cardviewEducation, cardviewEmployment, cardviewLanguages,
          cardviewRefrance, containerAttachments, cvCandidateImage, linearTags, lnResultLayout,
          lnResumeMainLayout, lnSkills, noInternetLayout, pbLoadingDetails, rcContacts,
          rcEmploymentHistory, rcJobApplications, rcResumeEducation, rcResumeLanguages,
          rcResumeReferances, selectSection, skillsCardview, topLayout, tvAttachments,
          tvCandidateLocation, tvCandidateName, tvEducationHeader, tvEmploymentHistory,
          tvJobappCount, tvLanguagesHeader, tvReferancesHeader, tvSkillHeader, tvViewJobapps);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into a
    // readable name for the message. It would itself throw Resources.NotFoundException if the id
    // were not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException carrying the resource name. Callers that want to recover
    // must catch that exception type; bind gives no null result to check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
