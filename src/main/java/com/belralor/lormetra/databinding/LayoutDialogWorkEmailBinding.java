/*
 * Binds the work email dialog layout to typed view references. inflate builds the view tree from
 * the layout resource and hands it to bind. bind looks up each required child by id, binds the
 * included field layout through LayoutFieldViewBinding, and returns a holder whose final public
 * fields expose the views. Lookups run in a fixed order and stop at the first missing id, which is
 * reported by resource name in a NullPointerException. The root must be a LinearLayoutCompat,
 * because it is cast to that type both for getRoot and for llEmailContent.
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

public final class LayoutDialogWorkEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputLayout iplEmail;

  @NonNull
  public final LinearLayoutCompat llEmailContent;

  /**
   * Holds a nested binding rather than a raw view, so callers reach the included layout's children
   * through that binding's own fields.
   */
  @NonNull
  public final LayoutFieldViewBinding llVerifiedEmailFieldCont;

  private LayoutDialogWorkEmailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSubmit,
      @NonNull TextInputEditText etEmail, @NonNull TextInputLayout iplEmail,
      @NonNull LinearLayoutCompat llEmailContent,
      @NonNull LayoutFieldViewBinding llVerifiedEmailFieldCont) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.iplEmail = iplEmail;
    this.llEmailContent = llEmailContent;
    this.llVerifiedEmailFieldCont = llVerifiedEmailFieldCont;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutDialogWorkEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogWorkEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done separately below, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_work_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogWorkEmailBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the first missing view;
    // for example, if btnCancel is found but btnSubmit is not, the exception reports btnSubmit's
    // resource name.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      // llEmailContent is the root itself rather than a child, so it needs no lookup and cannot be
      // missing.
      LinearLayoutCompat llEmailContent = (LinearLayoutCompat) rootView;

      id = R.id.llVerifiedEmailFieldCont;
      View llVerifiedEmailFieldCont = ViewBindings.findChildViewById(rootView, id);
      if (llVerifiedEmailFieldCont == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own required children and throws from there
      // if one is absent.
      LayoutFieldViewBinding binding_llVerifiedEmailFieldCont = LayoutFieldViewBinding.bind(llVerifiedEmailFieldCont);

      return new LayoutDialogWorkEmailBinding((LinearLayoutCompat) rootView, btnCancel, btnSubmit,
          etEmail, iplEmail, llEmailContent, binding_llVerifiedEmailFieldCont);
    }
    // Reached only through a break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
