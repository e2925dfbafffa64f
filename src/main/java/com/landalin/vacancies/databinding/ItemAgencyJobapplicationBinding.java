/*
 * Gives typed access to the twenty-seven child views of the item_agency_jobapplication layout,
 * whose root is a LinearLayout. The children include a FlowLayout, a RatingBarSvg, a nested
 * CardView, a plain View, one TextView and many CustomTextview fields. inflate builds the layout
 * and passes the root to bind. bind looks up each child by ID in a fixed order, breaks out at the
 * first one missing and throws a NullPointerException naming it. Only when all of them are found
 * does it call the private constructor, so a returned binding never holds a null field. Callers
 * read the public final fields directly and get the root through getRoot.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * @noinspection ALL
 */
public final class ItemAgencyJobapplicationBinding implements ViewBinding {
  /**
   * Top-level view of the layout; it is private and exposed only through getRoot, which returns it
   * with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowTags;

  @NonNull
  public final ImageView ivLinked;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final ImageView ivVacancyImage;

  @NonNull
  public final LinearLayout linarCardInfo;

  @NonNull
  public final LinearLayout linearVacancyDetails;

  @NonNull
  public final LinearLayout matchinScoreLinear;

  @NonNull
  public final RatingBarSvg ratingBar;

  /**
   * A CardView nested inside the root. It is distinct from rootView, which in this layout is a
   * LinearLayout.
   */
  @NonNull
  public final CardView selectSection;

  @NonNull
  public final CustomTextview tvCandidateName;

  @NonNull
  public final CustomTextview tvCandidateScore;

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

  /**
   * Typed as a plain TextView, unlike the CustomTextview fields around it, so only the TextView
   * API is available through it.
   */
  @NonNull
  public final TextView tvVacancyName;

  @NonNull
  public final CustomTextview tvValueFour;

  @NonNull
  public final CustomTextview tvValueOne;

  @NonNull
  public final CustomTextview tvValueThree;

  @NonNull
  public final CustomTextview tvValueTwo;

  /**
   * Typed as the base View class, so bind accepts any view class under this ID and only the View
   * API is available through the field.
   */
  @NonNull
  public final View viewStatusLine;

  /**
   * Private; bind calls it only after every one of the twenty-seven lookups returned a view, so
   * each argument is non-null.
   */
  private ItemAgencyJobapplicationBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flowTags, @NonNull ImageView ivLinked, @NonNull ImageView ivOptions,
      @NonNull ImageView ivVacancyImage, @NonNull LinearLayout linarCardInfo,
      @NonNull LinearLayout linearVacancyDetails, @NonNull LinearLayout matchinScoreLinear,
      @NonNull RatingBarSvg ratingBar, @NonNull CardView selectSection,
      @NonNull CustomTextview tvCandidateName, @NonNull CustomTextview tvCandidateScore,
      @NonNull CustomTextview tvEvaluationLabel, @NonNull CustomTextview tvEvaluationScore,
      @NonNull CustomTextview tvLableFour, @NonNull CustomTextview tvLableOne,
      @NonNull CustomTextview tvLableThree, @NonNull CustomTextview tvLableTwo,
      @NonNull CustomTextview tvLocation, @NonNull CustomTextview tvLocationValue,
      @NonNull CustomTextview tvMatchingScoreLabel, @NonNull CustomTextview tvUserStatus,
      @NonNull TextView tvVacancyName, @NonNull CustomTextview tvValueFour,
      @NonNull CustomTextview tvValueOne, @NonNull CustomTextview tvValueThree,
      @NonNull CustomTextview tvValueTwo, @NonNull View viewStatusLine) {
    this.rootView = rootView;
    this.flowTags = flowTags;
    this.ivLinked = ivLinked;
    this.ivOptions = ivOptions;
    this.ivVacancyImage = ivVacancyImage;
    this.linarCardInfo = linarCardInfo;
    this.linearVacancyDetails = linearVacancyDetails;
    this.matchinScoreLinear = matchinScoreLinear;
    this.ratingBar = ratingBar;
    this.selectSection = selectSection;
    this.tvCandidateName = tvCandidateName;
    this.tvCandidateScore = tvCandidateScore;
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
    this.tvVacancyName = tvVacancyName;
    this.tvValueFour = tvValueFour;
    this.tvValueOne = tvValueOne;
    this.tvValueThree = tvValueThree;
    this.tvValueTwo = tvValueTwo;
    this.viewStatusLine = viewStatusLine;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout methods without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left unattached and gets no layout params from a
   * container; the caller has to add it to a view group.
   */
  @NonNull
  public static ItemAgencyJobapplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgencyJobapplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit that container, while
    // attachToRoot false makes inflate return the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.item_agency_jobapplication, parent, false);
    // The root is attached only on request, and then parent must be non-null because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required child that cannot be found. It throws
   * ClassCastException if a view under one of these IDs has a different class, or if the root is
   * not a LinearLayout.
   */
  @NonNull
  public static ItemAgencyJobapplicationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its value survives a break and identifies the
    // failed lookup.
    int id;
    // Every lookup breaks out of this block on null. Falling off its end is therefore possible
    // only through a break, and the statement after the block always reports an error.
    missingId: {
      // Lookups run in this fixed order, and only the first miss is reported. With flowTags
      // present and ivLinked absent, id stays at R.id.ivLinked and later views are never searched.
      id = R.id.flowTags;
      // findChildViewById searches only the descendants of rootView and returns null for a root
      // that is not a ViewGroup; the result is cast implicitly to the declared type.
      FlowLayout flowTags = ViewBindings.findChildViewById(rootView, id);
      if (flowTags == null) {
        break missingId;
      }

      id = R.id.ivLinked;
      ImageView ivLinked = ViewBindings.findChildViewById(rootView, id);
      if (ivLinked == null) {
        break missingId;
      }

      id = R.id.iv_options;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.ivVacancyImage;
      ImageView ivVacancyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVacancyImage == null) {
        break missingId;
      }

      id = R.id.linar_card_info;
      LinearLayout linarCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (linarCardInfo == null) {
        break missingId;
      }

      id = R.id.linearVacancyDetails;
      LinearLayout linearVacancyDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearVacancyDetails == null) {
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
      // A view under this ID that is not a CardView fails the implicit cast here with
      // ClassCastException instead of reaching the missing-view path.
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

      id = R.id.tvVacancyName;
      // Declared as TextView, so a CustomTextview placed under this ID would still be accepted
      // here, provided that class extends TextView.
      TextView tvVacancyName = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancyName == null) {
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

      id = R.id.view_status_line;
      // Any view class matches this lookup, so here only a missing ID can fail.
      View viewStatusLine = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusLine == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a LinearLayout passes
      // every lookup and then fails with ClassCastException.
      return new ItemAgencyJobapplicationBinding((LinearLayout) rootView, flowTags, ivLinked,
          ivOptions, ivVacancyImage, linarCardInfo, linearVacancyDetails, matchinScoreLinear,
          ratingBar, selectSection, tvCandidateName, tvCandidateScore, tvEvaluationLabel,
          tvEvaluationScore, tvLableFour, tvLableOne, tvLableThree, tvLableTwo, tvLocation,
          tvLocationValue, tvMatchingScoreLabel, tvUserStatus, tvVacancyName, tvValueFour,
          tvValueOne, tvValueThree, tvValueTwo, viewStatusLine);
    }
    // Resolves the numeric ID to its resource name, for example
    // "com.landalin.vacancies:id/tv_user_status", so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the exception passes up through inflate to whatever code requested the
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
