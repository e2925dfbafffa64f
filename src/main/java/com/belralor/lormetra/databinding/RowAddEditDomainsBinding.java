/*
 * Binds the row_add_edit_domains layout, whose root is a LinearLayout. inflate creates the tree
 * and bind looks up an ImageButton, a TextInputEditText and a TextInputLayout by id. It stores
 * them in a binding whose fields never change. The first missing id stops bind with an exception
 * naming it.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RowAddEditDomainsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final TextInputEditText etDomain;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Private, so only bind can construct the binding, and only after every lookup has succeeded.
   */
  private RowAddEditDomainsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnDelete, @NonNull TextInputEditText etDomain,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.etDomain = etDomain;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddEditDomainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAddEditDomainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for parent's type
    // without adding it. attachToParent does the add afterwards and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_add_edit_domains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddEditDomainsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order of lookups only affects the error. If both btn_delete and etDomain are missing,
    // the exception names btn_delete, and etDomain is never looked up.
    missingId: {
      id = R.id.btn_delete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.etDomain;
      // The assignment casts to TextInputEditText, so a plain EditText under etDomain throws
      // ClassCastException here.
      TextInputEditText etDomain = ViewBindings.findChildViewById(rootView, id);
      if (etDomain == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The root is cast only after the three lookups succeed, so a non-LinearLayout root fails
      // here with ClassCastException.
      return new RowAddEditDomainsBinding((LinearLayout) rootView, btnDelete, etDomain,
          textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
