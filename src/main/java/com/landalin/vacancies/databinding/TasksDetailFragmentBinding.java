/*
 * Binds the tasks_detail_fragment layout, a RelativeLayout root holding a CardView, four
 * ImageViews and nine CustomTextview fields, so a screen can fill them without its own lookups.
 * inflate builds the tree from that layout and hands the root to bind. bind resolves fourteen ids
 * one after another and stops at the first absent one. The private constructor runs only when
 * every lookup succeeds, so a returned binding never has a null field. The ids mix two spellings,
 * such as iv_more and ivPriority, and each must match the layout exactly.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class TasksDetailFragmentBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind; getRoot returns it narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView itemInterview;

  @NonNull
  public final ImageView ivAppliedLabel;

  @NonNull
  public final ImageView ivMore;

  /**
   * ivPriority and tvPriority are separate views with separate ids (R.id.ivPriority and
   * R.id.tvPriority); changing one does not touch the other.
   */
  @NonNull
  public final ImageView ivPriority;

  @NonNull
  public final ImageView ivVacancyShare;

  @NonNull
  public final CustomTextview tvAssignedBy;

  @NonNull
  public final CustomTextview tvAssignedDate;

  @NonNull
  public final CustomTextview tvCompanyName;

  @NonNull
  public final CustomTextview tvDueDate;

  @NonNull
  public final CustomTextview tvPriority;

  @NonNull
  public final CustomTextview tvStatus;

  @NonNull
  public final CustomTextview tvTaskDesc;

  @NonNull
  public final CustomTextview tvTaskName;

  @NonNull
  public final CustomTextview tvTaskUsername;

  private TasksDetailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView itemInterview, @NonNull ImageView ivAppliedLabel,
      @NonNull ImageView ivMore, @NonNull ImageView ivPriority, @NonNull ImageView ivVacancyShare,
      @NonNull CustomTextview tvAssignedBy, @NonNull CustomTextview tvAssignedDate,
      @NonNull CustomTextview tvCompanyName, @NonNull CustomTextview tvDueDate,
      @NonNull CustomTextview tvPriority, @NonNull CustomTextview tvStatus,
      @NonNull CustomTextview tvTaskDesc, @NonNull CustomTextview tvTaskName,
      @NonNull CustomTextview tvTaskUsername) {
    // Fields are assigned once here and never reassigned, so holding a binding keeps references to
    // the whole view tree for as long as the binding lives.
    this.rootView = rootView;
    this.itemInterview = itemInterview;
    this.ivAppliedLabel = ivAppliedLabel;
    this.ivMore = ivMore;
    this.ivPriority = ivPriority;
    this.ivVacancyShare = ivVacancyShare;
    this.tvAssignedBy = tvAssignedBy;
    this.tvAssignedDate = tvAssignedDate;
    this.tvCompanyName = tvCompanyName;
    this.tvDueDate = tvDueDate;
    this.tvPriority = tvPriority;
    this.tvStatus = tvStatus;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskName = tvTaskName;
    this.tvTaskUsername = tvTaskUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes from XML are ignored because there is no
   * container to generate params from.
   */
  @NonNull
  public static TasksDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasksDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind casts. With
    // attachToParent true the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.tasks_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasksDetailFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_interview;
      // Lookups run in declaration order, so when several views are absent the exception names
      // only the earliest; the later ones are never searched.
      CardView itemInterview = ViewBindings.findChildViewById(rootView, id);
      if (itemInterview == null) {
        break missingId;
      }

      // This id is spelled in camel case, unlike its neighbours; renaming it in the layout removes
      // the R.id field this line refers to.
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

      id = R.id.ivPriority;
      ImageView ivPriority = ViewBindings.findChildViewById(rootView, id);
      if (ivPriority == null) {
        break missingId;
      }

      id = R.id.iv_vacancy_share;
      ImageView ivVacancyShare = ViewBindings.findChildViewById(rootView, id);
      if (ivVacancyShare == null) {
        break missingId;
      }

      id = R.id.tv_assigned_by;
      // The generic return of findChildViewById is cast to CustomTextview on assignment, so a view
      // with this id of another type throws ClassCastException here rather than yielding null.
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

      id = R.id.tv_task_name;
      CustomTextview tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_username;
      CustomTextview tvTaskUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskUsername == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a RelativeLayout,
      // and that happens only after all fourteen child lookups have succeeded.
      return new TasksDetailFragmentBinding((RelativeLayout) rootView, itemInterview,
          ivAppliedLabel, ivMore, ivPriority, ivVacancyShare, tvAssignedBy, tvAssignedDate,
          tvCompanyName, tvDueDate, tvPriority, tvStatus, tvTaskDesc, tvTaskName,
          tvTaskUsername);
    }
    // For example, if every view up to tv_due_date is found but tvPriority is absent, the message
    // ends with "com.landalin.vacancies:id/tvPriority".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
