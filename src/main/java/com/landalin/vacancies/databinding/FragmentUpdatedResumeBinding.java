/*
 * Holds typed references to the views of the fragment_updated_resume layout, so callers avoid
 * repeated lookups and casts. Instances come only from bind, which inflate calls after inflating
 * the layout. bind looks up each required child by id in a fixed order. It then either passes all
 * of them to the private constructor or throws, naming the first id it could not find. The
 * resulting object cannot be changed: its fields are final and set once, and getRoot returns the
 * RelativeLayout at the top of the inflated tree.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;
import ui.CustomViews.FixRecyclerView;
import ui.CustomViews.FlowLayout;
import ui.CustomViews.Vac_NoInternetLayout;

/**
 * Implements ViewBinding so that generic code can reach the root view through getRoot without
 * knowing this concrete layout class.
 */
public final class FragmentUpdatedResumeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to RelativeLayout
   * so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public final view references from here on are read directly by callers. Each holds the
   * exact widget class its lookup in bind asks for, such as CustomTextview or CardView, so call
   * sites need no cast.
   */
  @NonNull
  public final CustomTextview btCommentAction;

  @NonNull
  public final CustomTextview btRateAction;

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
  public final CardView contactCardView;

  @NonNull
  public final LinearLayout containerAttachments;

  @NonNull
  public final CardView jobApplicationCardView;

  @NonNull
  public final CardView jobTitleCardview;

  /**
   * Declared as FlowLayout, so callers get that type directly rather than a plain ViewGroup.
   */
  @NonNull
  public final FlowLayout linearTags;

  @NonNull
  public final LinearLayout lnJobTitle;

  @NonNull
  public final LinearLayout lnResultLayout;

  @NonNull
  public final LinearLayout lnResumeMainLayout;

  @NonNull
  public final LinearLayout lnSkills;

  @NonNull
  public final CustomTextview noDataFound;

  @NonNull
  public final Vac_NoInternetLayout noInternetLayout;

  @NonNull
  public final ProgressBar pbLoadingResume;

  @NonNull
  public final RecyclerView rcContacts;

  @NonNull
  public final RecyclerView rcEmploymentHistory;

  /**
   * The only list field declared as FixRecyclerView; the other list fields are plain RecyclerView,
   * which matters when code handles them through one shared helper.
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
  public final CardView skillsCardview;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final CustomTextview tvCandidateName;

  @NonNull
  public final CustomTextview tvEducationHeader;

  @NonNull
  public final CustomTextview tvEmail;

  @NonNull
  public final CustomTextview tvEmploymentHistory;

  @NonNull
  public final CustomTextview tvJobappCount;

  @NonNull
  public final CustomTextview tvLanguagesHeader;

  @NonNull
  public final CustomTextview tvLocation;

  @NonNull
  public final CustomTextview tvPhone;

  @NonNull
  public final CustomTextview tvRecruiterDescription;

  @NonNull
  public final CustomTextview tvReferancesHeader;

  @NonNull
  public final CustomTextview tvSkillHeader;

  @NonNull
  public final CustomTextview tvStatus;

  @NonNull
  public final CustomTextview tvViewJobapps;

  /**
   * Private so that bind is the only way to build an instance; because bind passes only references
   * it has already checked for null, the NonNull fields hold for every instance. Parameter order
   * must match the argument order in bind's return statement, since many neighbouring parameters
   * share a type and a swapped pair would still compile.
   */
  private FragmentUpdatedResumeBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextview btCommentAction, @NonNull CustomTextview btRateAction,
      @NonNull CardView cardviewAttachements, @NonNull CardView cardviewEducation,
      @NonNull CardView cardviewEmployment, @NonNull CardView cardviewLanguages,
      @NonNull CardView cardviewRefrance, @NonNull CardView contactCardView,
      @NonNull LinearLayout containerAttachments, @NonNull CardView jobApplicationCardView,
      @NonNull CardView jobTitleCardview, @NonNull FlowLayout linearTags,
      @NonNull LinearLayout lnJobTitle, @NonNull LinearLayout lnResultLayout,
      @NonNull LinearLayout lnResumeMainLayout, @NonNull LinearLayout lnSkills,
      @NonNull CustomTextview noDataFound, @NonNull Vac_NoInternetLayout noInternetLayout,
      @NonNull ProgressBar pbLoadingResume, @NonNull RecyclerView rcContacts,
      @NonNull RecyclerView rcEmploymentHistory, @NonNull FixRecyclerView rcJobApplications,
      @NonNull RecyclerView rcResumeEducation, @NonNull RecyclerView rcResumeLanguages,
      @NonNull RecyclerView rcResumeReferances, @NonNull CardView skillsCardview,
      @NonNull LinearLayout topLayout, @NonNull CustomTextview tvCandidateName,
      @NonNull CustomTextview tvEducationHeader, @NonNull CustomTextview tvEmail,
      @NonNull CustomTextview tvEmploymentHistory, @NonNull CustomTextview tvJobappCount,
      @NonNull CustomTextview tvLanguagesHeader, @NonNull CustomTextview tvLocation,
      @NonNull CustomTextview tvPhone, @NonNull CustomTextview tvRecruiterDescription,
      @NonNull CustomTextview tvReferancesHeader, @NonNull CustomTextview tvSkillHeader,
      @NonNull CustomTextview tvStatus, @NonNull CustomTextview tvViewJobapps) {
    // Plain reference assignments with no copying, so the binding points at the live views and any
    // change made through a field shows in the inflated tree.
    this.rootView = rootView;
    this.btCommentAction = btCommentAction;
    this.btRateAction = btRateAction;
    this.cardviewAttachements = cardviewAttachements;
    this.cardviewEducation = cardviewEducation;
    this.cardviewEmployment = cardviewEmployment;
    this.cardviewLanguages = cardviewLanguages;
    this.cardviewRefrance = cardviewRefrance;
    this.contactCardView = contactCardView;
    this.containerAttachments = containerAttachments;
    this.jobApplicationCardView = jobApplicationCardView;
    this.jobTitleCardview = jobTitleCardview;
    this.linearTags = linearTags;
    this.lnJobTitle = lnJobTitle;
    this.lnResultLayout = lnResultLayout;
    this.lnResumeMainLayout = lnResumeMainLayout;
    this.lnSkills = lnSkills;
    this.noDataFound = noDataFound;
    this.noInternetLayout = noInternetLayout;
    this.pbLoadingResume = pbLoadingResume;
    this.rcContacts = rcContacts;
    this.rcEmploymentHistory = rcEmploymentHistory;
    this.rcJobApplications = rcJobApplications;
    this.rcResumeEducation = rcResumeEducation;
    this.rcResumeLanguages = rcResumeLanguages;
    this.rcResumeReferances = rcResumeReferances;
    this.skillsCardview = skillsCardview;
    this.topLayout = topLayout;
    this.tvCandidateName = tvCandidateName;
    this.tvEducationHeader = tvEducationHeader;
    this.tvEmail = tvEmail;
    this.tvEmploymentHistory = tvEmploymentHistory;
    this.tvJobappCount = tvJobappCount;
    this.tvLanguagesHeader = tvLanguagesHeader;
    this.tvLocation = tvLocation;
    this.tvPhone = tvPhone;
    this.tvRecruiterDescription = tvRecruiterDescription;
    this.tvReferancesHeader = tvReferancesHeader;
    this.tvSkillHeader = tvSkillHeader;
    this.tvStatus = tvStatus;
    this.tvViewJobapps = tvViewJobapps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the very view that was passed to bind, not a wrapper or the parent it may have been
    // added to.
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout parameters are not built for any container and the
   * view stays detached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentUpdatedResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because the view is then added
   * through parent.addView.
   */
  @NonNull
  public static FragmentUpdatedResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because with true the inflater would
    // return the parent rather than the new layout root. bind needs that root to search beneath
    // and to cast to RelativeLayout. Passing parent here still lets the root's layout parameters
    // be built for that container.
    View root = inflater.inflate(R.layout.fragment_updated_resume, parent, false);
    // Adding after inflation places root as the last child of parent, and only after the layout
    // has been fully inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout that contains a view for every id checked
   * below, with the matching class, or this method throws instead of returning.
   */
  @NonNull
  public static FragmentUpdatedResumeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // A break from this labeled block skips the constructor call and falls through to the
    // exception below. The block can only end by a break or by its final return.
    missingId: {
      id = R.id.bt_comment_action;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // the id. Its generic result is checked against the local variable's type, so a view of
      // another class under this id fails with ClassCastException rather than reaching the null
      // check.
      CustomTextview btCommentAction = ViewBindings.findChildViewById(rootView, id);
      if (btCommentAction == null) {
        break missingId;
      }

      // Lookups run strictly in this order; reordering them changes which id is reported when
      // several views are absent, but not whether bind succeeds.
      id = R.id.bt_rate_action;
      CustomTextview btRateAction = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.contactCardView;
      CardView contactCardView = ViewBindings.findChildViewById(rootView, id);
      if (contactCardView == null) {
        break missingId;
      }

      id = R.id.container_attachments;
      LinearLayout containerAttachments = ViewBindings.findChildViewById(rootView, id);
      if (containerAttachments == null) {
        break missingId;
      }

      id = R.id.job_application_cardView;
      CardView jobApplicationCardView = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationCardView == null) {
        break missingId;
      }

      id = R.id.job_title_cardview;
      CardView jobTitleCardview = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleCardview == null) {
        break missingId;
      }

      id = R.id.linear_tags;
      FlowLayout linearTags = ViewBindings.findChildViewById(rootView, id);
      if (linearTags == null) {
        break missingId;
      }

      id = R.id.ln_jobTitle;
      LinearLayout lnJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (lnJobTitle == null) {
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

      id = R.id.no_data_found;
      CustomTextview noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.no_internet_layout;
      Vac_NoInternetLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = R.id.pb_loading_resume;
      ProgressBar pbLoadingResume = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingResume == null) {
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

      // Worked case: if tv_email is absent, every lookup above has succeeded, id becomes
      // R.id.tv_email, and the null check breaks out. The exception then names that resource, and
      // the views after it are never looked up.
      id = R.id.tv_email;
      CustomTextview tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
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

      id = R.id.tv_location;
      CustomTextview tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      CustomTextview tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvRecruiterDescription;
      CustomTextview tvRecruiterDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRecruiterDescription == null) {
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

      id = R.id.tv_status;
      CustomTextview tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_view_jobapps;
      CustomTextview tvViewJobapps = ViewBindings.findChildViewById(rootView, id);
      // Last check; a layout that lacks only tv_view_jobapps still performs every lookup above
      // before failing here.
      if (tvViewJobapps == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast requires the root itself to be a
      // RelativeLayout; any other root type throws ClassCastException here, even after all
      // children were found.
      return new FragmentUpdatedResumeBinding((RelativeLayout) rootView, btCommentAction,
          btRateAction, cardviewAttachements, cardviewEducation, cardviewEmployment,
          cardviewLanguages, cardviewRefrance, contactCardView, containerAttachments,
          jobApplicationCardView, jobTitleCardview, linearTags, lnJobTitle, lnResultLayout,
          lnResumeMainLayout, lnSkills, noDataFound, noInternetLayout, pbLoadingResume, rcContacts,
          rcEmploymentHistory, rcJobApplications, rcResumeEducation, rcResumeLanguages,
          rcResumeReferances, skillsCardview, topLayout, tvCandidateName, tvEducationHeader, tvEmail,
          tvEmploymentHistory, tvJobappCount, tvLanguagesHeader, tvLocation, tvPhone,
          tvRecruiterDescription, tvReferancesHeader, tvSkillHeader, tvStatus, tvViewJobapps);
    }
    // Turns the numeric id into its full resource name (package, type and entry), so the message
    // names the view in readable form rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id in lookup order, as a NullPointerException, since a
    // required view reference would otherwise be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
