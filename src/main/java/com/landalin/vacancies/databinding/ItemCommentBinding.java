/*
 * Binds the item_comment layout: it inflates the layout or takes an already inflated root, finds
 * each named child view by id and holds them in final fields, so callers reach them without
 * repeated lookups. Both inflate overloads lead to bind, and bind alone calls the private
 * constructor, only after every lookup has succeeded. So no field of a returned binding is ever
 * null. The root must be a RelativeLayout and every listed id must exist under it, or bind fails
 * at once instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;
import ui.CustomViews.ExpandableTextView;

public final class ItemCommentBinding implements ViewBinding {
  /**
   * Holds the root of the inflated row; it is exposed through getRoot and is the same object that
   * bind stores in itemInterview.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is not looked up by id: bind casts the root itself into it, so itemInterview and
   * getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout itemInterview;

  @NonNull
  public final ImageView ivShowCommentOption;

  @NonNull
  public final ImageView ivShowResume;

  @NonNull
  public final LinearLayout linearAttachemnets;

  @NonNull
  public final LinearLayout linearBottomInfo;

  @NonNull
  public final LinearLayout linearCommentHolder;

  @NonNull
  public final LinearLayout linearMedia;

  @NonNull
  public final LinearLayout linearNameSection;

  @NonNull
  public final CustomTextview tvAttachemntCount;

  @NonNull
  public final ExpandableTextView tvComment;

  @NonNull
  public final CustomTextview tvCommentDate;

  @NonNull
  public final CustomTextview tvCreatedBy;

  @NonNull
  public final CustomTextview tvInterviewMeduim;

  @NonNull
  public final CustomTextview tvInterviewType;

  @NonNull
  public final CustomTextview tvInterviewWay;

  @NonNull
  public final CustomTextview tvScore;

  @NonNull
  public final CustomTextview tvType;

  @NonNull
  public final CustomTextview tvUsername;

  /**
   * The constructor is private so that bind is the only way to build a binding, and bind passes
   * only references it has already checked for null.
   */
  private ItemCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemInterview, @NonNull ImageView ivShowCommentOption,
      @NonNull ImageView ivShowResume, @NonNull LinearLayout linearAttachemnets,
      @NonNull LinearLayout linearBottomInfo, @NonNull LinearLayout linearCommentHolder,
      @NonNull LinearLayout linearMedia, @NonNull LinearLayout linearNameSection,
      @NonNull CustomTextview tvAttachemntCount, @NonNull ExpandableTextView tvComment,
      @NonNull CustomTextview tvCommentDate, @NonNull CustomTextview tvCreatedBy,
      @NonNull CustomTextview tvInterviewMeduim, @NonNull CustomTextview tvInterviewType,
      @NonNull CustomTextview tvInterviewWay, @NonNull CustomTextview tvScore,
      @NonNull CustomTextview tvType, @NonNull CustomTextview tvUsername) {
    this.rootView = rootView;
    this.itemInterview = itemInterview;
    this.ivShowCommentOption = ivShowCommentOption;
    this.ivShowResume = ivShowResume;
    this.linearAttachemnets = linearAttachemnets;
    this.linearBottomInfo = linearBottomInfo;
    this.linearCommentHolder = linearCommentHolder;
    this.linearMedia = linearMedia;
    this.linearNameSection = linearNameSection;
    this.tvAttachemntCount = tvAttachemntCount;
    this.tvComment = tvComment;
    this.tvCommentDate = tvCommentDate;
    this.tvCreatedBy = tvCreatedBy;
    this.tvInterviewMeduim = tvInterviewMeduim;
    this.tvInterviewType = tvInterviewType;
    this.tvInterviewWay = tvInterviewWay;
    this.tvScore = tvScore;
    this.tvType = tvType;
    this.tvUsername = tvUsername;
  }

  /**
   * The covariant return type lets callers use the root as a RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is passed straight to
   * addView.
   */
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent's type, while the add itself waits for the explicit step below.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated from item_comment by any route, such as one a list holder already
   * owns, and throws rather than return a binding with null fields.
   */
  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing-id check can report.
      RelativeLayout itemInterview = (RelativeLayout) rootView;

      // id is updated before each lookup, so after a break it still names the view that was not
      // found. For example, if iv_show_comment_option is found but iv_show_resume is not, the
      // error names iv_show_resume and no later id is checked.
      id = R.id.iv_show_comment_option;
      ImageView ivShowCommentOption = ViewBindings.findChildViewById(rootView, id);
      if (ivShowCommentOption == null) {
        break missingId;
      }

      id = R.id.iv_show_resume;
      ImageView ivShowResume = ViewBindings.findChildViewById(rootView, id);
      if (ivShowResume == null) {
        break missingId;
      }

      id = R.id.linear_attachemnets;
      LinearLayout linearAttachemnets = ViewBindings.findChildViewById(rootView, id);
      if (linearAttachemnets == null) {
        break missingId;
      }

      id = R.id.linear_bottom_info;
      LinearLayout linearBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomInfo == null) {
        break missingId;
      }

      id = R.id.linear_comment_holder;
      LinearLayout linearCommentHolder = ViewBindings.findChildViewById(rootView, id);
      if (linearCommentHolder == null) {
        break missingId;
      }

      id = R.id.linear_media;
      LinearLayout linearMedia = ViewBindings.findChildViewById(rootView, id);
      if (linearMedia == null) {
        break missingId;
      }

      id = R.id.linear_name_section;
      LinearLayout linearNameSection = ViewBindings.findChildViewById(rootView, id);
      if (linearNameSection == null) {
        break missingId;
      }

      id = R.id.tv_attachemnt_count;
      CustomTextview tvAttachemntCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachemntCount == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      // The declared type must match the widget in the layout; the generic lookup casts
      // implicitly, so a plain text view here would throw ClassCastException.
      ExpandableTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_date;
      CustomTextview tvCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tv_created_by;
      CustomTextview tvCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedBy == null) {
        break missingId;
      }

      id = R.id.tv_interview_meduim;
      CustomTextview tvInterviewMeduim = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewMeduim == null) {
        break missingId;
      }

      id = R.id.tv_interview_type;
      CustomTextview tvInterviewType = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewType == null) {
        break missingId;
      }

      id = R.id.tv_interview_way;
      CustomTextview tvInterviewWay = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewWay == null) {
        break missingId;
      }

      id = R.id.tv_score;
      CustomTextview tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_type;
      CustomTextview tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_username;
      CustomTextview tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, once as rootView and
      // once as itemInterview.
      return new ItemCommentBinding((RelativeLayout) rootView, itemInterview, ivShowCommentOption,
          ivShowResume, linearAttachemnets, linearBottomInfo, linearCommentHolder, linearMedia,
          linearNameSection, tvAttachemntCount, tvComment, tvCommentDate, tvCreatedBy,
          tvInterviewMeduim, tvInterviewType, tvInterviewWay, tvScore, tvType, tvUsername);
    }
    // getResourceName turns the numeric id into its package:type/entry form, ending for example in
    // id/iv_show_resume, so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled with NullPointerException, and the half-collected views are dropped
    // with the stack frame.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
