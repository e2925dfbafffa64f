/*
 * Wraps the backlog bottom-sheet layout, a LinearLayout root holding nine buttons, so callers
 * reach each button through a final field instead of repeated lookups. Both inflate overloads end
 * in bind, which looks up every button id under the root in declaration order and builds the
 * object only when all nine are found. The one-argument inflate passes no parent and no attach.
 * The three-argument form lets the caller supply a parent for layout parameters and optionally
 * adds the root to it.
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

public final class LayoutBottomsheetBackLogBinding implements ViewBinding {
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
  public final AppCompatButton btnDeleteActivity;

  @NonNull
  public final AppCompatButton btnDoToday;

  @NonNull
  public final AppCompatButton btnEditActivity;

  @NonNull
  public final AppCompatButton btnLogActivity;

  @NonNull
  public final AppCompatButton btnPlanActivity;

  private LayoutBottomsheetBackLogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddToBoard, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnCancelActivity, @NonNull AppCompatButton btnCompleteActivity,
      @NonNull AppCompatButton btnDeleteActivity, @NonNull AppCompatButton btnDoToday,
      @NonNull AppCompatButton btnEditActivity, @NonNull AppCompatButton btnLogActivity,
      @NonNull AppCompatButton btnPlanActivity) {
    this.rootView = rootView;
    this.btnAddToBoard = btnAddToBoard;
    this.btnCancel = btnCancel;
    this.btnCancelActivity = btnCancelActivity;
    this.btnCompleteActivity = btnCompleteActivity;
    this.btnDeleteActivity = btnDeleteActivity;
    this.btnDoToday = btnDoToday;
    this.btnEditActivity = btnEditActivity;
    this.btnLogActivity = btnLogActivity;
    this.btnPlanActivity = btnPlanActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomsheetBackLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent, to be placed later through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetBackLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false even when a parent is given, so the inflater only builds
    // layout params from the parent and returns the sheet root itself; with true it would return
    // the parent, and bind would then cast the parent instead.
    View root = inflater.inflate(R.layout.layout_bottomsheet_back_log, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetBackLogBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id.
    int id;
    // Leaving this labeled block skips the constructor and drops to the error path, and id still
    // holds the failing id because it is set before each lookup. Example: if btnCancel is absent,
    // id equals R.id.btnCancel and the seven buttons after it are never checked.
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

      id = R.id.btnDeleteActivity;
      AppCompatButton btnDeleteActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteActivity == null) {
        break missingId;
      }

      id = R.id.btnDoToday;
      AppCompatButton btnDoToday = ViewBindings.findChildViewById(rootView, id);
      if (btnDoToday == null) {
        break missingId;
      }

      id = R.id.btnEditActivity;
      AppCompatButton btnEditActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnEditActivity == null) {
        break missingId;
      }

      id = R.id.btnLogActivity;
      AppCompatButton btnLogActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnLogActivity == null) {
        break missingId;
      }

      id = R.id.btnPlanActivity;
      AppCompatButton btnPlanActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnPlanActivity == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even if all nine
      // buttons were found.
      return new LayoutBottomsheetBackLogBinding((LinearLayout) rootView, btnAddToBoard, btnCancel,
          btnCancelActivity, btnCompleteActivity, btnDeleteActivity, btnDoToday, btnEditActivity,
          btnLogActivity, btnPlanActivity);
    }
    // getResourceName gives a package:type/entry string, so the message names the missing button
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
