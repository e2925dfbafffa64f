/*
 * Gives typed access to a media feed item layout: a ConstraintLayout root and nine views beneath
 * it, among them a FlexboxLayout and a CircularImageView. Both inflate overloads build the tree
 * from layout_media_feed_item and pass it to bind, which searches for the nine ids in field order
 * and calls the private constructor only once all are found. No public field holds the root;
 * getRoot is its only accessor.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.flexbox.FlexboxLayout;

import ui.CustomViews.CircularImageView;

/**
 * Instances come only from bind, so all nine fields are non-null views from one tree.
 */
public final class LayoutMediaFeedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout fblTags;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivFeedImage;

  @NonNull
  public final CircularImageView ivFeedMediaUser;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvFeedMediaUserName;

  @NonNull
  public final TextView tvMediaComment;

  @NonNull
  public final TextView tvMediaHearLike;

  @NonNull
  public final TextView tvMediaShare;

  private LayoutMediaFeedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout fblTags, @NonNull ImageView ivBackground,
      @NonNull ImageView ivFeedImage, @NonNull CircularImageView ivFeedMediaUser,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvFeedMediaUserName,
      @NonNull TextView tvMediaComment, @NonNull TextView tvMediaHearLike,
      @NonNull TextView tvMediaShare) {
    this.rootView = rootView;
    this.fblTags = fblTags;
    this.ivBackground = ivBackground;
    this.ivFeedImage = ivFeedImage;
    this.ivFeedMediaUser = ivFeedMediaUser;
    this.tvContent = tvContent;
    this.tvFeedMediaUserName = tvFeedMediaUserName;
    this.tvMediaComment = tvMediaComment;
    this.tvMediaHearLike = tvMediaHearLike;
    this.tvMediaShare = tvMediaShare;
  }

  /**
   * Returns the root typed as ConstraintLayout, the type bind cast it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root with no container layout params; the caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. attachToParent true needs a non-null
    // parent or addView throws NullPointerException, and a later bind failure leaves the root
    // attached.
    View root = inflater.inflate(R.layout.layout_media_feed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaFeedItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its resource name.
    int id;
    missingId: {
      // The first absent id stops the block, so later ids are never searched.
      id = R.id.fblTags;
      FlexboxLayout fblTags = ViewBindings.findChildViewById(rootView, id);
      if (fblTags == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivFeedImage;
      ImageView ivFeedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedImage == null) {
        break missingId;
      }

      id = R.id.ivFeedMediaUser;
      // The lookup result is cast to CircularImageView on assignment, so a plain ImageView
      // carrying this id throws ClassCastException, not the NullPointerException below.
      CircularImageView ivFeedMediaUser = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedMediaUser == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvFeedMediaUserName;
      AppCompatTextView tvFeedMediaUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedMediaUserName == null) {
        break missingId;
      }

      id = R.id.tvMediaComment;
      TextView tvMediaComment = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaComment == null) {
        break missingId;
      }

      id = R.id.tvMediaHearLike;
      TextView tvMediaHearLike = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaHearLike == null) {
        break missingId;
      }

      id = R.id.tvMediaShare;
      TextView tvMediaShare = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaShare == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups succeed, so a non-ConstraintLayout root
      // with every child present throws ClassCastException here.
      return new LayoutMediaFeedItemBinding((ConstraintLayout) rootView, fblTags, ivBackground,
          ivFeedImage, ivFeedMediaUser, tvContent, tvFeedMediaUserName, tvMediaComment,
          tvMediaHearLike, tvMediaShare);
    }
    // For example, with only tvMediaShare absent the first eight lookups pass and the message ends
    // in id/tvMediaShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
