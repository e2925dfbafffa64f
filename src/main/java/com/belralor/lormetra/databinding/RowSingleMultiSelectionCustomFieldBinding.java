/*
 * Gives typed access to the row_single_multi_selection_custom_field layout: a delete button, a
 * check box, a radio button, their RelativeLayout, and a Material text field with its
 * TextInputLayout, all under a LinearLayout root. The inflate overloads turn the layout resource
 * into views and delegate to bind. bind looks up the six children in a fixed order and builds the
 * instance only when all are present. Because the constructor is private and only bind calls it,
 * no instance exists with a missing view.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RowSingleMultiSelectionCustomFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  /**
   * Both cbChecked and rbChecked are required by bind, so the layout must contain both even if
   * only one is shown at a time.
   */
  @NonNull
  public final CheckBox cbChecked;

  @NonNull
  public final TextInputEditText etFieldValue;

  @NonNull
  public final RadioButton rbChecked;

  @NonNull
  public final RelativeLayout rlSelection;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Parameter order must match the order of the arguments in bind's return, since several
   * parameters share a type with no other check.
   */
  private RowSingleMultiSelectionCustomFieldBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnDelete, @NonNull CheckBox cbChecked,
      @NonNull TextInputEditText etFieldValue, @NonNull RadioButton rbChecked,
      @NonNull RelativeLayout rlSelection, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cbChecked = cbChecked;
    this.etFieldValue = etFieldValue;
    this.rbChecked = rbChecked;
    this.rlSelection = rlSelection;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSingleMultiSelectionCustomFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment. The caller adds getRoot to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSingleMultiSelectionCustomFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, while attachment happens through addView so
    // this method still returns the row. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.row_single_multi_selection_custom_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSingleMultiSelectionCustomFieldBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The six lookups run in declaration order and stop at the first gap. For example, if
    // btn_delete and cb_checked exist but et_field_value does not, id is left at et_field_value,
    // the message names it, and rb_checked, rl_selection and text_input_layout are never searched.
    missingId: {
      id = R.id.btn_delete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cb_checked;
      CheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbChecked == null) {
        break missingId;
      }

      id = R.id.et_field_value;
      TextInputEditText etFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (etFieldValue == null) {
        break missingId;
      }

      id = R.id.rb_checked;
      RadioButton rbChecked = ViewBindings.findChildViewById(rootView, id);
      if (rbChecked == null) {
        break missingId;
      }

      id = R.id.rl_selection;
      RelativeLayout rlSelection = ViewBindings.findChildViewById(rootView, id);
      if (rlSelection == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException before any instance
      // is made.
      return new RowSingleMultiSelectionCustomFieldBinding((LinearLayout) rootView, btnDelete,
          cbChecked, etFieldValue, rbChecked, rlSelection, textInputLayout);
    }
    // The resource name is looked up only on this failure path, so a successful bind does no name
    // resolution.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
