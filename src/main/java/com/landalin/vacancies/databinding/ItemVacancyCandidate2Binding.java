/*
 * Binds the views of the item_vacancy_candidate_2 layout into one holder of fourteen typed child
 * views. Callers either inflate the layout through an inflate method or pass an already inflated
 * root to bind. Both paths end in bind, which looks up each view by id in a fixed order and only
 * then calls the private constructor. If any lookup fails, no instance is made and bind throws, so
 * a holder that exists has every field set.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CircularImageView;
import ui.CustomViews.CustomTextview;
import ui.CustomViews.PultedItemLayout;

public final class ItemVacancyCandidate2Binding implements ViewBinding {
  /**
   * The root given to bind, kept private and exposed through getRoot so this holder can act as the
   * ViewBinding for the whole item.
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
  public final CircularImageView ivUserImage;

  @NonNull
  public final LinearLayout linearTags;

  @NonNull
  public final PultedItemLayout pultedCandidateCompanies;

  @NonNull
  public final PultedItemLayout pultedCandidateExpierence;

  @NonNull
  public final PultedItemLayout pultedInterviewsLocation;

  @NonNull
  public final PultedItemLayout pultedJobApplications;

  @NonNull
  public final CardView selectSection;

  @NonNull
  public final CustomTextview tvCandidateName;

  @NonNull
  public final CustomTextview tvCandidatePosition;

  @NonNull
  public final CustomTextview tvSourceLable;

  @NonNull
  public final View viewStatusLine;

  /**
   * Private so that bind is the only way to build an instance; bind passes a non-null value for
   * every argument because it leaves on the first missing view.
   */
  private ItemVacancyCandidate2Binding(@NonNull LinearLayout rootView, @NonNull Button btAdd,
      @NonNull ImageView ivLike, @NonNull ImageView ivOptions,
      @NonNull CircularImageView ivUserImage, @NonNull LinearLayout linearTags,
      @NonNull PultedItemLayout pultedCandidateCompanies,
      @NonNull PultedItemLayout pultedCandidateExpierence,
      @NonNull PultedItemLayout pultedInterviewsLocation,
      @NonNull PultedItemLayout pultedJobApplications, @NonNull CardView selectSection,
      @NonNull CustomTextview tvCandidateName, @NonNull CustomTextview tvCandidatePosition,
      @NonNull CustomTextview tvSourceLable, @NonNull View viewStatusLine) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.ivLike = ivLike;
    this.ivOptions = ivOptions;
    this.ivUserImage = ivUserImage;
    this.linearTags = linearTags;
    this.pultedCandidateCompanies = pultedCandidateCompanies;
    this.pultedCandidateExpierence = pultedCandidateExpierence;
    this.pultedInterviewsLocation = pultedInterviewsLocation;
    this.pultedJobApplications = pultedJobApplications;
    this.selectSection = selectSection;
    this.tvCandidateName = tvCandidateName;
    this.tvCandidatePosition = tvCandidatePosition;
    this.tvSourceLable = tvSourceLable;
    this.viewStatusLine = viewStatusLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; same as the
   * three-argument form with null and false.
   */
  @NonNull
  public static ItemVacancyCandidate2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater but attach is always false, so the root can take layout
   * params from parent without being added. Attaching, if asked for, happens afterwards through
   * addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemVacancyCandidate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vacancy_candidate_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups from bt_add to view_status_line and stops at the first id with no matching
   * view under rootView, so the order of the checks decides which id is reported when several are
   * missing.
   */
  @NonNull
  public static ItemVacancyCandidate2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A labeled block instead of nested ifs: each failed lookup breaks out to the shared error
    // path below, and reaching the return at its end means all fourteen views were found.
    missingId: {
      id = R.id.bt_add;
      // The found view is cast to the declared type at this assignment, so a layout with a
      // different widget class under bt_add fails here with ClassCastException, not with the
      // missing-view error.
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

      id = R.id.iv_userImage;
      CircularImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.linear_tags;
      LinearLayout linearTags = ViewBindings.findChildViewById(rootView, id);
      if (linearTags == null) {
        break missingId;
      }

      id = R.id.pulted_candidate_companies;
      PultedItemLayout pultedCandidateCompanies = ViewBindings.findChildViewById(rootView, id);
      if (pultedCandidateCompanies == null) {
        break missingId;
      }

      id = R.id.pulted_candidate_expierence;
      PultedItemLayout pultedCandidateExpierence = ViewBindings.findChildViewById(rootView, id);
      if (pultedCandidateExpierence == null) {
        break missingId;
      }

      id = R.id.pulted_interviews_location;
      PultedItemLayout pultedInterviewsLocation = ViewBindings.findChildViewById(rootView, id);
      if (pultedInterviewsLocation == null) {
        break missingId;
      }

      id = R.id.pulted_job_applications;
      PultedItemLayout pultedJobApplications = ViewBindings.findChildViewById(rootView, id);
      if (pultedJobApplications == null) {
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

      id = R.id.tv_candidate_position;
      CustomTextview tvCandidatePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCandidatePosition == null) {
        break missingId;
      }

      id = R.id.tv_source_lable;
      CustomTextview tvSourceLable = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceLable == null) {
        break missingId;
      }

      // Declared as a plain View, so any widget under view_status_line is accepted.
      id = R.id.view_status_line;
      View viewStatusLine = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusLine == null) {
        break missingId;
      }

      // rootView is cast, not searched, so the root must be a LinearLayout; any other root type
      // throws ClassCastException even when every child was found.
      return new ItemVacancyCandidate2Binding((LinearLayout) rootView, btAdd, ivLike, ivOptions,
          ivUserImage, linearTags, pultedCandidateCompanies, pultedCandidateExpierence,
          pultedInterviewsLocation, pultedJobApplications, selectSection, tvCandidateName,
          tvCandidatePosition, tvSourceLable, viewStatusLine);
    }
    // Reached only through a break, so id still holds the id of the failed lookup; getResourceName
    // gives the package:type/entry form, for example ending in id/iv_like when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
