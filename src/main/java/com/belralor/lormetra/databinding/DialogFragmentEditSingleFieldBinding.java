/*
 * Maps the single-field edit dialog layout onto typed fields: a title and a description text view,
 * one input with its input layout, and cancel, close and positive buttons. Callers get an instance
 * through inflate, which builds the layout and passes the root to bind, or by calling bind
 * directly on an inflated tree. bind checks each of the seven children in turn and throws on the
 * first one missing, so a returned binding never holds a null view. Once set in the constructor,
 * every field is final.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogFragmentEditSingleFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final TextInputEditText etField;

  @NonNull
  public final TextInputLayout iplField;

  @NonNull
  public final AppCompatTextView tvDialogDesc;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  private DialogFragmentEditSingleFieldBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatImageButton btnClose,
      @NonNull AppCompatButton btnPositive, @NonNull TextInputEditText etField,
      @NonNull TextInputLayout iplField, @NonNull AppCompatTextView tvDialogDesc,
      @NonNull AppCompatTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnPositive = btnPositive;
    this.etField = etField;
    this.iplField = iplField;
    this.tvDialogDesc = tvDialogDesc;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentEditSingleFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that neither supplies a parent nor attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentEditSingleFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so that inflate returns the layout root itself. The parent, when
    // given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_fragment_edit_single_field, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentEditSingleFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id and then searches for that view under rootView. A null result leaves the
    // block early, so the lookups after it are skipped.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.etField;
      TextInputEditText etField = ViewBindings.findChildViewById(rootView, id);
      if (etField == null) {
        break missingId;
      }

      id = R.id.iplField;
      TextInputLayout iplField = ViewBindings.findChildViewById(rootView, id);
      if (iplField == null) {
        break missingId;
      }

      // The two text views are found last, so a layout missing both a button and a text view
      // reports only the button.
      id = R.id.tvDialogDesc;
      AppCompatTextView tvDialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDesc == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogFragmentEditSingleFieldBinding((LinearLayoutCompat) rootView, btnCancel,
          btnClose, btnPositive, etField, iplField, tvDialogDesc, tvDialogTitle);
    }
    // For example, if tvDialogTitle alone is absent, id ends as R.id.tvDialogTitle, and the thrown
    // message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
