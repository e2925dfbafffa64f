/*
 * Binds the eighteen required children of the interview_meeting_fragment layout to final fields
 * under a RelativeLayout root. The children are a CardView, image views, a LinearLayout, a
 * progress bar, a RecyclerView and text views. Both inflate overloads end in bind, which looks
 * each child up in a fixed order and calls the private constructor only when none is missing.
 * Otherwise bind throws, naming the first absent ID, so callers get either a fully populated
 * binding or an exception.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import ui.CustomViews.CustomTextview;

public final class InterviewMeetingFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot with its RelativeLayout type, so callers need no cast to use
   * RelativeLayout methods on the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView itemInterview;

  @NonNull
  public final ImageView ivAppliedLabel;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivShowResume;

  @NonNull
  public final ImageView ivVacancyImportant;

  @NonNull
  public final ImageView ivVacancyShare;

  @NonNull
  public final LinearLayout linearPostedOn;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rcMeeting;

  @NonNull
  public final CustomTextview tvCompany;

  @NonNull
  public final CustomTextview tvCompanyName;

  @NonNull
  public final CustomTextview tvDateTime;

  @NonNull
  public final CustomTextview tvDescription;

  @NonNull
  public final CustomTextview tvInterviewUsername;

  @NonNull
  public final CustomTextview tvMeeting;

  @NonNull
  public final CustomTextview tvMeetingLink;

  /**
   * The lookup result is cast to the declared type at assignment, so the view with this ID must be
   * a TextView or a subclass; otherwise bind fails with ClassCastException. The same holds for
   * every field here.
   */
  @NonNull
  public final TextView tvStatus;

  /**
   * Takes all nineteen references, the root plus eighteen children, in the order bind passes them.
   * Adding a view means changing the field list, this signature and the call in bind together.
   */
  private InterviewMeetingFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView itemInterview, @NonNull ImageView ivAppliedLabel,
      @NonNull ImageView ivForward, @NonNull ImageView ivMore, @NonNull ImageView ivShowResume,
      @NonNull ImageView ivVacancyImportant, @NonNull ImageView ivVacancyShare,
      @NonNull LinearLayout linearPostedOn, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rcMeeting, @NonNull CustomTextview tvCompany,
      @NonNull CustomTextview tvCompanyName, @NonNull CustomTextview tvDateTime,
      @NonNull CustomTextview tvDescription, @NonNull CustomTextview tvInterviewUsername,
      @NonNull CustomTextview tvMeeting, @NonNull CustomTextview tvMeetingLink,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.itemInterview = itemInterview;
    this.ivAppliedLabel = ivAppliedLabel;
    this.ivForward = ivForward;
    this.ivMore = ivMore;
    this.ivShowResume = ivShowResume;
    this.ivVacancyImportant = ivVacancyImportant;
    this.ivVacancyShare = ivVacancyShare;
    this.linearPostedOn = linearPostedOn;
    this.pbLoading = pbLoading;
    this.rcMeeting = rcMeeting;
    this.tvCompany = tvCompany;
    this.tvCompanyName = tvCompanyName;
    this.tvDateTime = tvDateTime;
    this.tvDescription = tvDescription;
    this.tvInterviewUsername = tvInterviewUsername;
    this.tvMeeting = tvMeeting;
    this.tvMeetingLink = tvMeetingLink;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received: the freshly inflated view when called through
    // inflate, or the caller's view when bind is used directly.
    return rootView;
  }

  @NonNull
  public static InterviewMeetingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewMeetingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return this layout's root rather than the
    // parent, which bind needs in order to search the right tree.
    View root = inflater.inflate(R.layout.interview_meeting_fragment, parent, false);
    // addView is reached only when attachToParent is true, and a null parent then throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so a failed lookup throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static InterviewMeetingFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each step stores its ID in id before the lookup, so when a lookup returns null the break
    // carries that ID to the error path. For example, if iv_more and tv_status are both missing,
    // iv_more is reached first, and the later fourteen lookups never run.
    missingId: {
      id = R.id.item_interview;
      CardView itemInterview = ViewBindings.findChildViewById(rootView, id);
      if (itemInterview == null) {
        break missingId;
      }

      id = R.id.ivAppliedLabel;
      ImageView ivAppliedLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivAppliedLabel == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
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

      id = R.id.iv_vacancy_important;
      ImageView ivVacancyImportant = ViewBindings.findChildViewById(rootView, id);
      if (ivVacancyImportant == null) {
        break missingId;
      }

      id = R.id.iv_vacancy_share;
      ImageView ivVacancyShare = ViewBindings.findChildViewById(rootView, id);
      if (ivVacancyShare == null) {
        break missingId;
      }

      id = R.id.linear_posted_on;
      LinearLayout linearPostedOn = ViewBindings.findChildViewById(rootView, id);
      if (linearPostedOn == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The RecyclerView is only found here, not configured; its adapter and layout manager are
      // left to whoever uses the binding.
      id = R.id.rc_meeting;
      RecyclerView rcMeeting = ViewBindings.findChildViewById(rootView, id);
      if (rcMeeting == null) {
        break missingId;
      }

      id = R.id.tv_company;
      CustomTextview tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      CustomTextview tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      CustomTextview tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_description;
      CustomTextview tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_interview_username;
      CustomTextview tvInterviewUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewUsername == null) {
        break missingId;
      }

      id = R.id.tv_meeting;
      CustomTextview tvMeeting = ViewBindings.findChildViewById(rootView, id);
      if (tvMeeting == null) {
        break missingId;
      }

      id = R.id.tv_meeting_link;
      CustomTextview tvMeetingLink = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingLink == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if bind was handed a root of another
      // type, after all eighteen lookups have already succeeded.
      return new InterviewMeetingFragmentBinding((RelativeLayout) rootView, itemInterview,
          ivAppliedLabel, ivForward, ivMore, ivShowResume, ivVacancyImportant, ivVacancyShare,
          linearPostedOn, pbLoading, rcMeeting, tvCompany, tvCompanyName, tvDateTime, tvDescription,
          tvInterviewUsername, tvMeeting, tvMeetingLink, tvStatus);
    }
    // The reported name is the full resource name, e.g. "com.landalin.vacancies:id/tv_status" when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a binding with null fields, keeps the non-null
    // annotations on the fields true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
