/*
 * Binds the layout_create_post_attachment_image layout: a FrameLayout root with a remove button
 * and a RoundedImageView from the makeramen library. inflate and bind share one check path, so a
 * binding is returned only when both children are found beneath the root. Otherwise a
 * NullPointerException names the first missing id.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutCreatePostAttachmentImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton ibRemovePostAttachmentImage;

  /**
   * A makeramen RoundedImageView, so the layout must declare that class under this id.
   */
  @NonNull
  public final RoundedImageView ivAttached;

  private LayoutCreatePostAttachmentImageBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton ibRemovePostAttachmentImage,
      @NonNull RoundedImageView ivAttached) {
    this.rootView = rootView;
    this.ibRemovePostAttachmentImage = ibRemovePostAttachmentImage;
    this.ivAttached = ivAttached;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreatePostAttachmentImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreatePostAttachmentImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; only the flag decides whether addView runs.
    View root = inflater.inflate(R.layout.layout_create_post_attachment_image, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreatePostAttachmentImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // ibRemovePostAttachmentImage is checked before ivAttached, so if both are missing the message
    // names ibRemovePostAttachmentImage.
    missingId: {
      id = R.id.ibRemovePostAttachmentImage;
      AppCompatImageButton ibRemovePostAttachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (ibRemovePostAttachmentImage == null) {
        break missingId;
      }

      id = R.id.ivAttached;
      RoundedImageView ivAttached = ViewBindings.findChildViewById(rootView, id);
      if (ivAttached == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, or it throws a ClassCastException.
      return new LayoutCreatePostAttachmentImageBinding((FrameLayout) rootView,
          ibRemovePostAttachmentImage, ivAttached);
    }
    // For example, this yields "com.belralor.lormetra:id/ivAttached" when the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
