/*
 * Gives typed access to the views of the item_activity_interview layout, whose root is a CardView
 * holding nested linear layouts, custom text views and an ExpandableTextView. A caller either
 * calls inflate, which builds the layout and hands the new root to bind, or calls bind on a root
 * that is already inflated. bind looks up each required child by ID in a fixed order and throws at
 * the first one that is absent. Because the constructor is private and only bind calls it, every
 * instance has all of its public final fields set and non-null.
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
import ui.CustomViews.ExpandableTextView;

/**
 * @noinspection ALL
 */
public final class ItemActivityInterviewBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; it is private, so callers reach it only
   * through that method.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same CardView object as rootView, because bind passes the cast root for both
   * constructor arguments.
   */
  @NonNull
  public final CardView itemInterview;

  @NonNull
  public final ImageView ivShowCommentOption;

  @NonNull
  public final LinearLayout linearAttachemnets;

  @NonNull
  public final LinearLayout linearBottomInfo;

  @NonNull
  public final LinearLayout linearInterviewers;

  @NonNull
  public final LinearLayout linearInterviewersHolder;

  @NonNull
  public final LinearLayout linearMedia;

  @NonNull
  public final CustomTextview tvAttachemntCount;

  @NonNull
  public final ExpandableTextView tvComment;

  @NonNull
  public final CustomTextview tvInterviewDate;

  @NonNull
  public final CustomTextview tvInterviewMeduim;

  @NonNull
  public final CustomTextview tvInterviewTime;

  @NonNull
  public final CustomTextview tvInterviewType;

  @NonNull
  public final CustomTextview tvInterviewWay;

  @NonNull
  public final CustomTextview tvMore;

  @NonNull
  public final CustomTextview tvRecruiterName;

  @NonNull
  public final CustomTextview tvType;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup has succeeded.
   */
  private ItemActivityInterviewBinding(@NonNull CardView rootView, @NonNull CardView itemInterview,
      @NonNull ImageView ivShowCommentOption, @NonNull LinearLayout linearAttachemnets,
      @NonNull LinearLayout linearBottomInfo, @NonNull LinearLayout linearInterviewers,
      @NonNull LinearLayout linearInterviewersHolder, @NonNull LinearLayout linearMedia,
      @NonNull CustomTextview tvAttachemntCount, @NonNull ExpandableTextView tvComment,
      @NonNull CustomTextview tvInterviewDate, @NonNull CustomTextview tvInterviewMeduim,
      @NonNull CustomTextview tvInterviewTime, @NonNull CustomTextview tvInterviewType,
      @NonNull CustomTextview tvInterviewWay, @NonNull CustomTextview tvMore,
      @NonNull CustomTextview tvRecruiterName, @NonNull CustomTextview tvType) {
    this.rootView = rootView;
    this.itemInterview = itemInterview;
    this.ivShowCommentOption = ivShowCommentOption;
    this.linearAttachemnets = linearAttachemnets;
    this.linearBottomInfo = linearBottomInfo;
    this.linearInterviewers = linearInterviewers;
    this.linearInterviewersHolder = linearInterviewersHolder;
    this.linearMedia = linearMedia;
    this.tvAttachemntCount = tvAttachemntCount;
    this.tvComment = tvComment;
    this.tvInterviewDate = tvInterviewDate;
    this.tvInterviewMeduim = tvInterviewMeduim;
    this.tvInterviewTime = tvInterviewTime;
    this.tvInterviewType = tvInterviewType;
    this.tvInterviewWay = tvInterviewWay;
    this.tvMore = tvMore;
    this.tvRecruiterName = tvRecruiterName;
    this.tvType = tvType;
  }

  /**
   * Overrides the ViewBinding method with the narrower CardView return type, so callers can use
   * the card API without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is left
   * unattached; the caller must add it to a view group itself.
   */
  @NonNull
  public static ItemActivityInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout params suited to that
    // container. attachToRoot stays false so that inflate returns the layout root rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.item_activity_interview, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required child it cannot find, and
   * ClassCastException if rootView is not a CardView.
   */
  @NonNull
  public static ItemActivityInterviewBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails here even when every
    // child is present.
    CardView itemInterview = (CardView) rootView;

    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed.
    int id;
    missingId: {
      // Each step sets id before its lookup. If tv_interview_date and tv_type are both absent, the
      // block breaks at tv_interview_date, and only that ID is reported.
      id = R.id.iv_show_comment_option;
      // findChildViewById searches only the descendants of rootView and returns null for a root
      // that is not a ViewGroup. A view found under this ID but of another class fails the
      // implicit cast with ClassCastException.
      ImageView ivShowCommentOption = ViewBindings.findChildViewById(rootView, id);
      if (ivShowCommentOption == null) {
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

      id = R.id.linear_interviewers;
      LinearLayout linearInterviewers = ViewBindings.findChildViewById(rootView, id);
      if (linearInterviewers == null) {
        break missingId;
      }

      id = R.id.linear_interviewers_holder;
      LinearLayout linearInterviewersHolder = ViewBindings.findChildViewById(rootView, id);
      if (linearInterviewersHolder == null) {
        break missingId;
      }

      id = R.id.linear_media;
      LinearLayout linearMedia = ViewBindings.findChildViewById(rootView, id);
      if (linearMedia == null) {
        break missingId;
      }

      id = R.id.tv_attachemnt_count;
      CustomTextview tvAttachemntCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachemntCount == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      ExpandableTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_interview_date;
      CustomTextview tvInterviewDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewDate == null) {
        break missingId;
      }

      id = R.id.tv_interview_meduim;
      CustomTextview tvInterviewMeduim = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewMeduim == null) {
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

      id = R.id.tv_interview_way;
      CustomTextview tvInterviewWay = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewWay == null) {
        break missingId;
      }

      id = R.id.tv_more;
      CustomTextview tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_recruiter_name;
      CustomTextview tvRecruiterName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecruiterName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      CustomTextview tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null.
      return new ItemActivityInterviewBinding((CardView) rootView, itemInterview,
          ivShowCommentOption, linearAttachemnets, linearBottomInfo, linearInterviewers,
          linearInterviewersHolder, linearMedia, tvAttachemntCount, tvComment, tvInterviewDate,
          tvInterviewMeduim, tvInterviewTime, tvInterviewType, tvInterviewWay, tvMore,
          tvRecruiterName, tvType);
    }
    // Turns the numeric ID into its full resource name, for example
    // "com.landalin.vacancies:id/tv_comment", so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes up through inflate to whichever caller built the
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
