/*
 * Binds the layout_bottomsheet_created_by_me_to_myself sheet, a LinearLayout root with nine
 * buttons, to final fields so callers can set listeners or visibility without lookups. The inflate
 * overloads inflate the layout detached, optionally attach it to a parent, and hand the root to
 * bind. bind resolves the buttons in a fixed order and either returns a complete binding or
 * throws, naming the first button it could not find. The binding keeps only the root and the
 * button references it was built with.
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

public final class LayoutBottomsheetCreatedByMeToMyselfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddToBoard;

  @NonNull
  public final AppCompatButton btnAddToCalendar;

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
  public final AppCompatButton btnLogActivity;

  @NonNull
  public final AppCompatButton btnReturnToBacklog;

  /**
   * Only bind calls this, and only after all nine lookups succeeded, so no field is ever null.
   */
  private LayoutBottomsheetCreatedByMeToMyselfBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddToBoard, @NonNull AppCompatButton btnAddToCalendar,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnCancelActivity,
      @NonNull AppCompatButton btnCompleteActivity, @NonNull AppCompatButton btnDelete,
      @NonNull AppCompatButton btnEdit, @NonNull AppCompatButton btnLogActivity,
      @NonNull AppCompatButton btnReturnToBacklog) {
    this.rootView = rootView;
    this.btnAddToBoard = btnAddToBoard;
    this.btnAddToCalendar = btnAddToCalendar;
    this.btnCancel = btnCancel;
    this.btnCancelActivity = btnCancelActivity;
    this.btnCompleteActivity = btnCompleteActivity;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnLogActivity = btnLogActivity;
    this.btnReturnToBacklog = btnReturnToBacklog;
  }

  /**
   * Returns the LinearLayout that was inflated or given to bind, not a copy or a new view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomsheetCreatedByMeToMyselfBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach; the root's own layout
    // params then come without a parent to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetCreatedByMeToMyselfBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed; attaching is done by the caller-controlled step below, so bind
    // always receives the sheet root.
    View root = inflater.inflate(R.layout.layout_bottomsheet_created_by_me_to_myself, parent,
        false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetCreatedByMeToMyselfBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id.
    int id;
    // id is reassigned before each lookup, so on any break it names the button that failed.
    // Example: with btnAddToBoard and btnAddToCalendar present but btnCancel absent, the loop
    // stops at the third check and id holds R.id.btnCancel.
    missingId: {
      id = R.id.btnAddToBoard;
      AppCompatButton btnAddToBoard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToBoard == null) {
        break missingId;
      }

      id = R.id.btnAddToCalendar;
      AppCompatButton btnAddToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCalendar == null) {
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

      id = R.id.btnLogActivity;
      AppCompatButton btnLogActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnLogActivity == null) {
        break missingId;
      }

      // Last of the nine checks; reaching the constructor below means every button was found.
      id = R.id.btnReturnToBacklog;
      AppCompatButton btnReturnToBacklog = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnToBacklog == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is another kind of view.
      return new LayoutBottomsheetCreatedByMeToMyselfBinding((LinearLayout) rootView, btnAddToBoard,
          btnAddToCalendar, btnCancel, btnCancelActivity, btnCompleteActivity, btnDelete, btnEdit,
          btnLogActivity, btnReturnToBacklog);
    }
    // The error path is reached only through a break, with id holding the first missing button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
