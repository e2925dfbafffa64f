/*
 * Binds the formula_item_view layout, a LinearLayout with two TextInputLayout wrappers, a
 * TextInputEditText and a MaterialAutoCompleteTextView. Each wrapper and each editor is bound
 * under its own ID. Callers either inflate the layout through inflate or wrap an existing root
 * with bind. bind resolves the four views in order and returns a binding only when all of them are
 * present.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormulaItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Input view for the field value. Its TextInputLayout is held separately in fieldInputLayout,
   * bound from its own ID.
   */
  @NonNull
  public final TextInputEditText fieldEditText;

  @NonNull
  public final TextInputLayout fieldInputLayout;

  /**
   * Typed as MaterialAutoCompleteTextView, so callers can attach an adapter of choices to it
   * without a cast.
   */
  @NonNull
  public final MaterialAutoCompleteTextView operatorEditText;

  @NonNull
  public final TextInputLayout operatorInputLayout;

  private FormulaItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText fieldEditText, @NonNull TextInputLayout fieldInputLayout,
      @NonNull MaterialAutoCompleteTextView operatorEditText,
      @NonNull TextInputLayout operatorInputLayout) {
    this.rootView = rootView;
    this.fieldEditText = fieldEditText;
    this.fieldInputLayout = fieldInputLayout;
    this.operatorEditText = operatorEditText;
    this.operatorInputLayout = operatorInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormulaItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormulaItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. The view is attached by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.formula_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormulaItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Editors and wrappers are looked up in declaration order. If field_edit_text is absent, the
    // error names it even when operator_input_layout is also absent.
    missingId: {
      id = R.id.field_edit_text;
      TextInputEditText fieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (fieldEditText == null) {
        break missingId;
      }

      id = R.id.field_input_layout;
      TextInputLayout fieldInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldInputLayout == null) {
        break missingId;
      }

      id = R.id.operator_edit_text;
      MaterialAutoCompleteTextView operatorEditText = ViewBindings.findChildViewById(rootView, id);
      if (operatorEditText == null) {
        break missingId;
      }

      id = R.id.operator_input_layout;
      TextInputLayout operatorInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (operatorInputLayout == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new FormulaItemViewBinding((LinearLayout) rootView, fieldEditText, fieldInputLayout,
          operatorEditText, operatorInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
