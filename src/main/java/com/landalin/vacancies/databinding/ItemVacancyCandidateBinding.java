/*
 * Binds the views of the item_vacancy_candidate layout into a holder of thirty typed child views:
 * buttons, images, layouts, a progress bar, a rating bar, a tag view and many text views. Callers
 * get an instance either by inflating the layout or by passing an already inflated root to bind.
 * Both inflate overloads end in bind. bind searches for every id in a fixed order and builds the
 * holder only when all of them resolve, so no field of a built holder is null. A layout that lacks
 * any of these ids makes bind throw instead.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;
import ui.CustomViews.tagview.TagView;

public final class ItemVacancyCandidateBinding implements ViewBinding {
  /**
   * The root received by bind, returned unchanged by getRoot; all thirty public fields are views
   * found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAdd;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final LinearLayout linarCardInfo;

  @NonNull
  public final LinearLayout linearEvaluation;

  @NonNull
  public final LinearLayout linearOptions;

  @NonNull
  public final LinearLayout linearPotintailData;

  @NonNull
  public final ProgressBar progressEvaluation;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final CardView selectSection;

  @NonNull
  public final TagView tagSkills;

  @NonNull
  public final CustomTextview tvCandidateName;

  @NonNull
  public final CustomTextview tvCandidatePosition;

  @NonNull
  public final CustomTextview tvCandidateScore;

  @NonNull
  public final CustomTextview tvCreatedBy;

  @NonNull
  public final CustomTextview tvCreatedByLabel;

  @NonNull
  public final CustomTextview tvCreatedOn;

  @NonNull
  public final CustomTextview tvCreatedOnLabel;

  @NonNull
  public final CustomTextview tvCreatedOnPotintail;

  @NonNull
  public final CustomTextview tvEvaluationLabel;

  @NonNull
  public final CustomTextview tvEvaluationScore;

  @NonNull
  public final CustomTextview tvExpectedLabel;

  @NonNull
  public final CustomTextview tvExpectedSalary;

  @NonNull
  public final CustomTextview tvLastMovedLabel;

  @NonNull
  public final CustomTextview tvModifiedDate;

  @NonNull
  public final CustomTextview tvReferdBy;

  @NonNull
  public final CustomTextview tvRefredbyLabel;

  @NonNull
  public final CustomTextview tvStageName;

  @NonNull
  public final CustomTextview tvStageNameLable;

  @NonNull
  public final View viewStatusLine;

  /**
   * Reachable only from bind, which calls it after every lookup has succeeded, so each argument is
   * a view found under rootView.
   */
  private ItemVacancyCandidateBinding(@NonNull LinearLayout rootView, @NonNull Button btAdd,
      @NonNull ImageView ivLike, @NonNull ImageView ivOptions,
      @NonNull LinearLayout linarCardInfo, @NonNull LinearLayout linearEvaluation,
      @NonNull LinearLayout linearOptions, @NonNull LinearLayout linearPotintailData,
      @NonNull ProgressBar progressEvaluation, @NonNull RatingBar ratingBar,
      @NonNull CardView selectSection, @NonNull TagView tagSkills,
      @NonNull CustomTextview tvCandidateName, @NonNull CustomTextview tvCandidatePosition,
      @NonNull CustomTextview tvCandidateScore, @NonNull CustomTextview tvCreatedBy,
      @NonNull CustomTextview tvCreatedByLabel, @NonNull CustomTextview tvCreatedOn,
      @NonNull CustomTextview tvCreatedOnLabel, @NonNull CustomTextview tvCreatedOnPotintail,
      @NonNull CustomTextview tvEvaluationLabel, @NonNull CustomTextview tvEvaluationScore,
      @NonNull CustomTextview tvExpectedLabel, @NonNull CustomTextview tvExpectedSalary,
      @NonNull CustomTextview tvLastMovedLabel, @NonNull CustomTextview tvModifiedDate,
      @NonNull CustomTextview tvReferdBy, @NonNull CustomTextview tvRefredbyLabel,
      @NonNull CustomTextview tvStageName, @NonNull CustomTextview tvStageNameLable,
      @NonNull View viewStatusLine) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.ivLike = ivLike;
    this.ivOptions = ivOptions;
    this.linarCardInfo = linarCardInfo;
    this.linearEvaluation = linearEvaluation;
    this.linearOptions = linearOptions;
    this.linearPotintailData = linearPotintailData;
    this.progressEvaluation = progressEvaluation;
    this.ratingBar = ratingBar;
    this.selectSection = selectSection;
    this.tagSkills = tagSkills;
    this.tvCandidateName = tvCandidateName;
    this.tvCandidatePosition = tvCandidatePosition;
    this.tvCandidateScore = tvCandidateScore;
    this.tvCreatedBy = tvCreatedBy;
    this.tvCreatedByLabel = tvCreatedByLabel;
    this.tvCreatedOn = tvCreatedOn;
    this.tvCreatedOnLabel = tvCreatedOnLabel;
    this.tvCreatedOnPotintail = tvCreatedOnPotintail;
    this.tvEvaluationLabel = tvEvaluationLabel;
    this.tvEvaluationScore = tvEvaluationScore;
    this.tvExpectedLabel = tvExpectedLabel;
    this.tvExpectedSalary = tvExpectedSalary;
    this.tvLastMovedLabel = tvLastMovedLabel;
    this.tvModifiedDate = tvModifiedDate;
    this.tvReferdBy = tvReferdBy;
    this.tvRefredbyLabel = tvRefredbyLabel;
    this.tvStageName = tvStageName;
    this.tvStageNameLable = tvStageNameLable;
    this.viewStatusLine = viewStatusLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root's layout params come only
   * from the layout itself.
   */
  @NonNull
  public static ItemVacancyCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, while parent still supplies layout
   * params for the root. When attachToParent is true the root is added afterwards with addView.
   * That call is made on parent directly, so it must not be null in that case.
   */
  @NonNull
  public static ItemVacancyCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vacancy_candidate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a root that was added to parent is bound the same way
    // as a detached one.
    return bind(root);
  }

  /**
   * Checks thirty ids from bt_add through view_status_line, one after another. On the first id
   * with no view under rootView it stops and reports that id. With two missing views, for example
   * tag_skills and tv_stage_name, only tag_skills is reported because it is checked first.
   */
  @NonNull
  public static ItemVacancyCandidateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every null check breaks out of this block to the error path after it; falling through to the
    // return inside means no lookup failed.
    missingId: {
      id = R.id.bt_add;
      // The generic lookup returns the view as the declared type, and the cast happens at this
      // assignment, so a wrong widget class under an id throws ClassCastException here instead of
      // reaching the missing-view error.
      Button btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_options;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.linar_card_info;
      LinearLayout linarCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (linarCardInfo == null) {
        break missingId;
      }

      id = R.id.linear_evaluation;
      LinearLayout linearEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (linearEvaluation == null) {
        break missingId;
      }

      id = R.id.linear_options;
      LinearLayout linearOptions = ViewBindings.findChildViewById(rootView, id);
      if (linearOptions == null) {
        break missingId;
      }

      id = R.id.linear_potintail_data;
      LinearLayout linearPotintailData = ViewBindings.findChildViewById(rootView, id);
      if (linearPotintailData == null) {
        break missingId;
      }

      id = R.id.progress_evaluation;
      ProgressBar progressEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (progressEvaluation == null) {
        break missingId;
      }

      // This id is written in camelCase unlike the snake_case ids around it, and the R constant
      // follows the layout id exactly as written, so renaming it in the layout changes the
      // constant needed here.
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.select_section;
      CardView selectSection = ViewBindings.findChildViewById(rootView, id);
      if (selectSection == null) {
        break missingId;
      }

      id = R.id.tag_skills;
      // Typed as the custom TagView, so the view under tag_skills must be that class or a subclass
      // of it.
      TagView tagSkills = ViewBindings.findChildViewById(rootView, id);
      if (tagSkills == null) {
        break missingId;
      }

      id = R.id.tv_candidate_name;
      CustomTextview tvCandidateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCandidateName == null) {
        break missingId;
      }

      id = R.id.tv_candidate_position;
      CustomTextview tvCandidatePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCandidatePosition == null) {
        break missingId;
      }

      id = R.id.tv_candidate_score;
      CustomTextview tvCandidateScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCandidateScore == null) {
        break missingId;
      }

      id = R.id.tv_created_by;
      CustomTextview tvCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedBy == null) {
        break missingId;
      }

      id = R.id.tv_created_by_label;
      CustomTextview tvCreatedByLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedByLabel == null) {
        break missingId;
      }

      id = R.id.tv_created_on;
      CustomTextview tvCreatedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedOn == null) {
        break missingId;
      }

      id = R.id.tv_created_on_label;
      CustomTextview tvCreatedOnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedOnLabel == null) {
        break missingId;
      }

      id = R.id.tv_created_on_potintail;
      CustomTextview tvCreatedOnPotintail = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedOnPotintail == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_label;
      CustomTextview tvEvaluationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationLabel == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_score;
      CustomTextview tvEvaluationScore = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationScore == null) {
        break missingId;
      }

      id = R.id.tv_expected_label;
      CustomTextview tvExpectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedLabel == null) {
        break missingId;
      }

      id = R.id.tv_expected_salary;
      CustomTextview tvExpectedSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedSalary == null) {
        break missingId;
      }

      id = R.id.tv_last_moved_label;
      CustomTextview tvLastMovedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMovedLabel == null) {
        break missingId;
      }

      id = R.id.tv_modified_date;
      CustomTextview tvModifiedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvModifiedDate == null) {
        break missingId;
      }

      id = R.id.tv_referd_by;
      CustomTextview tvReferdBy = ViewBindings.findChildViewById(rootView, id);
      if (tvReferdBy == null) {
        break missingId;
      }

      id = R.id.tv_refredby_label;
      CustomTextview tvRefredbyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRefredbyLabel == null) {
        break missingId;
      }

      id = R.id.tv_stage_name;
      CustomTextview tvStageName = ViewBindings.findChildViewById(rootView, id);
      if (tvStageName == null) {
        break missingId;
      }

      id = R.id.tv_stage_name_lable;
      CustomTextview tvStageNameLable = ViewBindings.findChildViewById(rootView, id);
      if (tvStageNameLable == null) {
        break missingId;
      }

      id = R.id.view_status_line;
      // Declared as plain View, so any widget placed under view_status_line passes this check.
      View viewStatusLine = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusLine == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind needs a LinearLayout root; a root of another type
      // fails with ClassCastException even after all thirty lookups succeed.
      return new ItemVacancyCandidateBinding((LinearLayout) rootView, btAdd, ivLike, ivOptions,
          linarCardInfo, linearEvaluation, linearOptions, linearPotintailData, progressEvaluation,
          ratingBar, selectSection, tagSkills, tvCandidateName, tvCandidatePosition, tvCandidateScore,
          tvCreatedBy, tvCreatedByLabel, tvCreatedOn, tvCreatedOnLabel, tvCreatedOnPotintail,
          tvEvaluationLabel, tvEvaluationScore, tvExpectedLabel, tvExpectedSalary, tvLastMovedLabel,
          tvModifiedDate, tvReferdBy, tvRefredbyLabel, tvStageName, tvStageNameLable, viewStatusLine);
    }
    // Only a break reaches this point, so id still holds the id whose lookup failed.
    // getResourceName returns its full package:type/entry name, for example one ending in
    // id/tv_expected_salary when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException carrying the resource name, so
    // callers of bind or inflate get no checked exception to handle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
