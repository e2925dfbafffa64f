/*
 * Holds typed references to the views of the activity_add_edit_contact_calendar layout: an
 * auto-complete text view (actLabel), a LinearLayout named btnImportCalendarMs, a save button, and
 * an ImageView and text view named AccountLinkedStatusMs. inflate creates the tree and calls bind.
 * bind resolves five child IDs in order and reuses the LinearLayout root as llParent; the binding
 * is built only when all five children exist.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityAddEditContactCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actLabel;

  /**
   * Typed as a LinearLayout despite its btn prefix, so only LinearLayout and View members are
   * reachable through this field.
   */
  @NonNull
  public final LinearLayout btnImportCalendarMs;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ImageView ivAccountLinkedStatusMs;

  /**
   * The same object as rootView, assigned by cast in bind rather than found by ID.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final AppCompatTextView tvAccountLinkedStatusMs;

  private ActivityAddEditContactCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actLabel,
      @NonNull LinearLayout btnImportCalendarMs, @NonNull AppCompatButton btnSave,
      @NonNull ImageView ivAccountLinkedStatusMs, @NonNull LinearLayout llParent,
      @NonNull AppCompatTextView tvAccountLinkedStatusMs) {
    this.rootView = rootView;
    this.actLabel = actLabel;
    this.btnImportCalendarMs = btnImportCalendarMs;
    this.btnSave = btnSave;
    this.ivAccountLinkedStatusMs = ivAccountLinkedStatusMs;
    this.llParent = llParent;
    this.tvAccountLinkedStatusMs = tvAccountLinkedStatusMs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEditContactCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEditContactCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens by hand below, so the
    // layout root is what gets bound. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_edit_contact_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEditContactCalendarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.actLabel;
      AppCompatAutoCompleteTextView actLabel = ViewBindings.findChildViewById(rootView, id);
      if (actLabel == null) {
        break missingId;
      }

      id = R.id.btnImportCalendarMs;
      LinearLayout btnImportCalendarMs = ViewBindings.findChildViewById(rootView, id);
      if (btnImportCalendarMs == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivAccountLinkedStatusMs;
      ImageView ivAccountLinkedStatusMs = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountLinkedStatusMs == null) {
        break missingId;
      }

      // The cast does not change id and cannot break out; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llParent = (LinearLayout) rootView;

      // The last lookup. A failure here is still reported as R.id.tvAccountLinkedStatusMs, because
      // the cast above left id untouched after this assignment.
      id = R.id.tvAccountLinkedStatusMs;
      AppCompatTextView tvAccountLinkedStatusMs = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLinkedStatusMs == null) {
        break missingId;
      }

      return new ActivityAddEditContactCalendarBinding((LinearLayout) rootView, actLabel,
          btnImportCalendarMs, btnSave, ivAccountLinkedStatusMs, llParent, tvAccountLinkedStatusMs);
    }
    // Example: if only btnSave is absent, id is R.id.btnSave when the block exits, so
    // ivAccountLinkedStatusMs and tvAccountLinkedStatusMs are never checked and the message names
    // btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
