/*
 * Binds the item_client_project layout to typed public fields: a CardView root plus fifteen
 * looked-up children, namely ten CustomTextview views, three ImageViews, one LinearLayout and one
 * plain TextView. Creation always passes through bind. The inflate overloads inflate the layout
 * detached, optionally add it to a parent, then call bind, which resolves every child by id in a
 * fixed order and passes the results to the private constructor. If any lookup returns null, bind
 * throws instead of building an instance, so a returned binding holds only non-null views.
 * itemInterview is the root itself rather than a child.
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

public final class ItemClientProjectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomTextview endDate;

  /**
   * Refers to the root CardView, not a nested card; bind fills it by casting rootView, so it is
   * identical to the object getRoot returns.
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
  public final LinearLayout lnProjectDetails;

  @NonNull
  public final CustomTextview startDate;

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

  /**
   * Only bind calls this, passing views that were each checked for null. Arguments are matched by
   * position, and many parameters share the CustomTextview type, so a reordered argument would
   * still compile and silently wire the wrong view to a field.
   */
  private ItemClientProjectBinding(@NonNull CardView rootView, @NonNull CustomTextview endDate,
      @NonNull CardView itemInterview, @NonNull ImageView ivMore, @NonNull ImageView ivShowResume,
      @NonNull ImageView ivVacancyShare, @NonNull LinearLayout lnProjectDetails,
      @NonNull CustomTextview startDate, @NonNull CustomTextview tvCandidateResume,
      @NonNull CustomTextview tvCreatedBy, @NonNull CustomTextview tvDesc,
      @NonNull CustomTextview tvInterviewDescription, @NonNull CustomTextview tvInterviewMedium,
      @NonNull CustomTextview tvInterviewType, @NonNull TextView tvStatus,
      @NonNull CustomTextview tvStatusRight, @NonNull CustomTextview tvUsername) {
    this.rootView = rootView;
    this.endDate = endDate;
    this.itemInterview = itemInterview;
    this.ivMore = ivMore;
    this.ivShowResume = ivShowResume;
    this.ivVacancyShare = ivVacancyShare;
    this.lnProjectDetails = lnProjectDetails;
    this.startDate = startDate;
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; attaching happens separately below
    // and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_client_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientProjectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with a single
    // break. id is written before each search, so after a break it identifies the child that was
    // not found.
    missingId: {
      id = R.id.endDate;
      CustomTextview endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, because findChildViewById looks
      // only below rootView. The cast fails with a ClassCastException if the root is not a
      // CardView. This step sets no id, so id still holds R.id.endDate here.
      CardView itemInterview = (CardView) rootView;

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

      id = R.id.ln_projectDetails;
      LinearLayout lnProjectDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnProjectDetails == null) {
        break missingId;
      }

      id = R.id.startDate;
      CustomTextview startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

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

      // Reaching this line means all fifteen lookups succeeded. The root is cast again here for
      // the rootView field, which gives the same object as itemInterview.
      return new ItemClientProjectBinding((CardView) rootView, endDate, itemInterview, ivMore,
          ivShowResume, ivVacancyShare, lnProjectDetails, startDate, tvCandidateResume, tvCreatedBy,
          tvDesc, tvInterviewDescription, tvInterviewMedium, tvInterviewType, tvStatus,
          tvStatusRight, tvUsername);
    }
    // For example, with tv_status absent from the layout, the search stops at that step, and the
    // message reads "Missing required view with ID: " followed by the resource name of tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
