/*
 * Binds the item_interview layout: a CardView root holding image views, a details container and
 * many text views, each looked up by id and kept in a public final field. Both inflate overloads
 * route to bind, which alone calls the private constructor and only after every lookup succeeds,
 * so no field of a returned binding is null. Each declared field type must match its widget in the
 * layout, because the generic lookup casts implicitly and a mismatch throws ClassCastException.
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

public final class ItemInterviewBinding implements ViewBinding {
  /**
   * Holds the root card; getRoot returns it, and it is the same object as itemInterview.
   */
  @NonNull
  private final CardView rootView;

  /**
   * bind does not look this up by id; it casts the root into it, so it is the same view as
   * getRoot().
   */
  @NonNull
  public final CardView itemInterview;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivShowResume;

  @NonNull
  public final ImageView ivVacancyShare;

  @NonNull
  public final LinearLayout lnInterviewDetails;

  @NonNull
  public final CustomTextview tvCandidateResume;

  @NonNull
  public final CustomTextview tvCompanyName;

  @NonNull
  public final CustomTextview tvCreatedBy;

  @NonNull
  public final CustomTextview tvInterviewDate;

  @NonNull
  public final CustomTextview tvInterviewDescription;

  @NonNull
  public final CustomTextview tvInterviewMedium;

  @NonNull
  public final CustomTextview tvInterviewPosition;

  @NonNull
  public final CustomTextview tvInterviewTime;

  @NonNull
  public final CustomTextview tvInterviewType;

  @NonNull
  public final CustomTextview tvInterviewUsername;

  /**
   * Unlike the neighbouring labels, this one is a plain TextView, and the layout widget must be
   * assignable to it.
   */
  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final CustomTextview tvStatusRight;

  /**
   * The constructor is private so that each instance comes from bind with views it has already
   * checked for null.
   */
  private ItemInterviewBinding(@NonNull CardView rootView, @NonNull CardView itemInterview,
      @NonNull ImageView ivMore, @NonNull ImageView ivShowResume,
      @NonNull ImageView ivVacancyShare, @NonNull LinearLayout lnInterviewDetails,
      @NonNull CustomTextview tvCandidateResume, @NonNull CustomTextview tvCompanyName,
      @NonNull CustomTextview tvCreatedBy, @NonNull CustomTextview tvInterviewDate,
      @NonNull CustomTextview tvInterviewDescription, @NonNull CustomTextview tvInterviewMedium,
      @NonNull CustomTextview tvInterviewPosition, @NonNull CustomTextview tvInterviewTime,
      @NonNull CustomTextview tvInterviewType, @NonNull CustomTextview tvInterviewUsername,
      @NonNull TextView tvStatus, @NonNull CustomTextview tvStatusRight) {
    this.rootView = rootView;
    this.itemInterview = itemInterview;
    this.ivMore = ivMore;
    this.ivShowResume = ivShowResume;
    this.ivVacancyShare = ivVacancyShare;
    this.lnInterviewDetails = lnInterviewDetails;
    this.tvCandidateResume = tvCandidateResume;
    this.tvCompanyName = tvCompanyName;
    this.tvCreatedBy = tvCreatedBy;
    this.tvInterviewDate = tvInterviewDate;
    this.tvInterviewDescription = tvInterviewDescription;
    this.tvInterviewMedium = tvInterviewMedium;
    this.tvInterviewPosition = tvInterviewPosition;
    this.tvInterviewTime = tvInterviewTime;
    this.tvInterviewType = tvInterviewType;
    this.tvInterviewUsername = tvInterviewUsername;
    this.tvStatus = tvStatus;
    this.tvStatusRight = tvStatusRight;
  }

  /**
   * The covariant return type gives callers the CardView without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is handed to addView.
   */
  @NonNull
  public static ItemInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the card from the parent's
    // layout params, while the add stays a separate, optional step.
    View root = inflater.inflate(R.layout.item_interview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an item_interview view inflated by any route and throws instead of returning a binding
   * with null fields.
   */
  @NonNull
  public static ItemInterviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-CardView root throws ClassCastException
      // before any missing id is reported.
      CardView itemInterview = (CardView) rootView;

      // id is assigned before each lookup so it names the failing view after a break. For example,
      // if iv_more and iv_show_resume are found but iv_vacancy_share is not, the error names
      // iv_vacancy_share and the remaining ids are never looked up.
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_show_resume;
      ImageView ivShowResume = ViewBindings.findChildViewById(rootView, id);
      if (ivShowResume == null) {
        break missingId;
      }

      id = R.id.iv_vacancy_share;
      ImageView ivVacancyShare = ViewBindings.findChildViewById(rootView, id);
      if (ivVacancyShare == null) {
        break missingId;
      }

      // This constant must match the container's id in the layout exactly; a mismatch makes bind
      // throw, naming this id.
      id = R.id.ln_interviewDetails;
      LinearLayout lnInterviewDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnInterviewDetails == null) {
        break missingId;
      }

      id = R.id.tv_candidate_resume;
      CustomTextview tvCandidateResume = ViewBindings.findChildViewById(rootView, id);
      if (tvCandidateResume == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      CustomTextview tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      // The id spelling here differs from the field name, and the layout must use this exact id
      // for the lookup to succeed.
      id = R.id.tv_createdBy;
      CustomTextview tvCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedBy == null) {
        break missingId;
      }

      id = R.id.tv_interview_date;
      CustomTextview tvInterviewDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewDate == null) {
        break missingId;
      }

      id = R.id.tv_interview_description;
      CustomTextview tvInterviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewDescription == null) {
        break missingId;
      }

      id = R.id.tv_interview_medium;
      CustomTextview tvInterviewMedium = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewMedium == null) {
        break missingId;
      }

      id = R.id.tv_interview_position;
      CustomTextview tvInterviewPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewPosition == null) {
        break missingId;
      }

      id = R.id.tv_interview_time;
      CustomTextview tvInterviewTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewTime == null) {
        break missingId;
      }

      id = R.id.tv_interview_type;
      CustomTextview tvInterviewType = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewType == null) {
        break missingId;
      }

      id = R.id.tv_interview_username;
      CustomTextview tvInterviewUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewUsername == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_right;
      CustomTextview tvStatusRight = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusRight == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed both as rootView and as
      // itemInterview.
      return new ItemInterviewBinding((CardView) rootView, itemInterview, ivMore, ivShowResume,
          ivVacancyShare, lnInterviewDetails, tvCandidateResume, tvCompanyName, tvCreatedBy,
          tvInterviewDate, tvInterviewDescription, tvInterviewMedium, tvInterviewPosition,
          tvInterviewTime, tvInterviewType, tvInterviewUsername, tvStatus, tvStatusRight);
    }
    // getResourceName converts the numeric id left over from the failed lookup into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled as NullPointerException, so no half-filled binding ever reaches the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
