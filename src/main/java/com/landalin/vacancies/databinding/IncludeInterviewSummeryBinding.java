/*
 * Binds include_interview_summery, whose CardView root holds an experience container, three
 * PultedItemLayout rows and a position/location text. The root is exposed twice, as the root view
 * and as summerySection. bind checks the children in field order and builds the object only when
 * every one is found. The first ID missing in that order is named in the thrown exception.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;
import ui.CustomViews.PultedItemLayout;

public final class IncludeInterviewSummeryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout lnInterviewCandidateExperience;

  @NonNull
  public final PultedItemLayout pultedCandiateCompanies;

  @NonNull
  public final PultedItemLayout pultedCandiateCurrentWork;

  @NonNull
  public final PultedItemLayout pultedCandidateExpierence;

  @NonNull
  public final CardView summerySection;

  @NonNull
  public final CustomTextview tvPositionLocation;

  private IncludeInterviewSummeryBinding(@NonNull CardView rootView,
      @NonNull LinearLayout lnInterviewCandidateExperience,
      @NonNull PultedItemLayout pultedCandiateCompanies,
      @NonNull PultedItemLayout pultedCandiateCurrentWork,
      @NonNull PultedItemLayout pultedCandidateExpierence, @NonNull CardView summerySection,
      @NonNull CustomTextview tvPositionLocation) {
    this.rootView = rootView;
    this.lnInterviewCandidateExperience = lnInterviewCandidateExperience;
    this.pultedCandiateCompanies = pultedCandiateCompanies;
    this.pultedCandiateCurrentWork = pultedCandiateCurrentWork;
    this.pultedCandidateExpierence = pultedCandidateExpierence;
    this.summerySection = summerySection;
    this.tvPositionLocation = tvPositionLocation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInterviewSummeryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInterviewSummeryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. When attachToParent is true, addView
    // attaches the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.include_interview_summery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInterviewSummeryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID before searching, so a break leaves id at the failed view. If the
    // three PultedItemLayout rows are absent, only pulted_candiate_companies is reported, because
    // the others are never searched.
    missingId: {
      id = R.id.ln_interview_candidate_experience;
      LinearLayout lnInterviewCandidateExperience = ViewBindings.findChildViewById(rootView, id);
      if (lnInterviewCandidateExperience == null) {
        break missingId;
      }

      id = R.id.pulted_candiate_companies;
      PultedItemLayout pultedCandiateCompanies = ViewBindings.findChildViewById(rootView, id);
      if (pultedCandiateCompanies == null) {
        break missingId;
      }

      id = R.id.pulted_candiate_current_work;
      PultedItemLayout pultedCandiateCurrentWork = ViewBindings.findChildViewById(rootView, id);
      if (pultedCandiateCurrentWork == null) {
        break missingId;
      }

      id = R.id.pulted_candidate_expierence;
      PultedItemLayout pultedCandidateExpierence = ViewBindings.findChildViewById(rootView, id);
      if (pultedCandidateExpierence == null) {
        break missingId;
      }

      // summerySection is the root itself, which the child lookup does not cover, so it is taken
      // by casting rootView rather than by searching. A non-CardView root fails here, before
      // tv_position_location is checked.
      CardView summerySection = (CardView) rootView;

      id = R.id.tv_position_location;
      CustomTextview tvPositionLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionLocation == null) {
        break missingId;
      }

      // rootView and summerySection refer to the same CardView, so both fields observe any change
      // made through either.
      return new IncludeInterviewSummeryBinding((CardView) rootView,
          lnInterviewCandidateExperience, pultedCandiateCompanies, pultedCandiateCurrentWork,
          pultedCandidateExpierence, summerySection, tvPositionLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
