/*
 * Binds the layout_bottomsheet_created_by_other_to_me_not_started_in_progress layout: a
 * LinearLayout root with six required AppCompatButton children, each held in a final public field.
 * The two inflate methods create the tree and delegate to bind, which looks each child up once and
 * either builds the object through the private constructor or throws a NullPointerException naming
 * the first absent id.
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

public final class LayoutBottomsheetCreatedByOtherToMeNotStartedInProgressBinding
    implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnCancelActivity;

  @NonNull
  public final AppCompatButton btnCompleteActivity;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnLogActivity;

  @NonNull
  public final AppCompatButton btnReturnToBacklog;

  /**
   * Only bind calls this, and only once every argument has been checked for null.
   */
  private LayoutBottomsheetCreatedByOtherToMeNotStartedInProgressBinding(
      @NonNull LinearLayout rootView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnCancelActivity, @NonNull AppCompatButton btnCompleteActivity,
      @NonNull AppCompatButton btnDelete, @NonNull AppCompatButton btnLogActivity,
      @NonNull AppCompatButton btnReturnToBacklog) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCancelActivity = btnCancelActivity;
    this.btnCompleteActivity = btnCompleteActivity;
    this.btnDelete = btnDelete;
    this.btnLogActivity = btnLogActivity;
    this.btnReturnToBacklog = btnReturnToBacklog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomsheetCreatedByOtherToMeNotStartedInProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetCreatedByOtherToMeNotStartedInProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself, which is what
    // bind must search; parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_bottomsheet_created_by_other_to_me_not_started_in_progress, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetCreatedByOtherToMeNotStartedInProgressBinding bind(
      @NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Breaking out of this labeled block bypasses the return and reaches the throw, with id set to
    // the lookup that failed.
    missingId: {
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

      id = R.id.btnLogActivity;
      AppCompatButton btnLogActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnLogActivity == null) {
        break missingId;
      }

      id = R.id.btnReturnToBacklog;
      AppCompatButton btnReturnToBacklog = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnToBacklog == null) {
        break missingId;
      }

      // Reached only after all six children are found; a root that is not a LinearLayout fails
      // this cast with a ClassCastException.
      return new LayoutBottomsheetCreatedByOtherToMeNotStartedInProgressBinding((LinearLayout) rootView,
          btnCancel, btnCancelActivity, btnCompleteActivity, btnDelete, btnLogActivity,
          btnReturnToBacklog);
    }
    // The id is turned into its package:id/entry name; with btnLogActivity absent, for example,
    // the four earlier lookups succeed, the search stops there, and btnReturnToBacklog is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
