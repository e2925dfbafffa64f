/*
 * Binds the product video layout, a FrameLayout root with a RoundedImageView and an
 * AppCompatImageView, into typed fields. inflate reads the layout resource and hands its root to
 * bind. bind looks up the two children and throws, naming the first missing ID. Otherwise it
 * returns the binding, with the root also exposed as flVideoCont.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutProductVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flVideoCont;

  @NonNull
  public final RoundedImageView ivVideo;

  @NonNull
  public final AppCompatImageView ivvideoicon;

  private LayoutProductVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flVideoCont, @NonNull RoundedImageView ivVideo,
      @NonNull AppCompatImageView ivvideoicon) {
    this.rootView = rootView;
    this.flVideoCont = flVideoCont;
    this.ivVideo = ivVideo;
    this.ivvideoicon = ivvideoicon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root. Attaching is done
    // with addView, and parent must be non-null when it is requested.
    View root = inflater.inflate(R.layout.layout_product_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as flVideoCont, with no lookup. A root of another type fails with
      // ClassCastException.
      FrameLayout flVideoCont = (FrameLayout) rootView;
      id = R.id.ivVideo;
      // The view under this ID must be a RoundedImageView. A null result breaks out and the error
      // names ivVideo.
      RoundedImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ivvideoicon;
      AppCompatImageView ivvideoicon = ViewBindings.findChildViewById(rootView, id);
      if (ivvideoicon == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new LayoutProductVideoBinding((FrameLayout) rootView, flVideoCont, ivVideo,
          ivvideoicon);
    }
    // The exception message uses the resource name of the ID that failed, not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
