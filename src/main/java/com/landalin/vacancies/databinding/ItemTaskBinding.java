/*
 * Wraps the item_task layout: its CardView root is exposed twice, as getRoot and as itemInterview,
 * and fifteen required child views are found by id and held in final fields. Both inflate
 * overloads inflate against the optional parent, attach only when asked, and pass the root to
 * bind. bind performs every lookup in a fixed order and throws at the first one that comes back
 * empty, so a returned binding never has a null field. Id names mix styles, for example
 * R.id.ivAppliedLabel and R.id.tvPriority beside R.id.tv_status, and each must match the layout
 * exactly.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * itemInterview refers to the same CardView object as rootView, not to a child view.
   */
  @NonNull
  public final CardView itemInterview;

  @NonNull
  public final ImageView ivAppliedLabel;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPriority;

  @NonNull
  public final ImageView ivShowResume;

  @NonNull
  public final ImageView ivVacancyShare;

  @NonNull
  public final LinearLayout lnInterviewDetails;

  @NonNull
  public final CustomTextview tvAssignedBy;

  @NonNull
  public final CustomTextview tvAssignedDate;

  @NonNull
  public final CustomTextview tvCompanyName;

  @NonNull
  public final CustomTextview tvDueDate;

  @NonNull
  public final CustomTextview tvInterviewPosition;

  @NonNull
  public final CustomTextview tvInterviewUsername;

  @NonNull
  public final CustomTextview tvPriority;

  @NonNull
  public final CustomTextview tvStatus;

  @NonNull
  public final CustomTextview tvTaskDesc;

  /**
   * Private; only bind calls it, after all fifteen lookups have succeeded.
   */
  private ItemTaskBinding(@NonNull CardView rootView, @NonNull CardView itemInterview,
      @NonNull ImageView ivAppliedLabel, @NonNull ImageView ivMore, @NonNull ImageView ivPriority,
      @NonNull ImageView ivShowResume, @NonNull ImageView ivVacancyShare,
      @NonNull LinearLayout lnInterviewDetails, @NonNull CustomTextview tvAssignedBy,
      @NonNull CustomTextview tvAssignedDate, @NonNull CustomTextview tvCompanyName,
      @NonNull CustomTextview tvDueDate, @NonNull CustomTextview tvInterviewPosition,
      @NonNull CustomTextview tvInterviewUsername, @NonNull CustomTextview tvPriority,
      @NonNull CustomTextview tvStatus, @NonNull CustomTextview tvTaskDesc) {
    this.rootView = rootView;
    this.itemInterview = itemInterview;
    this.ivAppliedLabel = ivAppliedLabel;
    this.ivMore = ivMore;
    this.ivPriority = ivPriority;
    this.ivShowResume = ivShowResume;
    this.ivVacancyShare = ivVacancyShare;
    this.lnInterviewDetails = lnInterviewDetails;
    this.tvAssignedBy = tvAssignedBy;
    this.tvAssignedDate = tvAssignedDate;
    this.tvCompanyName = tvCompanyName;
    this.tvDueDate = tvDueDate;
    this.tvInterviewPosition = tvInterviewPosition;
    this.tvInterviewUsername = tvInterviewUsername;
    this.tvPriority = tvPriority;
    this.tvStatus = tvStatus;
    this.tvTaskDesc = tvTaskDesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the layout's own CardView root rather than the parent, which
    // bind needs for its casts.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView throws
      // ClassCastException ahead of any missing-view error. id is left unset here, which is
      // allowed because every break comes after an assignment to it.
      CardView itemInterview = (CardView) rootView;

      // Each lookup assigns id first, so at a break id holds the id that failed. Example: if
      // tv_company_name is missing, the eight lookups before it pass, id equals
      // R.id.tv_company_name, and the last six lookups are skipped.
      id = R.id.ivAppliedLabel;
      ImageView ivAppliedLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivAppliedLabel == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_priority;
      ImageView ivPriority = ViewBindings.findChildViewById(rootView, id);
      if (ivPriority == null) {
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
      // The view with this id must be a LinearLayout; the assignment casts the result, so any
      // other type throws ClassCastException.
      LinearLayout lnInterviewDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnInterviewDetails == null) {
        break missingId;
      }

      id = R.id.tv_assigned_by;
      CustomTextview tvAssignedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedBy == null) {
        break missingId;
      }

      id = R.id.tv_assigned_date;
      CustomTextview tvAssignedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedDate == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      CustomTextview tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      CustomTextview tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_interview_position;
      CustomTextview tvInterviewPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewPosition == null) {
        break missingId;
      }

      id = R.id.tv_interview_username;
      CustomTextview tvInterviewUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewUsername == null) {
        break missingId;
      }

      id = R.id.tvPriority;
      CustomTextview tvPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvPriority == null) {
        break missingId;
      }

      id = R.id.tv_status;
      CustomTextview tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_desc;
      CustomTextview tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the first two constructor arguments are the same
      // object.
      return new ItemTaskBinding((CardView) rootView, itemInterview, ivAppliedLabel, ivMore,
          ivPriority, ivShowResume, ivVacancyShare, lnInterviewDetails, tvAssignedBy,
          tvAssignedDate, tvCompanyName, tvDueDate, tvInterviewPosition, tvInterviewUsername,
          tvPriority, tvStatus, tvTaskDesc);
    }
    // The failing id is resolved to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
