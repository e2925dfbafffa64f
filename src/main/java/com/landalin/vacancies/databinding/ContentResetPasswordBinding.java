/*
 * Gives typed access to the views of the content_reset_password layout: the recover button, the
 * username field, the back arrow, the header and the username input layout. Both inflate overloads
 * build the view tree from that layout and may add it to a parent, then pass the root to bind.
 * bind finds each child by id and throws if any is absent, so a returned binding has every field
 * set. The binding holds the root and its five children, and getRoot hands back the root for
 * placing on screen.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

public final class ContentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btPasswordRecover;

  @NonNull
  public final EditText etResetUsername;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final RelativeLayout lnResetHeader;

  @NonNull
  public final TextInputLayout textInputUsername;

  private ContentResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btPasswordRecover, @NonNull EditText etResetUsername,
      @NonNull ImageView ivBackArrow, @NonNull RelativeLayout lnResetHeader,
      @NonNull TextInputLayout textInputUsername) {
    this.rootView = rootView;
    this.btPasswordRecover = btPasswordRecover;
    this.etResetUsername = etResetUsername;
    this.ivBackArrow = ivBackArrow;
    this.lnResetHeader = lnResetHeader;
    this.textInputUsername = textInputUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters are built for the root, so whoever adds the root to a
    // container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // bind needs. The parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.content_reset_password, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentResetPasswordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each lookup leaves this block at the first null, so later views are not checked. If both
    // et_reset_username and iv_back_arrow are missing, the message names only et_reset_username,
    // the second lookup.
    missingId: {
      id = R.id.bt_password_recover;
      Button btPasswordRecover = ViewBindings.findChildViewById(rootView, id);
      if (btPasswordRecover == null) {
        break missingId;
      }

      id = R.id.et_reset_username;
      EditText etResetUsername = ViewBindings.findChildViewById(rootView, id);
      if (etResetUsername == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.ln_reset_header;
      RelativeLayout lnResetHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnResetHeader == null) {
        break missingId;
      }

      id = R.id.textInput_username;
      TextInputLayout textInputUsername = ViewBindings.findChildViewById(rootView, id);
      if (textInputUsername == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found.
      return new ContentResetPasswordBinding((RelativeLayout) rootView, btPasswordRecover,
          etResetUsername, ivBackArrow, lnResetHeader, textInputUsername);
    }
    // Reached only through a break. id still holds the failed lookup, and getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
