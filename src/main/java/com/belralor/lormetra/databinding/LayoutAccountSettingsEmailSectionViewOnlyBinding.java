/*
 * Turns the account-settings email section layout into a holder of typed view references: an edit
 * button and five text views under a LinearLayoutCompat root. Both inflate methods end in bind.
 * bind looks up the six children by id in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names it. Only bind reaches the private constructor, so
 * every field of a returned instance is non-null.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutAccountSettingsEmailSectionViewOnlyBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final AppCompatTextView tvLabelCompany;

  @NonNull
  public final AppCompatTextView tvLabelEmail;

  @NonNull
  public final AppCompatTextView tvValueCompany;

  @NonNull
  public final AppCompatTextView tvValueEmail;

  @NonNull
  public final AppCompatTextView tvVerificationStatus;

  /**
   * Called only from bind after all six lookups succeed; it stores the references without further
   * checks.
   */
  private LayoutAccountSettingsEmailSectionViewOnlyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnEdit, @NonNull AppCompatTextView tvLabelCompany,
      @NonNull AppCompatTextView tvLabelEmail, @NonNull AppCompatTextView tvValueCompany,
      @NonNull AppCompatTextView tvValueEmail, @NonNull AppCompatTextView tvVerificationStatus) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.tvLabelCompany = tvLabelCompany;
    this.tvLabelEmail = tvLabelEmail;
    this.tvValueCompany = tvValueCompany;
    this.tvValueEmail = tvValueEmail;
    this.tvVerificationStatus = tvVerificationStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountSettingsEmailSectionViewOnlyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container;
    // the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountSettingsEmailSectionViewOnlyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because with true LayoutInflater
    // returns the parent instead of the layout's own root, and bind needs that root; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.layout_account_settings_email_section_view_only, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountSettingsEmailSectionViewOnlyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break skips the return and lands after the block with id still set to the failed lookup;
    // for example, if btnEdit is found but tvLabelCompany is not, id is R.id.tvLabelCompany and
    // the four later views are never searched.
    missingId: {
      id = R.id.btnEdit;
      AppCompatButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.tvLabelCompany;
      AppCompatTextView tvLabelCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCompany == null) {
        break missingId;
      }

      id = R.id.tvLabelEmail;
      AppCompatTextView tvLabelEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEmail == null) {
        break missingId;
      }

      id = R.id.tvValueCompany;
      AppCompatTextView tvValueCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvValueCompany == null) {
        break missingId;
      }

      id = R.id.tvValueEmail;
      AppCompatTextView tvValueEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvValueEmail == null) {
        break missingId;
      }

      id = R.id.tvVerificationStatus;
      AppCompatTextView tvVerificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat, even when all
      // six children exist.
      return new LayoutAccountSettingsEmailSectionViewOnlyBinding((LinearLayoutCompat) rootView,
          btnEdit, tvLabelCompany, tvLabelEmail, tvValueCompany, tvValueEmail, tvVerificationStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
