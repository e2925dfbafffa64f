/*
 * Gives typed access to an email and company edit section: two buttons, two text inputs and the
 * two layouts wrapping them, under a LinearLayoutCompat root. Both inflate methods create the
 * layout and pass its root to bind. bind looks up all six children in a fixed order and throws on
 * the first one missing, so a returned binding always has every field set.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutAccountSettingsEmailSectionEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnUpdate;

  /**
   * Text input field; iplCompany is looked up separately and not derived from this view.
   */
  @NonNull
  public final TextInputEditText etCompany;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputLayout iplCompany;

  @NonNull
  public final TextInputLayout iplEmail;

  /**
   * Private, so bind, which null-checks every child first, is the only path to an instance.
   */
  private LayoutAccountSettingsEmailSectionEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnUpdate,
      @NonNull TextInputEditText etCompany, @NonNull TextInputEditText etEmail,
      @NonNull TextInputLayout iplCompany, @NonNull TextInputLayout iplEmail) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.etCompany = etCompany;
    this.etEmail = etEmail;
    this.iplCompany = iplCompany;
    this.iplEmail = iplEmail;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountSettingsEmailSectionEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountSettingsEmailSectionEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root that bind expects; attaching happens on the
    // next lines.
    View root = inflater.inflate(R.layout.layout_account_settings_email_section_edit, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountSettingsEmailSectionEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // Each result is assigned to its declared type, so an id bound to a view of another class
      // throws ClassCastException instead of the missing-view error.
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.etCompany;
      TextInputEditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.iplCompany;
      TextInputLayout iplCompany = ViewBindings.findChildViewById(rootView, id);
      if (iplCompany == null) {
        break missingId;
      }

      id = R.id.iplEmail;
      TextInputLayout iplEmail = ViewBindings.findChildViewById(rootView, id);
      if (iplEmail == null) {
        break missingId;
      }

      // The LinearLayoutCompat cast runs only after all six lookups succeed.
      return new LayoutAccountSettingsEmailSectionEditBinding((LinearLayoutCompat) rootView,
          btnCancel, btnUpdate, etCompany, etEmail, iplCompany, iplEmail);
    }
    // id names the first failed lookup in the order btnCancel, btnUpdate, etCompany, etEmail,
    // iplCompany, iplEmail. For example, with etEmail and iplEmail both absent, only etEmail is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
