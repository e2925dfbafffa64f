/*
 * Binds the activity_account_settings layout to typed fields for its two buttons, the email input
 * and its wrapper, name and mobile labels and values, a verification status text and a card.
 * inflate builds the tree and hands it to bind, which looks up sixteen child views in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. The root
 * LinearLayout is exposed both through getRoot and as llParent. A binding is only constructed
 * after every lookup succeeds, so none of its fields is null.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAccountSettingsBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; it is the same object stored in llParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelAndEdit;

  @NonNull
  public final AppCompatButton btnUpdate;

  /**
   * bind requires both etEmail and tvValueEmail, so the layout must hold an editable and a
   * plain-text email view at the same time.
   */
  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputLayout iplEmail;

  @NonNull
  public final AppCompatTextView labelFirstName;

  @NonNull
  public final AppCompatTextView labelLastName;

  @NonNull
  public final AppCompatTextView labelMobileNumber;

  /**
   * llEmailFieldLayout is looked up as a LinearLayoutCompat while llParent is a plain
   * LinearLayout; each view in the layout must match the type it is read as.
   */
  @NonNull
  public final LinearLayoutCompat llEmailFieldLayout;

  @NonNull
  public final LinearLayout llParent;

  /**
   * Typed as CardView, so the view with this ID must be a CardView or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final CardView rowVisitIdenedi;

  @NonNull
  public final AppCompatTextView tvFirstName;

  @NonNull
  public final AppCompatTextView tvLabelEmail;

  @NonNull
  public final AppCompatTextView tvLastName;

  @NonNull
  public final AppCompatTextView tvMessageItalic;

  @NonNull
  public final AppCompatTextView tvMobileNumber;

  @NonNull
  public final AppCompatTextView tvValueEmail;

  @NonNull
  public final AppCompatTextView tvVerificationStatus;

  /**
   * Private, so instances come only from bind, which passes each argument only after its null
   * check.
   */
  private ActivityAccountSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancelAndEdit, @NonNull AppCompatButton btnUpdate,
      @NonNull TextInputEditText etEmail, @NonNull TextInputLayout iplEmail,
      @NonNull AppCompatTextView labelFirstName, @NonNull AppCompatTextView labelLastName,
      @NonNull AppCompatTextView labelMobileNumber,
      @NonNull LinearLayoutCompat llEmailFieldLayout, @NonNull LinearLayout llParent,
      @NonNull CardView rowVisitIdenedi, @NonNull AppCompatTextView tvFirstName,
      @NonNull AppCompatTextView tvLabelEmail, @NonNull AppCompatTextView tvLastName,
      @NonNull AppCompatTextView tvMessageItalic, @NonNull AppCompatTextView tvMobileNumber,
      @NonNull AppCompatTextView tvValueEmail, @NonNull AppCompatTextView tvVerificationStatus) {
    this.rootView = rootView;
    this.btnCancelAndEdit = btnCancelAndEdit;
    this.btnUpdate = btnUpdate;
    this.etEmail = etEmail;
    this.iplEmail = iplEmail;
    this.labelFirstName = labelFirstName;
    this.labelLastName = labelLastName;
    this.labelMobileNumber = labelMobileNumber;
    this.llEmailFieldLayout = llEmailFieldLayout;
    this.llParent = llParent;
    this.rowVisitIdenedi = rowVisitIdenedi;
    this.tvFirstName = tvFirstName;
    this.tvLabelEmail = tvLabelEmail;
    this.tvLastName = tvLastName;
    this.tvMessageItalic = tvMessageItalic;
    this.tvMobileNumber = tvMobileNumber;
    this.tvValueEmail = tvValueEmail;
    this.tvVerificationStatus = tvVerificationStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into LayoutParams
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it build the root's LayoutParams while attaching is done separately
    // below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first failure, e.g. with both btnUpdate and
      // etEmail absent, the message names btnUpdate and etEmail is never searched.
      id = R.id.btnCancelAndEdit;
      // findChildViewById searches below rootView and returns the result as the declared type, so
      // a view of another class under this ID fails with ClassCastException.
      AppCompatButton btnCancelAndEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAndEdit == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.iplEmail;
      TextInputLayout iplEmail = ViewBindings.findChildViewById(rootView, id);
      if (iplEmail == null) {
        break missingId;
      }

      id = R.id.labelFirstName;
      AppCompatTextView labelFirstName = ViewBindings.findChildViewById(rootView, id);
      if (labelFirstName == null) {
        break missingId;
      }

      id = R.id.labelLastName;
      AppCompatTextView labelLastName = ViewBindings.findChildViewById(rootView, id);
      if (labelLastName == null) {
        break missingId;
      }

      id = R.id.labelMobileNumber;
      AppCompatTextView labelMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelMobileNumber == null) {
        break missingId;
      }

      id = R.id.llEmailFieldLayout;
      LinearLayoutCompat llEmailFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEmailFieldLayout == null) {
        break missingId;
      }

      // llParent is the root itself, so it needs no lookup, cannot trigger the missing-ID path,
      // and leaves id at R.id.llEmailFieldLayout until the next lookup.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.rowVisitIdenedi;
      CardView rowVisitIdenedi = ViewBindings.findChildViewById(rootView, id);
      if (rowVisitIdenedi == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      AppCompatTextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvLabelEmail;
      AppCompatTextView tvLabelEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEmail == null) {
        break missingId;
      }

      id = R.id.tvLastName;
      AppCompatTextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tvMessageItalic;
      AppCompatTextView tvMessageItalic = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageItalic == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      AppCompatTextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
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

      // The root was already cast to LinearLayout for llParent, so a layout with another root type
      // fails at that cast, before the lookups that follow it.
      return new ActivityAccountSettingsBinding((LinearLayout) rootView, btnCancelAndEdit, btnUpdate,
          etEmail, iplEmail, labelFirstName, labelLastName, labelMobileNumber, llEmailFieldLayout,
          llParent, rowVisitIdenedi, tvFirstName, tvLabelEmail, tvLastName, tvMessageItalic,
          tvMobileNumber, tvValueEmail, tvVerificationStatus);
    }
    // getResourceName turns the numeric ID into its package-qualified name for the message; it
    // throws Resources.NotFoundException for an ID these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
