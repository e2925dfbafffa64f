/*
 * Binds the row_chat_message_received layout, a LinearLayout root holding a RoundedImageView for
 * the user and a TextView for the message. Inflation goes through bind, which requires both
 * children. Otherwise it throws a NullPointerException with the resource name of the first missing
 * view.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RowChatMessageReceivedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivUser;

  @NonNull
  public final TextView tvMessage;

  private RowChatMessageReceivedBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivUser, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatMessageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_chat_message_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatMessageReceivedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ivUser is searched first, so a layout lacking both views reports ivUser; tvMessage is
    // reported only when ivUser was found.
    missingId: {
      id = R.id.ivUser;
      RoundedImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Both children are known to be non-null here. The root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new RowChatMessageReceivedBinding((LinearLayout) rootView, ivUser, tvMessage);
    }
    // id still holds whichever of the two ids the failed search used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
