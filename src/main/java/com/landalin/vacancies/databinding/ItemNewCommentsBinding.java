/*
 * Inflates or binds the comment item layout, whose root is a RelativeLayout. The binding holds
 * nine child references, among them a circular user image, an attachments list and three comment
 * text fields. Both inflate overloads lead into bind. bind looks up the children in declaration
 * order and builds the binding only when every lookup succeeds; otherwise it throws
 * NullPointerException with the resource name of the first missing id. Unlike the card-based
 * bindings, getRoot returns a RelativeLayout, and bind casts the given view to that type.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CircularImageView;
import ui.CustomViews.CustomTextview;
import ui.CustomViews.FixRecyclerView;

public final class ItemNewCommentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameImageHolder;

  /**
   * Declared as CircularImageView, so the element under iv_userImg must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CircularImageView ivUserImg;

  @NonNull
  public final LinearLayout llAttachment;

  /**
   * The binding only stores this list; nothing here sets it up, so the code using the binding
   * configures it.
   */
  @NonNull
  public final FixRecyclerView rcAttachments;

  @NonNull
  public final LinearLayout summerySection;

  @NonNull
  public final CustomTextview tvCommentDate;

  @NonNull
  public final CustomTextview tvCommentName;

  @NonNull
  public final CustomTextview tvCommentText;

  /**
   * A plain TextView, while the other comment texts are CustomTextview. The element for tv_prefix
   * can therefore be any TextView.
   */
  @NonNull
  public final TextView tvPrefix;

  private ItemNewCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameImageHolder, @NonNull CircularImageView ivUserImg,
      @NonNull LinearLayout llAttachment, @NonNull FixRecyclerView rcAttachments,
      @NonNull LinearLayout summerySection, @NonNull CustomTextview tvCommentDate,
      @NonNull CustomTextview tvCommentName, @NonNull CustomTextview tvCommentText,
      @NonNull TextView tvPrefix) {
    this.rootView = rootView;
    this.frameImageHolder = frameImageHolder;
    this.ivUserImg = ivUserImg;
    this.llAttachment = llAttachment;
    this.rcAttachments = rcAttachments;
    this.summerySection = summerySection;
    this.tvCommentDate = tvCommentDate;
    this.tvCommentName = tvCommentName;
    this.tvCommentText = tvCommentText;
    this.tvPrefix = tvPrefix;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a container; the caller must attach getRoot() before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflater a container type for the root's layout params, but
    // attachToRoot stays false so that only the explicit addView attaches the view.
    View root = inflater.inflate(R.layout.item_new_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewCommentsBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // If the first lookup fails, the block exits with id set to frame_image_Holder. Each later
    // failure overwrites id first, so the error always names the lookup that failed.
    missingId: {
      id = R.id.frame_image_Holder;
      FrameLayout frameImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (frameImageHolder == null) {
        break missingId;
      }

      id = R.id.iv_userImg;
      CircularImageView ivUserImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImg == null) {
        break missingId;
      }

      id = R.id.ll_attachment;
      LinearLayout llAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAttachment == null) {
        break missingId;
      }

      id = R.id.rc_attachments;
      // Assigned straight to FixRecyclerView, so a different view class under rc_attachments
      // throws ClassCastException instead of giving null.
      FixRecyclerView rcAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rcAttachments == null) {
        break missingId;
      }

      id = R.id.summery_section;
      LinearLayout summerySection = ViewBindings.findChildViewById(rootView, id);
      if (summerySection == null) {
        break missingId;
      }

      id = R.id.tv_comment_date;
      CustomTextview tvCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tv_comment_name;
      CustomTextview tvCommentName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentName == null) {
        break missingId;
      }

      id = R.id.tv_comment_text;
      CustomTextview tvCommentText = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentText == null) {
        break missingId;
      }

      id = R.id.tv_prefix;
      TextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix == null) {
        break missingId;
      }

      // Reached only after all nine lookups; the cast requires the layout's root to be a
      // RelativeLayout.
      return new ItemNewCommentsBinding((RelativeLayout) rootView, frameImageHolder, ivUserImg,
          llAttachment, rcAttachments, summerySection, tvCommentDate, tvCommentName,
          tvCommentText, tvPrefix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, for example
    // "com.landalin.vacancies:id/tv_prefix" when that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
