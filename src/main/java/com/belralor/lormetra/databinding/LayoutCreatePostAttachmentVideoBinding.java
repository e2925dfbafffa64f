/*
 * Binds the layout_create_post_attachment_video layout: a FrameLayout root with a remove button, a
 * video image and a play image. inflate creates the tree and passes it to bind, which looks up the
 * three children in order and either returns the binding or throws naming the first id not found.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutCreatePostAttachmentVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton ibRemovePostAttachmentVideo;

  /**
   * ivVideo and ivVideoPlay are separate AppCompatImageView children found beneath the root;
   * neither one is the root.
   */
  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final AppCompatImageView ivVideoPlay;

  private LayoutCreatePostAttachmentVideoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton ibRemovePostAttachmentVideo,
      @NonNull AppCompatImageView ivVideo, @NonNull AppCompatImageView ivVideoPlay) {
    this.rootView = rootView;
    this.ibRemovePostAttachmentVideo = ibRemovePostAttachmentVideo;
    this.ivVideo = ivVideo;
    this.ivVideoPlay = ivVideoPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreatePostAttachmentVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreatePostAttachmentVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, and only when asked.
    View root = inflater.inflate(R.layout.layout_create_post_attachment_video, parent, false);
    // A true flag with a null parent throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreatePostAttachmentVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ibRemovePostAttachmentVideo;
      AppCompatImageButton ibRemovePostAttachmentVideo = ViewBindings.findChildViewById(rootView, id);
      if (ibRemovePostAttachmentVideo == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      AppCompatImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // If both ivVideo and ivVideoPlay are absent, the earlier ivVideo check breaks first and the
      // message names ivVideo.
      id = R.id.ivVideoPlay;
      AppCompatImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      // The FrameLayout cast throws a ClassCastException for any other root type.
      return new LayoutCreatePostAttachmentVideoBinding((FrameLayout) rootView,
          ibRemovePostAttachmentVideo, ivVideo, ivVideoPlay);
    }
    // Only a failed lookup reaches this point, with id set to that lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
