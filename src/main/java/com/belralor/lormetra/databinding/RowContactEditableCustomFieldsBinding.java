/*
 * Binds row_contact_editable_custom_fields, a FrameLayout row, to typed references for a Button, a
 * Material TextInputLayout and a TextInputEditText. inflate builds the view tree and hands it to
 * bind, which checks the three IDs in order before constructing the holder. Any absent ID ends in
 * a NullPointerException that names it.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RowContactEditableCustomFieldsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRowClick;

  @NonNull
  public final TextInputLayout etInputLayoutLabel;

  @NonNull
  public final TextInputEditText etValue;

  private RowContactEditableCustomFieldsBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnRowClick, @NonNull TextInputLayout etInputLayoutLabel,
      @NonNull TextInputEditText etValue) {
    this.rootView = rootView;
    this.btnRowClick = btnRowClick;
    this.etInputLayoutLabel = etInputLayoutLabel;
    this.etValue = etValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowContactEditableCustomFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate never lets the inflater attach the view itself; attaching, when requested, is a
   * separate addView call made after inflation and before binding, so bind receives a row already
   * placed in its parent.
   */
  @NonNull
  public static RowContactEditableCustomFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_contact_editable_custom_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowContactEditableCustomFieldsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // Lookups run in field order, so btn_row_click is checked first and is the one reported when
      // several IDs are absent.
      id = R.id.btn_row_click;
      Button btnRowClick = ViewBindings.findChildViewById(rootView, id);
      if (btnRowClick == null) {
        break missingId;
      }

      id = R.id.et_input_layout_label;
      TextInputLayout etInputLayoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (etInputLayoutLabel == null) {
        break missingId;
      }

      id = R.id.et_value;
      TextInputEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check; a root of any other class throws
      // ClassCastException after all children were found.
      return new RowContactEditableCustomFieldsBinding((FrameLayout) rootView, btnRowClick,
          etInputLayoutLabel, etValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
