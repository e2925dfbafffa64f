/*
 * Binds the closed variant of the created-by-me-to-myself sheet, a LinearLayout root with four
 * buttons, to final fields. Inflation goes through bind, which checks the buttons in declaration
 * order and throws on the first one missing.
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

public final class LayoutBottomsheetCreatedByMeToMyselfClosedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddToBoard;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnReOpen;

  @NonNull
  public final AppCompatButton btnReassign;

  private LayoutBottomsheetCreatedByMeToMyselfClosedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddToBoard, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnReOpen, @NonNull AppCompatButton btnReassign) {
    this.rootView = rootView;
    this.btnAddToBoard = btnAddToBoard;
    this.btnCancel = btnCancel;
    this.btnReOpen = btnReOpen;
    this.btnReassign = btnReassign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomsheetCreatedByMeToMyselfClosedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetCreatedByMeToMyselfClosedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the sheet root, which bind casts to
    // LinearLayout; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.layout_bottomsheet_created_by_me_to_myself_closed, parent,
        false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetCreatedByMeToMyselfClosedBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id.
    int id;
    // Each failed lookup breaks out with id still set to that button. Example: if only btnReassign
    // is absent, the first three checks pass, id holds R.id.btnReassign, and the error message
    // names it.
    missingId: {
      id = R.id.btnAddToBoard;
      AppCompatButton btnAddToBoard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToBoard == null) {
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

      // Built only when all four buttons were found; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new LayoutBottomsheetCreatedByMeToMyselfClosedBinding((LinearLayout) rootView,
          btnAddToBoard, btnCancel, btnReOpen, btnReassign);
    }
    // getResourceName turns the integer id into a readable package:type/entry name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
