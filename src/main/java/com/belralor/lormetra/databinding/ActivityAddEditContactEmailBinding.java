/*
 * Holds typed references to the views of the activity_add_edit_contact_email layout: an
 * auto-complete text view (actLabel), a save button, and an email TextInputEditText and
 * TextInputLayout, with the LinearLayout root also exposed as llParent. bind checks four IDs in
 * order and then wraps the root. The inflate overloads reach the same result starting from a
 * LayoutInflater.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddEditContactEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actLabel;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputLayout iplEmail;

  /**
   * The same object as rootView, assigned by cast in bind.
   */
  @NonNull
  public final LinearLayout llParent;

  private ActivityAddEditContactEmailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actLabel, @NonNull AppCompatButton btnSave,
      @NonNull TextInputEditText etEmail, @NonNull TextInputLayout iplEmail,
      @NonNull LinearLayout llParent) {
    this.rootView = rootView;
    this.actLabel = actLabel;
    this.btnSave = btnSave;
    this.etEmail = etEmail;
    this.iplEmail = iplEmail;
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEditContactEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEditContactEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching by hand gives the root layout parameters for that parent and
    // still returns the layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_edit_contact_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEditContactEmailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order actLabel, btnSave, etEmail, iplEmail. The llParent cast comes after
    // them and cannot break out.
    missingId: {
      id = R.id.actLabel;
      AppCompatAutoCompleteTextView actLabel = ViewBindings.findChildViewById(rootView, id);
      if (actLabel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.iplEmail;
      TextInputLayout iplEmail = ViewBindings.findChildViewById(rootView, id);
      if (iplEmail == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // have succeeded.
      LinearLayout llParent = (LinearLayout) rootView;

      return new ActivityAddEditContactEmailBinding((LinearLayout) rootView, actLabel, btnSave,
          etEmail, iplEmail, llParent);
    }
    // Example: with etEmail missing, id is R.id.etEmail and iplEmail is never checked, so a layout
    // missing both views reports only etEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
