/*
 * Binds the reply-preview layout, a LinearLayout root with four required children: a close button,
 * a rounded image and two text views. Inflation and binding run in the same sequence as for the
 * other chat layouts: inflate, then bind, then the private constructor. bind checks the IDs in the
 * order they appear in the code and rejects the view at the first missing one, so no partially
 * filled instance is ever produced.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutChatMessageReplyPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibCloseReplyPreview;

  @NonNull
  public final RoundedImageView ivQuotedAttached;

  @NonNull
  public final TextView tvQuotedMessage;

  @NonNull
  public final TextView tvQuotedSenderName;

  /**
   * Only bind calls this constructor, after confirming that each argument was found.
   */
  private LayoutChatMessageReplyPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibCloseReplyPreview, @NonNull RoundedImageView ivQuotedAttached,
      @NonNull TextView tvQuotedMessage, @NonNull TextView tvQuotedSenderName) {
    this.rootView = rootView;
    this.ibCloseReplyPreview = ibCloseReplyPreview;
    this.ivQuotedAttached = ivQuotedAttached;
    this.tvQuotedMessage = tvQuotedMessage;
    this.tvQuotedSenderName = tvQuotedSenderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatMessageReplyPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent, so the root is neither attached nor given container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatMessageReplyPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false produces layout parameters suited to that parent,
    // and the return value is the inflated root itself.
    View root = inflater.inflate(R.layout.layout_chat_message_reply_preview, parent, false);
    if (attachToParent) {
      // parent is @Nullable only for the case where attachToParent is false; if it is true and
      // parent is null, this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatMessageReplyPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      // The close button is checked first. If it is absent, the error names ibCloseReplyPreview,
      // even when later IDs are also missing.
      id = R.id.ibCloseReplyPreview;
      ImageButton ibCloseReplyPreview = ViewBindings.findChildViewById(rootView, id);
      if (ibCloseReplyPreview == null) {
        break missingId;
      }

      id = R.id.ivQuotedAttached;
      RoundedImageView ivQuotedAttached = ViewBindings.findChildViewById(rootView, id);
      if (ivQuotedAttached == null) {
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

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new LayoutChatMessageReplyPreviewBinding((LinearLayout) rootView, ibCloseReplyPreview,
          ivQuotedAttached, tvQuotedMessage, tvQuotedSenderName);
    }
    // The numeric ID is converted to its resource name so that the exception says which view is
    // missing rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
