/*
 * Wraps the announcement header layout with typed references to three image buttons, a
 * RoundedImageView, an image view, three linear layouts, a frame layout and four text views.
 * inflate feeds the new view to bind, which runs twelve id lookups in order. Between the fifth and
 * sixth lookups it takes the root itself as llAnnouncementHeader. A missing child ends bind with a
 * NullPointerException naming its id, so a returned binding always has every field set.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutAnnouncementHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibFollow;

  /**
   * Bound from R.id.ib_more_options; the id and field names differ in form, so a renamed id must
   * also be changed in bind.
   */
  @NonNull
  public final ImageButton ibMoreOptions;

  @NonNull
  public final ImageButton ibMoreOptionsScheduledPost;

  /**
   * Must be a RoundedImageView in the layout, since bind assigns the looked-up view to this type.
   */
  @NonNull
  public final RoundedImageView ivGroup;

  @NonNull
  public final ImageView ivMore;

  /**
   * Not looked up: bind stores the root view here, so it is the same object as getRoot().
   */
  @NonNull
  public final LinearLayout llAnnouncementHeader;

  /**
   * Holds a FrameLayout found by R.id.ll_options_button_click.
   */
  @NonNull
  public final FrameLayout llOptionsButtonClick;

  @NonNull
  public final LinearLayout llPostHeaderView;

  @NonNull
  public final LinearLayout llScheduledPostHeaderView;

  @NonNull
  public final AppCompatTextView tvPostedBy;

  @NonNull
  public final AppCompatTextView tvSchedulePostsTimeDate;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Bound from R.id.tv_title.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutAnnouncementHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibFollow, @NonNull ImageButton ibMoreOptions,
      @NonNull ImageButton ibMoreOptionsScheduledPost, @NonNull RoundedImageView ivGroup,
      @NonNull ImageView ivMore, @NonNull LinearLayout llAnnouncementHeader,
      @NonNull FrameLayout llOptionsButtonClick, @NonNull LinearLayout llPostHeaderView,
      @NonNull LinearLayout llScheduledPostHeaderView, @NonNull AppCompatTextView tvPostedBy,
      @NonNull AppCompatTextView tvSchedulePostsTimeDate, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ibFollow = ibFollow;
    this.ibMoreOptions = ibMoreOptions;
    this.ibMoreOptionsScheduledPost = ibMoreOptionsScheduledPost;
    this.ivGroup = ivGroup;
    this.ivMore = ivMore;
    this.llAnnouncementHeader = llAnnouncementHeader;
    this.llOptionsButtonClick = llOptionsButtonClick;
    this.llPostHeaderView = llPostHeaderView;
    this.llScheduledPostHeaderView = llScheduledPostHeaderView;
    this.tvPostedBy = tvPostedBy;
    this.tvSchedulePostsTimeDate = tvSchedulePostsTimeDate;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnnouncementHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnnouncementHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the header's root, not parent,
    // which bind expects; parent only shapes the layout params.
    View root = inflater.inflate(R.layout.layout_announcement_header, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnnouncementHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each break leaves the block with id set to the view that was null: for example, if ibFollow
    // and ib_more_options resolve but ibMoreOptionsScheduledPost does not, the message names that
    // id and the nine later lookups never run.
    missingId: {
      id = R.id.ibFollow;
      ImageButton ibFollow = ViewBindings.findChildViewById(rootView, id);
      if (ibFollow == null) {
        break missingId;
      }

      id = R.id.ib_more_options;
      ImageButton ibMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (ibMoreOptions == null) {
        break missingId;
      }

      id = R.id.ibMoreOptionsScheduledPost;
      ImageButton ibMoreOptionsScheduledPost = ViewBindings.findChildViewById(rootView, id);
      if (ibMoreOptionsScheduledPost == null) {
        break missingId;
      }

      id = R.id.iv_group;
      RoundedImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // Records no id, so it cannot reach the missing-view path; a root of another type fails here
      // with ClassCastException.
      LinearLayout llAnnouncementHeader = (LinearLayout) rootView;

      id = R.id.ll_options_button_click;
      FrameLayout llOptionsButtonClick = ViewBindings.findChildViewById(rootView, id);
      if (llOptionsButtonClick == null) {
        break missingId;
      }

      id = R.id.llPostHeaderView;
      LinearLayout llPostHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (llPostHeaderView == null) {
        break missingId;
      }

      id = R.id.llScheduledPostHeaderView;
      LinearLayout llScheduledPostHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (llScheduledPostHeaderView == null) {
        break missingId;
      }

      id = R.id.tvPostedBy;
      AppCompatTextView tvPostedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPostedBy == null) {
        break missingId;
      }

      id = R.id.tvSchedulePostsTimeDate;
      AppCompatTextView tvSchedulePostsTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulePostsTimeDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed both as rootView and as llAnnouncementHeader.
      return new LayoutAnnouncementHeaderBinding((LinearLayout) rootView, ibFollow, ibMoreOptions,
          ibMoreOptionsScheduledPost, ivGroup, ivMore, llAnnouncementHeader, llOptionsButtonClick,
          llPostHeaderView, llScheduledPostHeaderView, tvPostedBy, tvSchedulePostsTimeDate, tvTime,
          tvTitle);
    }
    // Only reached via break; the numeric id becomes its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
