/*
 * Binds the views of the item_vacancy_candidate_new layout to typed final fields, so callers reach
 * each view without doing their own lookups. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or pass an already inflated root straight to bind.
 * bind resolves all thirty-two child ids in a fixed order and calls the private constructor only
 * once every one has been found, so an instance never holds a null view. A layout that lacks any
 * of these ids fails with a NullPointerException naming the first absent id, and a root that is
 * not a LinearLayout fails on the cast.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;
import ui.CustomViews.FlowLayout;
import ui.CustomViews.RatingBarSvg;

/**
 * Each instance holds one inflated candidate item, and its fields are fixed at construction, so
 * pointing at different views means creating a new instance through bind.
 */
public final class ItemVacancyCandidateNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * typed LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAdd;

  @NonNull
  public final FlowLayout flowTags;

  @NonNull
  public final ImageView ivHandshake;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLinkedin;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final LinearLayout linarCardInfo;

  @NonNull
  public final LinearLayout linearOptions;

  @NonNull
  public final LinearLayout linearPotintailData;

  @NonNull
  public final LinearLayout matchinScoreLinear;

  @NonNull
  public final RatingBarSvg ratingBar;

  /**
   * The root must be a LinearLayout, and CardView is a FrameLayout subclass, so this card is never
   * the root itself, unlike the field of the same name in ItemVacancyLocationBinding.
   */
  @NonNull
  public final CardView selectSection;

  @NonNull
  public final CustomTextview tvCandidateName;

  @NonNull
  public final CustomTextview tvCandidateScore;

  /**
   * The only text field typed as a plain TextView, so bind accepts any TextView class under
   * tv_comments, while the other text fields need CustomTextview.
   */
  @NonNull
  public final TextView tvComments;

  @NonNull
  public final CustomTextview tvEvaluationLabel;

  @NonNull
  public final CustomTextview tvEvaluationScore;

  @NonNull
  public final CustomTextview tvLableFour;

  @NonNull
  public final CustomTextview tvLableOne;

  @NonNull
  public final CustomTextview tvLableThree;

  @NonNull
  public final CustomTextview tvLableTwo;

  @NonNull
  public final CustomTextview tvLocation;

  @NonNull
  public final CustomTextview tvLocationValue;

  @NonNull
  public final CustomTextview tvMatchingScoreLabel;

  @NonNull
  public final CustomTextview tvUserStatus;

  @NonNull
  public final CustomTextview tvValueFour;

  @NonNull
  public final CustomTextview tvValueOne;

  @NonNull
  public final CustomTextview tvValueThree;

  @NonNull
  public final CustomTextview tvValueTwo;

  @NonNull
  public final View viewFavouriteDivider;

  @NonNull
  public final View viewHandshakeDivider;

  @NonNull
  public final View viewStatusLine;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * argument for null; many arguments share the CustomTextview type, so swapping two of them in
   * bind's call would still compile and would bind the wrong views without any error.
   */
  private ItemVacancyCandidateNewBinding(@NonNull LinearLayout rootView, @NonNull Button btAdd,
      @NonNull FlowLayout flowTags, @NonNull ImageView ivHandshake, @NonNull ImageView ivLike,
      @NonNull ImageView ivLinkedin, @NonNull ImageView ivOptions,
      @NonNull LinearLayout linarCardInfo, @NonNull LinearLayout linearOptions,
      @NonNull LinearLayout linearPotintailData, @NonNull LinearLayout matchinScoreLinear,
      @NonNull RatingBarSvg ratingBar, @NonNull CardView selectSection,
      @NonNull CustomTextview tvCandidateName, @NonNull CustomTextview tvCandidateScore,
      @NonNull TextView tvComments, @NonNull CustomTextview tvEvaluationLabel,
      @NonNull CustomTextview tvEvaluationScore, @NonNull CustomTextview tvLableFour,
      @NonNull CustomTextview tvLableOne, @NonNull CustomTextview tvLableThree,
      @NonNull CustomTextview tvLableTwo, @NonNull CustomTextview tvLocation,
      @NonNull CustomTextview tvLocationValue, @NonNull CustomTextview tvMatchingScoreLabel,
      @NonNull CustomTextview tvUserStatus, @NonNull CustomTextview tvValueFour,
      @NonNull CustomTextview tvValueOne, @NonNull CustomTextview tvValueThree,
      @NonNull CustomTextview tvValueTwo, @NonNull View viewFavouriteDivider,
      @NonNull View viewHandshakeDivider, @NonNull View viewStatusLine) {
    // Plain assignments with no lookup or check, because bind has done both before calling.
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.flowTags = flowTags;
    this.ivHandshake = ivHandshake;
    this.ivLike = ivLike;
    this.ivLinkedin = ivLinkedin;
    this.ivOptions = ivOptions;
    this.linarCardInfo = linarCardInfo;
    this.linearOptions = linearOptions;
    this.linearPotintailData = linearPotintailData;
    this.matchinScoreLinear = matchinScoreLinear;
    this.ratingBar = ratingBar;
    this.selectSection = selectSection;
    this.tvCandidateName = tvCandidateName;
    this.tvCandidateScore = tvCandidateScore;
    this.tvComments = tvComments;
    this.tvEvaluationLabel = tvEvaluationLabel;
    this.tvEvaluationScore = tvEvaluationScore;
    this.tvLableFour = tvLableFour;
    this.tvLableOne = tvLableOne;
    this.tvLableThree = tvLableThree;
    this.tvLableTwo = tvLableTwo;
    this.tvLocation = tvLocation;
    this.tvLocationValue = tvLocationValue;
    this.tvMatchingScoreLabel = tvMatchingScoreLabel;
    this.tvUserStatus = tvUserStatus;
    this.tvValueFour = tvValueFour;
    this.tvValueOne = tvValueOne;
    this.tvValueThree = tvValueThree;
    this.tvValueTwo = tvValueTwo;
    this.viewFavouriteDivider = viewFavouriteDivider;
    this.viewHandshakeDivider = viewHandshakeDivider;
    this.viewStatusLine = viewStatusLine;
  }

  /**
   * Returns the same root instance for the life of the binding; the LinearLayout return type saves
   * callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no layout parameters from a container are
   * created for the root, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ItemVacancyCandidateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static ItemVacancyCandidateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested, so the inflater uses parent only to build
    // matching layout parameters and returns the inflated item itself rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.item_vacancy_candidate_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout that is missing an id throws after its root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Checks the ids in the order written and stops at the first one that is absent, so only that id
   * is reported even if several are missing.
   */
  @NonNull
  public static ItemVacancyCandidateNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, when the break below runs, it still names the view
      // that was not found.
      id = R.id.bt_add;
      // findChildViewById is generic, so this assignment carries an implicit cast: a view of a
      // different class under bt_add throws ClassCastException instead of counting as missing.
      Button btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.flowTags;
      FlowLayout flowTags = ViewBindings.findChildViewById(rootView, id);
      if (flowTags == null) {
        break missingId;
      }

      id = R.id.iv_handshake;
      ImageView ivHandshake = ViewBindings.findChildViewById(rootView, id);
      if (ivHandshake == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_linkedin;
      ImageView ivLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkedin == null) {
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

      id = R.id.matchinScoreLinear;
      LinearLayout matchinScoreLinear = ViewBindings.findChildViewById(rootView, id);
      if (matchinScoreLinear == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBarSvg ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.select_section;
      CardView selectSection = ViewBindings.findChildViewById(rootView, id);
      if (selectSection == null) {
        break missingId;
      }

      id = R.id.tv_candidate_name;
      CustomTextview tvCandidateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCandidateName == null) {
        break missingId;
      }

      id = R.id.tv_candidate_score;
      CustomTextview tvCandidateScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCandidateScore == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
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

      id = R.id.tv_lable_four;
      CustomTextview tvLableFour = ViewBindings.findChildViewById(rootView, id);
      if (tvLableFour == null) {
        break missingId;
      }

      id = R.id.tv_lable_one;
      CustomTextview tvLableOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLableOne == null) {
        break missingId;
      }

      id = R.id.tv_lable_three;
      CustomTextview tvLableThree = ViewBindings.findChildViewById(rootView, id);
      if (tvLableThree == null) {
        break missingId;
      }

      id = R.id.tv_lable_two;
      CustomTextview tvLableTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLableTwo == null) {
        break missingId;
      }

      id = R.id.tv_location;
      CustomTextview tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_value;
      CustomTextview tvLocationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationValue == null) {
        break missingId;
      }

      id = R.id.tv_matching_score_label;
      CustomTextview tvMatchingScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchingScoreLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_status;
      CustomTextview tvUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUserStatus == null) {
        break missingId;
      }

      id = R.id.tv_value_four;
      CustomTextview tvValueFour = ViewBindings.findChildViewById(rootView, id);
      if (tvValueFour == null) {
        break missingId;
      }

      id = R.id.tv_value_one;
      CustomTextview tvValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvValueOne == null) {
        break missingId;
      }

      id = R.id.tv_value_three;
      CustomTextview tvValueThree = ViewBindings.findChildViewById(rootView, id);
      if (tvValueThree == null) {
        break missingId;
      }

      id = R.id.tv_value_two;
      CustomTextview tvValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTwo == null) {
        break missingId;
      }

      id = R.id.view_favourite_divider;
      View viewFavouriteDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewFavouriteDivider == null) {
        break missingId;
      }

      id = R.id.view_handshake_divider;
      View viewHandshakeDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewHandshakeDivider == null) {
        break missingId;
      }

      id = R.id.view_status_line;
      View viewStatusLine = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusLine == null) {
        break missingId;
      }

      // Reached only after all thirty-two lookups returned non-null, which is what makes every
      // @NonNull field hold in practice; the LinearLayout cast here is where any other type of
      // root fails.
      return new ItemVacancyCandidateNewBinding((LinearLayout) rootView, btAdd, flowTags,
          ivHandshake, ivLike, ivLinkedin, ivOptions, linarCardInfo, linearOptions,
          linearPotintailData, matchinScoreLinear, ratingBar, selectSection, tvCandidateName,
          tvCandidateScore, tvComments, tvEvaluationLabel, tvEvaluationScore, tvLableFour,
          tvLableOne, tvLableThree, tvLableTwo, tvLocation, tvLocationValue, tvMatchingScoreLabel,
          tvUserStatus, tvValueFour, tvValueOne, tvValueThree, tvValueTwo, viewFavouriteDivider,
          viewHandshakeDivider, viewStatusLine);
    }
    // Reached only through a break; getResourceName turns the int id back into its
    // package:type/entry name. For example, if every view up to tv_candidate_score is found but
    // tv_comments is not, id still holds R.id.tv_comments, and the message ends in id/tv_comments.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a layout that doesn't match fails at bind
    // time and not on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
