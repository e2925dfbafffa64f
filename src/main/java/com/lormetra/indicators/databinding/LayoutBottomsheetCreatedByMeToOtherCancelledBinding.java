/*
 * Binds the layout_bottomsheet_created_by_me_to_other_cancelled sheet, a LinearLayout root with
 * six buttons, to final fields. Either inflate overload inflates the layout detached, attaches it
 * to a parent only on request, and passes the root to bind. bind fills in the buttons one at a
 * time and, if any is absent, throws with that button's resource name instead of returning a
 * partial binding.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class LayoutBottomsheetCreatedByMeToOtherCancelledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddToBoard;

  @NonNull
  public final AppCompatButton btnApprove;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnReOpen;

  @NonNull
  public final AppCompatButton btnReassign;

  @NonNull
  public final AppCompatButton btnReject;

  /**
   * Reached only from bind once all six buttons exist, so callers can use every field without null
   * checks.
   */
  private LayoutBottomsheetCreatedByMeToOtherCancelledBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddToBoard, @NonNull AppCompatButton btnApprove,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnReOpen,
      @NonNull AppCompatButton btnReassign, @NonNull AppCompatButton btnReject) {
    this.rootView = rootView;
    this.btnAddToBoard = btnAddToBoard;
    this.btnApprove = btnApprove;
    this.btnCancel = btnCancel;
    this.btnReOpen = btnReOpen;
    this.btnReassign = btnReassign;
    this.btnReject = btnReject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomsheetCreatedByMeToOtherCancelledBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetCreatedByMeToOtherCancelledBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but attachToRoot false, so it returns the
    // sheet root rather than the parent.
    View root = inflater.inflate(R.layout.layout_bottomsheet_created_by_me_to_other_cancelled,
        parent, false);
    // When true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetCreatedByMeToOtherCancelledBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id.
    int id;
    // The label lets a failed lookup skip the constructor; id, set before every lookup, tells the
    // error path which button was missing. Example: if btnApprove is absent, id holds
    // R.id.btnApprove and the four later buttons are not checked.
    missingId: {
      id = R.id.btnAddToBoard;
      AppCompatButton btnAddToBoard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToBoard == null) {
        break missingId;
      }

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

      id = R.id.btnReOpen;
      AppCompatButton btnReOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnReOpen == null) {
        break missingId;
      }

      id = R.id.btnReassign;
      AppCompatButton btnReassign = ViewBindings.findChildViewById(rootView, id);
      if (btnReassign == null) {
        break missingId;
      }

      // Sixth and last check; after it, every button has been found.
      id = R.id.btnReject;
      AppCompatButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutBottomsheetCreatedByMeToOtherCancelledBinding((LinearLayout) rootView,
          btnAddToBoard, btnApprove, btnCancel, btnReOpen, btnReassign, btnReject);
    }
    // Only the first missing id is reported, since the block exits at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
