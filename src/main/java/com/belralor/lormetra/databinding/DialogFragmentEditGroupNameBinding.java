/*
 * Wraps the edit-group-name dialog layout in typed, final fields so callers reach its cancel,
 * close and done buttons, the name input and its surrounding input layout without looking up IDs
 * themselves. The inflate overloads build the view tree and pass it to bind; bind can also be
 * called on a tree inflated elsewhere. bind finds every required child before calling the private
 * constructor, so an instance always holds all five views.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogFragmentEditGroupNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final TextInputEditText etGroupName;

  @NonNull
  public final TextInputLayout iplGroupName;

  private DialogFragmentEditGroupNameBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatImageButton btnClose,
      @NonNull AppCompatButton btnDone, @NonNull TextInputEditText etGroupName,
      @NonNull TextInputLayout iplGroupName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.etGroupName = etGroupName;
    this.iplGroupName = iplGroupName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentEditGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentEditGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added by hand afterwards. The parent
    // still supplies layout parameters, and the returned value stays the layout's own root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_fragment_edit_group_name, parent, false);
    if (attachToParent) {
      // Passing true together with a null parent makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentEditGroupNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first ID that was not found,
    // and no later view is checked.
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

      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.etGroupName;
      TextInputEditText etGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.iplGroupName;
      TextInputLayout iplGroupName = ViewBindings.findChildViewById(rootView, id);
      if (iplGroupName == null) {
        break missingId;
      }

      return new DialogFragmentEditGroupNameBinding((LinearLayoutCompat) rootView, btnCancel,
          btnClose, btnDone, etGroupName, iplGroupName);
    }
    // For example, if btnDone is absent, the block exits with id equal to R.id.btnDone, and the
    // exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
