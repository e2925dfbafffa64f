/*
 * Holds typed references to the views of the quoted-message layout, whose root is a LinearLayout
 * with six required children. Both inflate overloads create the view and hand it to bind, and an
 * existing view can also be passed to bind directly. bind looks up each child ID in a fixed order,
 * stops at the first one it cannot find, and builds the instance through the private constructor
 * only when all six are present. As a result, an existing instance has every public field
 * non-null, and none of the fields is ever reassigned.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutChatMessageQuotedViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flQuotedMessageCont;

  @NonNull
  public final RoundedImageView ivQuotedAttached;

  @NonNull
  public final LinearLayout llQuotedColorBar;

  @NonNull
  public final TextView tvHiddenActualTextMessage;

  @NonNull
  public final TextView tvQuotedMessage;

  @NonNull
  public final TextView tvQuotedSenderName;

  private LayoutChatMessageQuotedViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flQuotedMessageCont, @NonNull RoundedImageView ivQuotedAttached,
      @NonNull LinearLayout llQuotedColorBar, @NonNull TextView tvHiddenActualTextMessage,
      @NonNull TextView tvQuotedMessage, @NonNull TextView tvQuotedSenderName) {
    this.rootView = rootView;
    this.flQuotedMessageCont = flQuotedMessageCont;
    this.ivQuotedAttached = ivQuotedAttached;
    this.llQuotedColorBar = llQuotedColorBar;
    this.tvHiddenActualTextMessage = tvHiddenActualTextMessage;
    this.tvQuotedMessage = tvQuotedMessage;
    this.tvQuotedSenderName = tvQuotedSenderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatMessageQuotedViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatMessageQuotedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout parameters from it but
    // still returns the inflated root rather than the parent. Attaching is done in a separate step
    // below.
    View root = inflater.inflate(R.layout.layout_chat_message_quoted_view, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatMessageQuotedViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.flQuotedMessageCont;
      FrameLayout flQuotedMessageCont = ViewBindings.findChildViewById(rootView, id);
      if (flQuotedMessageCont == null) {
        break missingId;
      }

      id = R.id.ivQuotedAttached;
      RoundedImageView ivQuotedAttached = ViewBindings.findChildViewById(rootView, id);
      if (ivQuotedAttached == null) {
        break missingId;
      }

      id = R.id.llQuotedColorBar;
      LinearLayout llQuotedColorBar = ViewBindings.findChildViewById(rootView, id);
      if (llQuotedColorBar == null) {
        break missingId;
      }

      id = R.id.tvHiddenActualTextMessage;
      TextView tvHiddenActualTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvHiddenActualTextMessage == null) {
        break missingId;
      }

      id = R.id.tvQuotedMessage;
      TextView tvQuotedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotedMessage == null) {
        break missingId;
      }

      id = R.id.tvQuotedSenderName;
      TextView tvQuotedSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotedSenderName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new LayoutChatMessageQuotedViewBinding((LinearLayout) rootView, flQuotedMessageCont,
          ivQuotedAttached, llQuotedColorBar, tvHiddenActualTextMessage, tvQuotedMessage,
          tvQuotedSenderName);
    }
    // For example, if flQuotedMessageCont is found but ivQuotedAttached is not, id still holds
    // R.id.ivQuotedAttached. getResourceName turns it into its package-qualified name ending in
    // id/ivQuotedAttached for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
