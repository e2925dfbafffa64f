/*
 * Binds the image-message layout, whose root is a FrameLayout rather than a LinearLayout, with
 * three required children: a rounded image, a play-icon image and a text view. inflate creates the
 * view and hands it to bind, which resolves the three children in order. bind builds the binding
 * only when all of them exist and otherwise throws, naming the first missing ID.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutChatMessageTypeImageBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns a FrameLayout, and the layout's root element must be
   * one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivAttached;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final TextView tvTimeImg;

  private LayoutChatMessageTypeImageBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivAttached, @NonNull ImageView ivVideoPlay,
      @NonNull TextView tvTimeImg) {
    this.rootView = rootView;
    this.ivAttached = ivAttached;
    this.ivVideoPlay = ivVideoPlay;
    this.tvTimeImg = tvTimeImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatMessageTypeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatMessageTypeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root instead of the parent, while the parent, if
    // present, still shapes its layout parameters.
    View root = inflater.inflate(R.layout.layout_chat_message_type_image, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatMessageTypeImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.ivAttached;
      RoundedImageView ivAttached = ViewBindings.findChildViewById(rootView, id);
      if (ivAttached == null) {
        break missingId;
      }

      id = R.id.ivVideoPlay;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.tvTimeImg;
      TextView tvTimeImg = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeImg == null) {
        break missingId;
      }

      // Casts to FrameLayout, unlike the LinearLayout roots of the other chat layouts; a different
      // root type throws ClassCastException.
      return new LayoutChatMessageTypeImageBinding((FrameLayout) rootView, ivAttached, ivVideoPlay,
          tvTimeImg);
    }
    // For example, if ivAttached is found but ivVideoPlay is not, the message names ivVideoPlay
    // and tvTimeImg is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
