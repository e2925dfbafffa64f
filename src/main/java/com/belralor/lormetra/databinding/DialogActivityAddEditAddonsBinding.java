/*
 * Binds the views of the dialog_activity_add_edit_addons layout to typed final fields so callers
 * can reach them without repeated id lookups. Both inflate overloads end in bind, and a caller may
 * also pass an existing root straight to bind. bind resolves sixteen child views by id and stops
 * at the first one that is absent, so a constructed instance holds only non-null references. Every
 * field is set once in the private constructor.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogActivityAddEditAddonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatButton btnDoneNext;

  @NonNull
  public final TextInputEditText etLink;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final TextInputEditText etUserName;

  @NonNull
  public final TextInputLayout iplLink;

  @NonNull
  public final TextInputLayout iplPassword;

  @NonNull
  public final TextInputLayout iplTitle;

  @NonNull
  public final TextInputLayout iplUserName;

  @NonNull
  public final LinearLayout layoutVirtualRoomIdInfo;

  @NonNull
  public final LinearLayout llAddOnsStepsCont;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llStep2;

  @NonNull
  public final LinearLayout llTitleHeader;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvHeading;

  /**
   * Private, so instances come only from bind, and bind calls it only after every lookup has
   * returned a view.
   */
  private DialogActivityAddEditAddonsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull AppCompatButton btnDoneNext,
      @NonNull TextInputEditText etLink, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etTitle, @NonNull TextInputEditText etUserName,
      @NonNull TextInputLayout iplLink, @NonNull TextInputLayout iplPassword,
      @NonNull TextInputLayout iplTitle, @NonNull TextInputLayout iplUserName,
      @NonNull LinearLayout layoutVirtualRoomIdInfo, @NonNull LinearLayout llAddOnsStepsCont,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llStep2,
      @NonNull LinearLayout llTitleHeader, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvHeading) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDoneNext = btnDoneNext;
    this.etLink = etLink;
    this.etPassword = etPassword;
    this.etTitle = etTitle;
    this.etUserName = etUserName;
    this.iplLink = iplLink;
    this.iplPassword = iplPassword;
    this.iplTitle = iplTitle;
    this.iplUserName = iplUserName;
    this.layoutVirtualRoomIdInfo = layoutVirtualRoomIdInfo;
    this.llAddOnsStepsCont = llAddOnsStepsCont;
    this.llParent = llParent;
    this.llStep2 = llStep2;
    this.llTitleHeader = llTitleHeader;
    this.tvDesc = tvDesc;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the object that was passed to bind, which is also stored in llParent.
    return rootView;
  }

  @NonNull
  public static DialogActivityAddEditAddonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityAddEditAddonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent and
    // still return the inflated root itself. With true it would return parent instead, and bind
    // would then cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_activity_add_edit_addons, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityAddEditAddonsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the error message names exactly the
    // view that was missing.
    int id;
    // This labeled block works as a forward jump: any failed lookup breaks out to the throw below,
    // and only a complete set of views reaches the return. Lookups run in a fixed order, so when
    // several views are absent only the first in this order is reported.
    missingId: {
      id = R.id.btnClose;
      // Finds the view under rootView by id, and null means no matching view exists. The declared
      // type must match the widget in the layout, or the assignment throws ClassCastException.
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDoneNext;
      AppCompatButton btnDoneNext = ViewBindings.findChildViewById(rootView, R.id.btnDoneNext);
      if (btnDoneNext == null) {
        break missingId;
      }

      id = R.id.et_link;
      TextInputEditText etLink = ViewBindings.findChildViewById(rootView, R.id.et_link);
      if (etLink == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, R.id.et_password);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etTitle;
      TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, R.id.etTitle);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      TextInputEditText etUserName = ViewBindings.findChildViewById(rootView, R.id.et_user_name);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.iplLink;
      TextInputLayout iplLink = ViewBindings.findChildViewById(rootView, R.id.iplLink);
      if (iplLink == null) {
        break missingId;
      }

      id = R.id.iplPassword;
      TextInputLayout iplPassword = ViewBindings.findChildViewById(rootView, R.id.iplPassword);
      if (iplPassword == null) {
        break missingId;
      }

      id = R.id.iplTitle;
      TextInputLayout iplTitle = ViewBindings.findChildViewById(rootView, R.id.iplTitle);
      if (iplTitle == null) {
        break missingId;
      }

      id = R.id.iplUserName;
      TextInputLayout iplUserName = ViewBindings.findChildViewById(rootView, R.id.iplUserName);
      if (iplUserName == null) {
        break missingId;
      }

      id = R.id.layout_virtual_room_id_info;
      LinearLayout layoutVirtualRoomIdInfo = ViewBindings.findChildViewById(rootView, R.id.layout_virtual_room_id_info);
      if (layoutVirtualRoomIdInfo == null) {
        break missingId;
      }

      id = R.id.llAddOnsStepsCont;
      LinearLayout llAddOnsStepsCont = ViewBindings.findChildViewById(rootView, R.id.llAddOnsStepsCont);
      if (llAddOnsStepsCont == null) {
        break missingId;
      }

      // llParent is the root itself, so it needs no lookup and cannot be missing. The cast throws
      // ClassCastException if rootView is not a LinearLayout.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.ll_step2;
      LinearLayout llStep2 = ViewBindings.findChildViewById(rootView, R.id.ll_step2);
      if (llStep2 == null) {
        break missingId;
      }

      id = R.id.llTitleHeader;
      LinearLayout llTitleHeader = ViewBindings.findChildViewById(rootView, R.id.llTitleHeader);
      if (llTitleHeader == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tvDesc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, R.id.tvHeading);
      if (tvHeading == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. rootView is cast again for the root
      // field, which gives the same object as llParent.
      return new DialogActivityAddEditAddonsBinding((LinearLayout) rootView, btnClose, btnDoneNext,
          etLink, etPassword, etTitle, etUserName, iplLink, iplPassword, iplTitle, iplUserName,
          layoutVirtualRoomIdInfo, llAddOnsStepsCont, llParent, llStep2, llTitleHeader, tvDesc,
          tvHeading);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message;
    // for example, a missing et_link yields a name ending in id/et_link.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding with absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
