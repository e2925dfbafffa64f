/*
 * Binds layout_bottomsheet_scheduled_post_options, giving typed access to its four buttons.
 * inflate produces the view and bind resolves btnCancel, btnDelete, btnEdit and btnPostNow in that
 * order, throwing for the first that is missing and otherwise returning a holder of the root and
 * the buttons.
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

public final class LayoutBottomsheetScheduledPostOptionsBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, as bind casts the root after all four lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final AppCompatButton btnPostNow;

  private LayoutBottomsheetScheduledPostOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnDelete,
      @NonNull AppCompatButton btnEdit, @NonNull AppCompatButton btnPostNow) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnPostNow = btnPostNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomsheetScheduledPostOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes null and false, producing a free-standing root the caller must place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetScheduledPostOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here so the returned view is the new root; with a parent, its layout params are
    // still generated for that parent.
    View root = inflater.inflate(R.layout.layout_bottomsheet_scheduled_post_options, parent, false);
    // Requires parent non-null when true, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetScheduledPostOptionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Example: if only btnPostNow is missing, the first three lookups pass, id becomes
    // R.id.btnPostNow, and the break jumps to the message below.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      AppCompatButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnPostNow;
      AppCompatButton btnPostNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPostNow == null) {
        break missingId;
      }

      return new LayoutBottomsheetScheduledPostOptionsBinding((LinearLayout) rootView, btnCancel,
          btnDelete, btnEdit, btnPostNow);
    }
    // The message text ends in that ID's resource name, such as package:id/btnPostNow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
