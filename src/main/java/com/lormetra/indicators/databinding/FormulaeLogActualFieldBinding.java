/*
 * Binds the formulae_log_actual_field layout, whose root is itself a TextInputLayout that contains
 * one TextInputEditText. bind looks up only field_edit_text. The layout field is not searched for;
 * bind takes it from the root.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormulaeLogActualFieldBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText fieldEditText;

  /**
   * Refers to the same object as rootView, because bind uses the root for both fields.
   */
  @NonNull
  public final TextInputLayout fieldInputLayout;

  private FormulaeLogActualFieldBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText fieldEditText, @NonNull TextInputLayout fieldInputLayout) {
    this.rootView = rootView;
    this.fieldEditText = fieldEditText;
    this.fieldInputLayout = fieldInputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormulaeLogActualFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the TextInputLayout root is not attached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormulaeLogActualFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.formulae_log_actual_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormulaeLogActualFieldBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Only one lookup here can fail, so the thrown message always names field_edit_text.
    missingId: {
      id = R.id.field_edit_text;
      TextInputEditText fieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (fieldEditText == null) {
        break missingId;
      }

      // The root is reused instead of looked up. A root that is not a TextInputLayout throws
      // ClassCastException here rather than a missing-view error.
      TextInputLayout fieldInputLayout = (TextInputLayout) rootView;

      return new FormulaeLogActualFieldBinding((TextInputLayout) rootView, fieldEditText,
          fieldInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
