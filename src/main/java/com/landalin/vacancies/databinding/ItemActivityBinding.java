/*
 * Binds the views of the item_activity layout to typed fields, so callers can reach each view
 * without their own lookups. Callers either inflate the layout through one of the two inflate
 * methods, which hand the new tree to bind, or pass an already inflated tree straight to bind.
 * bind looks up every required child ID in a fixed order. Only when all of them are present does
 * it call the private constructor, which stores each view in a final field. The first absent ID
 * aborts with a NullPointerException that names it; a built binding keeps no state beyond these
 * references.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;
import ui.CustomViews.FixRecyclerView;
import ui.CustomViews.RatingBarSvg;

/**
 * Holds one reference per view of the layout. Every field is final and set only by the
 * constructor, so a binding always reflects the single tree passed to bind and is never pointed at
 * another one.
 */
public final class ItemActivityBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the passed root to RelativeLayout, so the
   * layout's top element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so the element carrying interview_view can be any View subclass without
   * breaking the lookup.
   */
  @NonNull
  public final View interviewView;

  @NonNull
  public final CardView itemCommentAttachment;

  @NonNull
  public final CardView itemEmail;

  @NonNull
  public final CardView itemInterview;

  @NonNull
  public final CardView itemLinkedIn;

  @NonNull
  public final CardView itemRating;

  @NonNull
  public final CardView itemTask;

  @NonNull
  public final ImageView ivMoreAttachment;

  @NonNull
  public final ImageView ivMoreEmail;

  @NonNull
  public final ImageView ivMoreInterviewDetail;

  @NonNull
  public final ImageView ivMoreRating;

  @NonNull
  public final ImageView ivMoreTaskDetail;

  @NonNull
  public final LinearLayout llAttachment;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llMeetingLink;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llStage;

  @NonNull
  public final LinearLayout lnInterviewDetails;

  /**
   * A different class from the plain RecyclerView held in recyclerView. The layout element for
   * rc_attachements must really be a FixRecyclerView, or the typed lookup in bind fails.
   */
  @NonNull
  public final FixRecyclerView rcAttachements;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as RatingBarSvg, so the rt_score element in the layout must be that class or a subclass
   * of it.
   */
  @NonNull
  public final RatingBarSvg rtScore;

  @NonNull
  public final LinearLayout summerySection;

  @NonNull
  public final CustomTextview tvCommentDateAttachment;

  @NonNull
  public final CustomTextview tvCommentDesc;

  @NonNull
  public final CustomTextview tvCommentNameAttachment;

  @NonNull
  public final CustomTextview tvDate;

  @NonNull
  public final CustomTextview tvDesc;

  @NonNull
  public final CustomTextview tvEmailDateTime;

  @NonNull
  public final CustomTextview tvEmailDescription;

  @NonNull
  public final CustomTextview tvEmailSendTo;

  @NonNull
  public final CustomTextview tvEmailSubject;

  @NonNull
  public final CustomTextview tvEmailUsername;

  @NonNull
  public final CustomTextview tvEndTime;

  @NonNull
  public final CustomTextview tvInterviewDateTime;

  @NonNull
  public final CustomTextview tvInterviewDescription;

  @NonNull
  public final CustomTextview tvInterviewMedium;

  @NonNull
  public final CustomTextview tvInterviewUsername;

  @NonNull
  public final CustomTextview tvMeetingLink;

  @NonNull
  public final CustomTextview tvName;

  @NonNull
  public final CustomTextview tvPriority;

  @NonNull
  public final CustomTextview tvRatingDate;

  @NonNull
  public final CustomTextview tvRatingDesc;

  @NonNull
  public final CustomTextview tvRatingUsername;

  @NonNull
  public final CustomTextview tvScore;

  @NonNull
  public final CustomTextview tvStage;

  @NonNull
  public final CustomTextview tvStageName;

  @NonNull
  public final CustomTextview tvStartTime;

  @NonNull
  public final CustomTextview tvStatus;

  @NonNull
  public final CustomTextview tvTaskDateTime;

  @NonNull
  public final CustomTextview tvTaskDueDate;

  @NonNull
  public final CustomTextview tvTaskOwner;

  @NonNull
  public final CustomTextview tvTaskPriority;

  @NonNull
  public final CustomTextview tvTaskStatus;

  @NonNull
  public final CustomTextview tvTaskUsername;

  @NonNull
  public final CustomTextview tvTasksDescription;

  /**
   * Private, so bind is the only way to get a binding. It receives views that bind has already
   * checked for null, and it only copies references, with no lookups or checks of its own.
   * Argument order must match the call in bind. Many parameters share the CustomTextview type, so
   * a swapped pair would still compile but bind each field to the wrong view.
   */
  private ItemActivityBinding(@NonNull RelativeLayout rootView, @NonNull View interviewView,
      @NonNull CardView itemCommentAttachment, @NonNull CardView itemEmail,
      @NonNull CardView itemInterview, @NonNull CardView itemLinkedIn,
      @NonNull CardView itemRating, @NonNull CardView itemTask, @NonNull ImageView ivMoreAttachment,
      @NonNull ImageView ivMoreEmail, @NonNull ImageView ivMoreInterviewDetail,
      @NonNull ImageView ivMoreRating, @NonNull ImageView ivMoreTaskDetail,
      @NonNull LinearLayout llAttachment, @NonNull LinearLayout llComments,
      @NonNull LinearLayout llMeetingLink, @NonNull LinearLayout llRating,
      @NonNull LinearLayout llScore, @NonNull LinearLayout llStage,
      @NonNull LinearLayout lnInterviewDetails, @NonNull FixRecyclerView rcAttachements,
      @NonNull RecyclerView recyclerView, @NonNull RatingBarSvg rtScore,
      @NonNull LinearLayout summerySection, @NonNull CustomTextview tvCommentDateAttachment,
      @NonNull CustomTextview tvCommentDesc, @NonNull CustomTextview tvCommentNameAttachment,
      @NonNull CustomTextview tvDate, @NonNull CustomTextview tvDesc,
      @NonNull CustomTextview tvEmailDateTime, @NonNull CustomTextview tvEmailDescription,
      @NonNull CustomTextview tvEmailSendTo, @NonNull CustomTextview tvEmailSubject,
      @NonNull CustomTextview tvEmailUsername, @NonNull CustomTextview tvEndTime,
      @NonNull CustomTextview tvInterviewDateTime, @NonNull CustomTextview tvInterviewDescription,
      @NonNull CustomTextview tvInterviewMedium, @NonNull CustomTextview tvInterviewUsername,
      @NonNull CustomTextview tvMeetingLink, @NonNull CustomTextview tvName,
      @NonNull CustomTextview tvPriority, @NonNull CustomTextview tvRatingDate,
      @NonNull CustomTextview tvRatingDesc, @NonNull CustomTextview tvRatingUsername,
      @NonNull CustomTextview tvScore, @NonNull CustomTextview tvStage,
      @NonNull CustomTextview tvStageName, @NonNull CustomTextview tvStartTime,
      @NonNull CustomTextview tvStatus, @NonNull CustomTextview tvTaskDateTime,
      @NonNull CustomTextview tvTaskDueDate, @NonNull CustomTextview tvTaskOwner,
      @NonNull CustomTextview tvTaskPriority, @NonNull CustomTextview tvTaskStatus,
      @NonNull CustomTextview tvTaskUsername, @NonNull CustomTextview tvTasksDescription) {
    this.rootView = rootView;
    this.interviewView = interviewView;
    this.itemCommentAttachment = itemCommentAttachment;
    this.itemEmail = itemEmail;
    this.itemInterview = itemInterview;
    this.itemLinkedIn = itemLinkedIn;
    this.itemRating = itemRating;
    this.itemTask = itemTask;
    this.ivMoreAttachment = ivMoreAttachment;
    this.ivMoreEmail = ivMoreEmail;
    this.ivMoreInterviewDetail = ivMoreInterviewDetail;
    this.ivMoreRating = ivMoreRating;
    this.ivMoreTaskDetail = ivMoreTaskDetail;
    this.llAttachment = llAttachment;
    this.llComments = llComments;
    this.llMeetingLink = llMeetingLink;
    this.llRating = llRating;
    this.llScore = llScore;
    this.llStage = llStage;
    this.lnInterviewDetails = lnInterviewDetails;
    this.rcAttachements = rcAttachements;
    this.recyclerView = recyclerView;
    this.rtScore = rtScore;
    this.summerySection = summerySection;
    this.tvCommentDateAttachment = tvCommentDateAttachment;
    this.tvCommentDesc = tvCommentDesc;
    this.tvCommentNameAttachment = tvCommentNameAttachment;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvEmailDateTime = tvEmailDateTime;
    this.tvEmailDescription = tvEmailDescription;
    this.tvEmailSendTo = tvEmailSendTo;
    this.tvEmailSubject = tvEmailSubject;
    this.tvEmailUsername = tvEmailUsername;
    this.tvEndTime = tvEndTime;
    this.tvInterviewDateTime = tvInterviewDateTime;
    this.tvInterviewDescription = tvInterviewDescription;
    this.tvInterviewMedium = tvInterviewMedium;
    this.tvInterviewUsername = tvInterviewUsername;
    this.tvMeetingLink = tvMeetingLink;
    this.tvName = tvName;
    this.tvPriority = tvPriority;
    this.tvRatingDate = tvRatingDate;
    this.tvRatingDesc = tvRatingDesc;
    this.tvRatingUsername = tvRatingUsername;
    this.tvScore = tvScore;
    this.tvStage = tvStage;
    this.tvStageName = tvStageName;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
    this.tvTaskDateTime = tvTaskDateTime;
    this.tvTaskDueDate = tvTaskDueDate;
    this.tvTaskOwner = tvTaskOwner;
    this.tvTaskPriority = tvTaskPriority;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTaskUsername = tvTaskUsername;
    this.tvTasksDescription = tvTasksDescription;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast. The result is
   * the same object that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no LayoutParams from a
   * parent, and the caller must supply them when it later adds the view somewhere.
   */
  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent is used only so the inflater can build LayoutParams for
   * the root; adding the view stays with the caller. When it is true, the root is also added to
   * parent before binding.
   */
  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. Attaching inside
    // inflate would make it return parent rather than the layout's root, and bind needs the
    // layout's own root to cast it and search beneath it.
    View root = inflater.inflate(R.layout.item_activity, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView. If a lookup then fails, the exception is thrown while root is already a
    // child of parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout holding all 56 required IDs, not only one
   * inflated above. Each lookup searches below rootView. The first ID that yields null ends the
   * search, so when several views are missing, only the earliest in this order is reported. For
   * example, with both item_email and tv_name absent, the message names item_email.
   */
  @NonNull
  public static ItemActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the code after the block can still read the last
    // ID tried.
    int id;
    // Works like a chain of nested null checks. Any break missingId skips the return at the end of
    // the block and lands on the throw below it. The label and the later String missingId do not
    // clash, because labels live in a separate namespace from variables.
    missingId: {
      // Each step sets id before the lookup. If interview_view is absent, id still equals
      // R.id.interview_view at the break, and that is the name the exception reports.
      id = R.id.interview_view;
      View interviewView = ViewBindings.findChildViewById(rootView, id);
      if (interviewView == null) {
        break missingId;
      }

      id = R.id.item_comment_attachment;
      CardView itemCommentAttachment = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentAttachment == null) {
        break missingId;
      }

      id = R.id.item_email;
      CardView itemEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemEmail == null) {
        break missingId;
      }

      id = R.id.item_interview;
      CardView itemInterview = ViewBindings.findChildViewById(rootView, id);
      if (itemInterview == null) {
        break missingId;
      }

      // The ID is spelled item_linkedIn, with a capital I. Renaming it in the layout XML requires
      // the same change here.
      id = R.id.item_linkedIn;
      CardView itemLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (itemLinkedIn == null) {
        break missingId;
      }

      id = R.id.item_rating;
      CardView itemRating = ViewBindings.findChildViewById(rootView, id);
      if (itemRating == null) {
        break missingId;
      }

      id = R.id.item_task;
      CardView itemTask = ViewBindings.findChildViewById(rootView, id);
      if (itemTask == null) {
        break missingId;
      }

      id = R.id.iv_more_attachment;
      ImageView ivMoreAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAttachment == null) {
        break missingId;
      }

      id = R.id.iv_more_email;
      ImageView ivMoreEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreEmail == null) {
        break missingId;
      }

      id = R.id.iv_more_interview_detail;
      ImageView ivMoreInterviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreInterviewDetail == null) {
        break missingId;
      }

      id = R.id.iv_more_rating;
      ImageView ivMoreRating = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreRating == null) {
        break missingId;
      }

      id = R.id.iv_more_task_detail;
      ImageView ivMoreTaskDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTaskDetail == null) {
        break missingId;
      }

      id = R.id.ll_attachment;
      LinearLayout llAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAttachment == null) {
        break missingId;
      }

      id = R.id.ll_comments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.ll_meeting_link;
      LinearLayout llMeetingLink = ViewBindings.findChildViewById(rootView, id);
      if (llMeetingLink == null) {
        break missingId;
      }

      id = R.id.ll_rating;
      LinearLayout llRating = ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      // This ID is the camel-case llScore, while the neighbouring LinearLayout IDs are snake case,
      // such as ll_rating and ll_stage.
      id = R.id.llScore;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.ll_stage;
      LinearLayout llStage = ViewBindings.findChildViewById(rootView, id);
      if (llStage == null) {
        break missingId;
      }

      // The ID mixes styles as ln_interviewDetails, and its prefix is ln, not ll. The field name
      // alone does not show this XML ID.
      id = R.id.ln_interviewDetails;
      LinearLayout lnInterviewDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnInterviewDetails == null) {
        break missingId;
      }

      id = R.id.rc_attachements;
      // The generic lookup result is cast to the declared local type. If the layout holds another
      // class under rc_attachements, this line throws ClassCastException instead of reaching the
      // missing-ID path.
      FixRecyclerView rcAttachements = ViewBindings.findChildViewById(rootView, id);
      if (rcAttachements == null) {
        break missingId;
      }

      // The ID is recyclerView in camel case. It is a plain RecyclerView, unlike the
      // FixRecyclerView found just above.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rt_score;
      // As with rc_attachements, a non-null view of the wrong class fails on this assignment
      // rather than by a null check.
      RatingBarSvg rtScore = ViewBindings.findChildViewById(rootView, id);
      if (rtScore == null) {
        break missingId;
      }

      id = R.id.summery_section;
      LinearLayout summerySection = ViewBindings.findChildViewById(rootView, id);
      if (summerySection == null) {
        break missingId;
      }

      id = R.id.tv_comment_date_attachment;
      CustomTextview tvCommentDateAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDateAttachment == null) {
        break missingId;
      }

      id = R.id.tv_comment_desc;
      CustomTextview tvCommentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDesc == null) {
        break missingId;
      }

      id = R.id.tv_comment_name_attachment;
      CustomTextview tvCommentNameAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNameAttachment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      CustomTextview tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      CustomTextview tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_email_date_time;
      CustomTextview tvEmailDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailDateTime == null) {
        break missingId;
      }

      id = R.id.tv_email_description;
      CustomTextview tvEmailDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailDescription == null) {
        break missingId;
      }

      id = R.id.tv_email_send_to;
      CustomTextview tvEmailSendTo = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailSendTo == null) {
        break missingId;
      }

      id = R.id.tv_email_subject;
      CustomTextview tvEmailSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailSubject == null) {
        break missingId;
      }

      id = R.id.tv_email_username;
      CustomTextview tvEmailUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailUsername == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      CustomTextview tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_interview_date_time;
      CustomTextview tvInterviewDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewDateTime == null) {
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

      id = R.id.tv_interview_username;
      CustomTextview tvInterviewUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewUsername == null) {
        break missingId;
      }

      id = R.id.tv_meeting_link;
      CustomTextview tvMeetingLink = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingLink == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomTextview tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_priority;
      CustomTextview tvPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvPriority == null) {
        break missingId;
      }

      // The ID has two underscores, tv__rating_date, unlike tv_rating_desc and tv_rating_username
      // below. The field tvRatingDate does not reveal this spelling.
      id = R.id.tv__rating_date;
      CustomTextview tvRatingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingDate == null) {
        break missingId;
      }

      id = R.id.tv_rating_desc;
      CustomTextview tvRatingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingDesc == null) {
        break missingId;
      }

      id = R.id.tv_rating_username;
      CustomTextview tvRatingUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingUsername == null) {
        break missingId;
      }

      id = R.id.tv_score;
      CustomTextview tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_stage;
      CustomTextview tvStage = ViewBindings.findChildViewById(rootView, id);
      if (tvStage == null) {
        break missingId;
      }

      id = R.id.tv_stage_name;
      CustomTextview tvStageName = ViewBindings.findChildViewById(rootView, id);
      if (tvStageName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      CustomTextview tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      CustomTextview tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_date_time;
      CustomTextview tvTaskDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDateTime == null) {
        break missingId;
      }

      id = R.id.tv_task_due_date;
      CustomTextview tvTaskDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDueDate == null) {
        break missingId;
      }

      id = R.id.tv_task_owner;
      CustomTextview tvTaskOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskOwner == null) {
        break missingId;
      }

      id = R.id.tv_task_priority;
      CustomTextview tvTaskPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPriority == null) {
        break missingId;
      }

      id = R.id.tv_task_status;
      CustomTextview tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_username;
      CustomTextview tvTaskUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskUsername == null) {
        break missingId;
      }

      id = R.id.tv_tasks_description;
      // This is the last check. Only when it passes does control reach the constructor call, and
      // only then is id no longer needed.
      CustomTextview tvTasksDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTasksDescription == null) {
        break missingId;
      }

      // Reaching this return means every local above is non-null, which matches the @NonNull
      // fields. The cast to RelativeLayout throws ClassCastException if the layout's top element
      // is another type.
      return new ItemActivityBinding((RelativeLayout) rootView, interviewView,
          itemCommentAttachment, itemEmail, itemInterview, itemLinkedIn, itemRating, itemTask,
          ivMoreAttachment, ivMoreEmail, ivMoreInterviewDetail, ivMoreRating, ivMoreTaskDetail,
          llAttachment, llComments, llMeetingLink, llRating, llScore, llStage, lnInterviewDetails,
          rcAttachements, recyclerView, rtScore, summerySection, tvCommentDateAttachment,
          tvCommentDesc, tvCommentNameAttachment, tvDate, tvDesc, tvEmailDateTime,
          tvEmailDescription, tvEmailSendTo, tvEmailSubject, tvEmailUsername, tvEndTime,
          tvInterviewDateTime, tvInterviewDescription, tvInterviewMedium, tvInterviewUsername,
          tvMeetingLink, tvName, tvPriority, tvRatingDate, tvRatingDesc, tvRatingUsername,
          tvScore, tvStage, tvStageName, tvStartTime, tvStatus, tvTaskDateTime, tvTaskDueDate,
          tvTaskOwner, tvTaskPriority, tvTaskStatus, tvTaskUsername, tvTasksDescription);
    }
    // Only reached through a break, so id holds a real resource ID from R. getResourceName gives
    // the full form, e.g. com.landalin.vacancies:id/item_email if the email card were missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and of both inflate methods are not
    // forced to handle it. A missing ID therefore surfaces as a crash at inflation time, with a
    // message naming the ID to restore in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
