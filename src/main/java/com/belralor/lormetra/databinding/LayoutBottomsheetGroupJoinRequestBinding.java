/*
 * Binds a LinearLayout root to four AppCompatButtons under it: btnApprove, btnCancel, btnIgnore
 * and btnSelect. Every instance is built through bind, whether bind is called directly on an
 * existing view or after inflate.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutBottomsheetGroupJoinRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnApprove;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnIgnore;

  @NonNull
  public final AppCompatButton btnSelect;

  /**
   * This is called only from bind after all four lookups have returned views, so every field is
   * non-null.
   */
  private LayoutBottomsheetGroupJoinRequestBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnApprove, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnIgnore, @NonNull AppCompatButton btnSelect) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnCancel = btnCancel;
    this.btnIgnore = btnIgnore;
    this.btnSelect = btnSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static LayoutBottomsheetGroupJoinRequestBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetGroupJoinRequestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches, so root is always the
    // layout's root and never parent.
    View root = inflater.inflate(R.layout.layout_bottomsheet_group_join_request, parent, false);
    // A non-null parent is required when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetGroupJoinRequestBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below on the first missing required view.
    int id;
    // The first of the four ids whose lookup returns null is the one reported, so the check order
    // decides the message.
    missingId: {
      id = R.id.btnApprove;
      AppCompatButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnIgnore;
      AppCompatButton btnIgnore = ViewBindings.findChildViewById(rootView, id);
      if (btnIgnore == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      AppCompatButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout and throws ClassCastException otherwise.
      return new LayoutBottomsheetGroupJoinRequestBinding((LinearLayout) rootView, btnApprove,
          btnCancel, btnIgnore, btnSelect);
    }
    // Example: with btnIgnore missing, id was last set to the btnIgnore id, so the message ends in
    // id/btnIgnore and btnSelect is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
