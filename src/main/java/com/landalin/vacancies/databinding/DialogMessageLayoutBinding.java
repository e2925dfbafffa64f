/*
 * Gives typed access to the dialog_message_layout views: a title, a message, a close image, and a
 * negative and a positive button. inflate builds the tree from the layout, may add it to a parent,
 * and passes the root to bind. bind looks up all five children in a fixed order and throws at the
 * first that is missing. A returned binding therefore has every field set. getRoot returns the
 * RelativeLayout root for display.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class DialogMessageLayoutBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the incoming view to RelativeLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btAlertNegative;

  @NonNull
  public final AppCompatButton btAlertPositive;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind. Both buttons share the AppCompatButton type and
   * both texts share TextView, so the order must match the call in bind or the negative and
   * positive buttons would be swapped silently.
   */
  private DialogMessageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btAlertNegative, @NonNull AppCompatButton btAlertPositive,
      @NonNull ImageView ivClose, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btAlertNegative = btAlertNegative;
    this.btAlertPositive = btAlertPositive;
    this.ivClose = ivClose;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root rather than the parent, which is what bind expects.
    // A given parent still provides layout parameters.
    View root = inflater.inflate(R.layout.dialog_message_layout, parent, false);
    // attachToParent true needs a non-null parent, because addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each lookup breaks out at its first null. If tv_message and tv_title are both missing, the
    // message names tv_message, the fourth lookup, and tv_title is never checked.
    missingId: {
      id = R.id.bt_alert_negative;
      AppCompatButton btAlertNegative = ViewBindings.findChildViewById(rootView, id);
      if (btAlertNegative == null) {
        break missingId;
      }

      id = R.id.bt_alert_positive;
      AppCompatButton btAlertPositive = ViewBindings.findChildViewById(rootView, id);
      if (btAlertPositive == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all five
      // children exist.
      return new DialogMessageLayoutBinding((RelativeLayout) rootView, btAlertNegative,
          btAlertPositive, ivClose, tvMessage, tvTitle);
    }
    // Reached only through a break. id still holds the failed lookup, and getResourceName gives
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
