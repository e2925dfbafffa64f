package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Use the static factory methods to create instances of this class.
 */
@SuppressWarnings("CheckReturnValue")
public final class RowDeviceRecentImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final RelativeLayout rlCamera;

  private RowDeviceRecentImageBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView imageView, @NonNull RelativeLayout rlCamera) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rlCamera = rlCamera;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout from the given {@link LayoutInflater}.
   */
  @NonNull
  public static RowDeviceRecentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout from the given {@link LayoutInflater} and optionally
   * attach it to the given {@code parent} {@link ViewGroup} (depending on
   * {@code attachToParent}).
   */
  @NonNull
  public static RowDeviceRecentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while inflate
    // still returns the row itself rather than the parent.
    View root = inflater.inflate(R.layout.row_device_recent_image, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the specified {@code view} to an instance of this layout.
   */
  @NonNull
  public static RowDeviceRecentImageBinding bind(@NonNull View rootView) {
    RoundedImageView imageView;
    RelativeLayout rlCamera;

    int id;
    // Only the first missing child is reported, checked in the order imageView then rlCamera.
    missingId: {
      imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }

      rlCamera = ViewBindings.findChildViewById(rootView, R.id.rlCamera);
      if (rlCamera == null) {
        id = R.id.rlCamera;
        break missingId;
      }

      // The root must be a FrameLayout. Otherwise this cast throws ClassCastException, even though
      // both children were found.
      return new RowDeviceRecentImageBinding((FrameLayout) rootView, imageView, rlCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
