/*
 * Binds the layout_bottomsheet_created_by_me_to_other_not_accepteds sheet, a LinearLayout root
 * with eight buttons, to final fields. The inflate overloads inflate the layout without attaching,
 * add it to the parent only when asked, and pass the root to bind. bind checks the eight buttons
 * in a fixed order and either returns a binding with all of them or throws on the first one
 * missing. The binding holds only the root and the buttons found at construction.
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

public final class LayoutBottomsheetCreatedByMeToOtherNotAcceptedsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddToBoard;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnCancelActivity;

  @NonNull
  public final AppCompatButton btnCompleteActivity;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final AppCompatButton btnReOpen;

  @NonNull
  public final AppCompatButton btnReturnToBacklog;

  /**
   * Private; bind is the only caller, and it calls this only after all eight lookups succeed.
   */
  private LayoutBottomsheetCreatedByMeToOtherNotAcceptedsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddToBoard, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnCancelActivity, @NonNull AppCompatButton btnCompleteActivity,
      @NonNull AppCompatButton btnDelete, @NonNull AppCompatButton btnEdit,
      @NonNull AppCompatButton btnReOpen, @NonNull AppCompatButton btnReturnToBacklog) {
    this.rootView = rootView;
    this.btnAddToBoard = btnAddToBoard;
    this.btnCancel = btnCancel;
    this.btnCancelActivity = btnCancelActivity;
    this.btnCompleteActivity = btnCompleteActivity;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnReOpen = btnReOpen;
    this.btnReturnToBacklog = btnReturnToBacklog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind; for an inflated sheet this is the view the inflater built.
    return rootView;
  }

  @NonNull
  public static LayoutBottomsheetCreatedByMeToOtherNotAcceptedsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is used for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetCreatedByMeToOtherNotAcceptedsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, because a true value would make the inflater
    // return the parent and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.layout_bottomsheet_created_by_me_to_other_not_accepteds,
        parent, false);
    // Attaching is optional, but when it is requested parent must be non-null, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetCreatedByMeToOtherNotAcceptedsBinding bind(
      @NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id.
    int id;
    // id is updated before every lookup, so a break leaves it on the failing button. Example: if
    // btnDelete is the first absent one, id holds R.id.btnDelete and btnEdit, btnReOpen and
    // btnReturnToBacklog are not checked.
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

      id = R.id.btnCancelActivity;
      AppCompatButton btnCancelActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelActivity == null) {
        break missingId;
      }

      id = R.id.btnCompleteActivity;
      AppCompatButton btnCompleteActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteActivity == null) {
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

      id = R.id.btnReOpen;
      AppCompatButton btnReOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnReOpen == null) {
        break missingId;
      }

      // Final check of the eight; passing it means the constructor below gets only non-null
      // buttons.
      id = R.id.btnReturnToBacklog;
      AppCompatButton btnReturnToBacklog = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnToBacklog == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is any other view type.
      return new LayoutBottomsheetCreatedByMeToOtherNotAcceptedsBinding((LinearLayout) rootView,
          btnAddToBoard, btnCancel, btnCancelActivity, btnCompleteActivity, btnDelete, btnEdit,
          btnReOpen, btnReturnToBacklog);
    }
    // The resource name, in package:type/entry form, makes the message name the missing button
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a missing button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
