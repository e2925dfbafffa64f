/*
 * Ties the edit-profile-name dialog layout to typed fields: cancel, close and done buttons, plus
 * separate first-name and last-name inputs, each with its own input layout. inflate builds the
 * tree and delegates to bind, which looks up the seven child views in a fixed order. Only when
 * every lookup succeeds does bind create the binding, so callers can use any field without a null
 * check. getRoot returns the layout's root for the caller to display.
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

public final class DialogFragmentEditProfileNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputLayout iplFirstName;

  @NonNull
  public final TextInputLayout iplLastName;

  private DialogFragmentEditProfileNameBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatImageButton btnClose,
      @NonNull AppCompatButton btnDone, @NonNull TextInputEditText etFirstName,
      @NonNull TextInputEditText etLastName, @NonNull TextInputLayout iplFirstName,
      @NonNull TextInputLayout iplLastName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.iplFirstName = iplFirstName;
    this.iplLastName = iplLastName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentEditProfileNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller attaches the root later, for instance
    // through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentEditProfileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens on the next lines, so
    // the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_fragment_edit_profile_name, parent, false);
    if (attachToParent) {
      // A true flag with a null parent ends in a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentEditProfileNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from btnCancel to iplLastName. The first null result breaks out of the block
    // with id still naming the view that failed.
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

      id = R.id.etFirstName;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.iplFirstName;
      TextInputLayout iplFirstName = ViewBindings.findChildViewById(rootView, id);
      if (iplFirstName == null) {
        break missingId;
      }

      id = R.id.iplLastName;
      TextInputLayout iplLastName = ViewBindings.findChildViewById(rootView, id);
      if (iplLastName == null) {
        break missingId;
      }

      // The cast runs only after all seven views are found; a root that is not a
      // LinearLayoutCompat then throws a ClassCastException.
      return new DialogFragmentEditProfileNameBinding((LinearLayoutCompat) rootView, btnCancel,
          btnClose, btnDone, etFirstName, etLastName, iplFirstName, iplLastName);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
