/*
 * Binds the project detail layout, whose root is a SwipeRefreshLayout, and exposes sixteen views
 * as typed fields. inflate builds the tree from the layout resource and hands it to bind. bind
 * looks up fifteen children by ID in field order and throws a NullPointerException naming the
 * first ID it cannot find. The sixteenth field, swRefresh, is not looked up: it is the root
 * itself, taken by a cast, so it and getRoot return the same object.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class FragmentProjectDetailBinding implements ViewBinding {
  /**
   * Same object as swRefresh; both fields refer to the view passed to bind.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CustomTextview endDate;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivShowResume;

  @NonNull
  public final ImageView ivVacancyShare;

  @NonNull
  public final LinearLayout lnInterviewDetails;

  @NonNull
  public final CustomTextview startDate;

  /**
   * Not a child view: bind fills it by casting the root.
   */
  @NonNull
  public final SwipeRefreshLayout swRefresh;

  @NonNull
  public final CustomTextview tvCandidateResume;

  @NonNull
  public final CustomTextview tvCreatedBy;

  @NonNull
  public final CustomTextview tvDesc;

  @NonNull
  public final CustomTextview tvInterviewDescription;

  @NonNull
  public final CustomTextview tvInterviewMedium;

  @NonNull
  public final CustomTextview tvInterviewType;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final CustomTextview tvStatusRight;

  @NonNull
  public final CustomTextview tvUsername;

  private FragmentProjectDetailBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CustomTextview endDate, @NonNull ImageView ivMore, @NonNull ImageView ivShowResume,
      @NonNull ImageView ivVacancyShare, @NonNull LinearLayout lnInterviewDetails,
      @NonNull CustomTextview startDate, @NonNull SwipeRefreshLayout swRefresh,
      @NonNull CustomTextview tvCandidateResume, @NonNull CustomTextview tvCreatedBy,
      @NonNull CustomTextview tvDesc, @NonNull CustomTextview tvInterviewDescription,
      @NonNull CustomTextview tvInterviewMedium, @NonNull CustomTextview tvInterviewType,
      @NonNull TextView tvStatus, @NonNull CustomTextview tvStatusRight,
      @NonNull CustomTextview tvUsername) {
    this.rootView = rootView;
    this.endDate = endDate;
    this.ivMore = ivMore;
    this.ivShowResume = ivShowResume;
    this.ivVacancyShare = ivVacancyShare;
    this.lnInterviewDetails = lnInterviewDetails;
    this.startDate = startDate;
    this.swRefresh = swRefresh;
    this.tvCandidateResume = tvCandidateResume;
    this.tvCreatedBy = tvCreatedBy;
    this.tvDesc = tvDesc;
    this.tvInterviewDescription = tvInterviewDescription;
    this.tvInterviewMedium = tvInterviewMedium;
    this.tvInterviewType = tvInterviewType;
    this.tvStatus = tvStatus;
    this.tvStatusRight = tvStatusRight;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root, equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root itself; attachment is done
    // separately below, so bind never receives the parent.
    View root = inflater.inflate(R.layout.fragment_project_detail, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before looking it up, so a break leaves id naming the view
    // that was missing. The checks stop at the first absence: if both iv_more and tv_desc are
    // absent, only iv_more is reported.
    missingId: {
      id = R.id.endDate;
      CustomTextview endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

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

      id = R.id.ln_interviewDetails;
      LinearLayout lnInterviewDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnInterviewDetails == null) {
        break missingId;
      }

      id = R.id.startDate;
      CustomTextview startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // The refresh container is the root, so it is cast rather than searched for, and id is not
      // updated. A root of another type throws ClassCastException here, before the remaining
      // lookups run.
      SwipeRefreshLayout swRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tv_candidate_resume;
      CustomTextview tvCandidateResume = ViewBindings.findChildViewById(rootView, id);
      if (tvCandidateResume == null) {
        break missingId;
      }

      id = R.id.tv_createdBy;
      CustomTextview tvCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedBy == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      CustomTextview tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      id = R.id.tv_interview_type;
      CustomTextview tvInterviewType = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewType == null) {
        break missingId;
      }

      id = R.id.tv_status;
      // findChildViewById takes its return type from this variable, so a view with this ID that is
      // not a TextView fails with ClassCastException at this assignment rather than yielding null.
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_right;
      CustomTextview tvStatusRight = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusRight == null) {
        break missingId;
      }

      id = R.id.tv_username;
      CustomTextview tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only after all fifteen ID lookups succeed; the root is passed both as rootView and
      // as swRefresh.
      return new FragmentProjectDetailBinding((SwipeRefreshLayout) rootView, endDate, ivMore,
          ivShowResume, ivVacancyShare, lnInterviewDetails, startDate, swRefresh,
          tvCandidateResume, tvCreatedBy, tvDesc, tvInterviewDescription, tvInterviewMedium,
          tvInterviewType, tvStatus, tvStatusRight, tvUsername);
    }
    // Turns the numeric ID of the first missing view into its resource name for the message. A
    // wrong root type never reaches here, since the cast throws ClassCastException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
