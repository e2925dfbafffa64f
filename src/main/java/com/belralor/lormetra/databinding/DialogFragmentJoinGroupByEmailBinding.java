/*
 * Binds the join-group-by-email dialog layout, whose root scrolls, to typed fields. These are the
 * header, the email input and its input layout, an email content container, a text view for
 * allowed domains, join, cancel and close buttons, and a nested field binding for a verified-email
 * section. inflate creates the tree and hands it to bind. bind looks up ten children in order; for
 * the verified-email container it wraps the found view in its own LayoutFieldViewBinding before
 * the remaining lookups. The constructor runs only after every lookup has succeeded.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogFragmentJoinGroupByEmailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatButton btnJoin;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputLayout iplEmail;

  @NonNull
  public final LinearLayoutCompat llEmailContent;

  @NonNull
  public final LinearLayoutCompat llTitleHeader;

  /**
   * Unlike the other fields, this one holds a binding for an included layout, so its child views
   * are reached through it rather than directly.
   */
  @NonNull
  public final LayoutFieldViewBinding llVerifiedEmailFieldCont;

  @NonNull
  public final AppCompatTextView tvAllowedDomains;

  @NonNull
  public final AppCompatTextView tvHeaderSubTitle;

  private DialogFragmentJoinGroupByEmailBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatImageButton btnClose,
      @NonNull AppCompatButton btnJoin, @NonNull TextInputEditText etEmail,
      @NonNull TextInputLayout iplEmail, @NonNull LinearLayoutCompat llEmailContent,
      @NonNull LinearLayoutCompat llTitleHeader, @NonNull LayoutFieldViewBinding llVerifiedEmailFieldCont,
      @NonNull AppCompatTextView tvAllowedDomains, @NonNull AppCompatTextView tvHeaderSubTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnJoin = btnJoin;
    this.etEmail = etEmail;
    this.iplEmail = iplEmail;
    this.llEmailContent = llEmailContent;
    this.llTitleHeader = llTitleHeader;
    this.llVerifiedEmailFieldCont = llVerifiedEmailFieldCont;
    this.tvAllowedDomains = tvAllowedDomains;
    this.tvHeaderSubTitle = tvHeaderSubTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentJoinGroupByEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentJoinGroupByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's own root; attaching,
    // when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.dialog_fragment_join_group_by_email, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentJoinGroupByEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the view currently being looked up; on a break it names the first missing view,
    // and nothing after it is searched.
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

      id = R.id.btnJoin;
      AppCompatButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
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

      id = R.id.llEmailContent;
      LinearLayoutCompat llEmailContent = ViewBindings.findChildViewById(rootView, id);
      if (llEmailContent == null) {
        break missingId;
      }

      id = R.id.llTitleHeader;
      LinearLayoutCompat llTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTitleHeader == null) {
        break missingId;
      }

      id = R.id.llVerifiedEmailFieldCont;
      // This container is found as a plain View because only the nested binding is stored, not the
      // view's concrete type.
      View llVerifiedEmailFieldCont = ViewBindings.findChildViewById(rootView, id);
      if (llVerifiedEmailFieldCont == null) {
        break missingId;
      }
      // The nested binding is built here, before tvAllowedDomains and tvHeaderSubTitle are
      // searched, so it already exists when the constructor below receives it.
      LayoutFieldViewBinding binding_llVerifiedEmailFieldCont = LayoutFieldViewBinding.bind(llVerifiedEmailFieldCont);

      id = R.id.tvAllowedDomains;
      AppCompatTextView tvAllowedDomains = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowedDomains == null) {
        break missingId;
      }

      id = R.id.tvHeaderSubTitle;
      AppCompatTextView tvHeaderSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderSubTitle == null) {
        break missingId;
      }

      // The root is cast only now, after all lookups and the nested bind have succeeded; a root of
      // another type throws a ClassCastException.
      return new DialogFragmentJoinGroupByEmailBinding((NestedScrollView) rootView, btnCancel,
          btnClose, btnJoin, etEmail, iplEmail, llEmailContent, llTitleHeader,
          binding_llVerifiedEmailFieldCont, tvAllowedDomains, tvHeaderSubTitle);
    }
    // For example, if tvAllowedDomains is missing, id holds R.id.tvAllowedDomains, and the
    // exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
