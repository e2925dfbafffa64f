/*
 * Holds typed references to the views of the dialog_fragment_confirmation layout: a
 * LinearLayoutCompat root plus eight children, among them three buttons and three text views. The
 * inflate overloads build the tree and pass it to bind, which looks up all eight children and
 * either constructs the binding or throws with the name of the first missing id, so the fields are
 * never null after construction.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

/**
 * All fields are final and assigned once from bind, the only code that reaches the private
 * constructor.
 */
public final class DialogFragmentConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final LinearLayoutCompat layoutAdminRequest;

  @NonNull
  public final LinearLayout llTitleHeader;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvPhoneNumberContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogFragmentConfirmationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull AppCompatButton btnNegative,
      @NonNull AppCompatButton btnPositive, @NonNull LinearLayoutCompat layoutAdminRequest,
      @NonNull LinearLayout llTitleHeader, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvPhoneNumberContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.layoutAdminRequest = layoutAdminRequest;
    this.llTitleHeader = llTitleHeader;
    this.tvContent = tvContent;
    this.tvPhoneNumberContent = tvPhoneNumberContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and no attachment; the returned
   * root is left detached for the caller to place.
   */
  @NonNull
  public static DialogFragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater does not attach. The parent argument still lets
    // it create LayoutParams for the root, and addView below performs the optional attachment.
    View root = inflater.inflate(R.layout.dialog_fragment_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind fails, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Looks up the eight child views inside rootView, in field order, and returns a binding only
   * when none of them is null.
   */
  @NonNull
  public static DialogFragmentConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still naming the view that was not found;
    // lookups after it are never attempted. For example, if layoutAdminRequest is absent, the
    // error names layoutAdminRequest even when tvPhoneNumberContent is also absent.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      AppCompatButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.layoutAdminRequest;
      LinearLayoutCompat layoutAdminRequest = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdminRequest == null) {
        break missingId;
      }

      id = R.id.llTitleHeader;
      LinearLayout llTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTitleHeader == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberContent;
      AppCompatTextView tvPhoneNumberContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. rootView must be a LinearLayoutCompat for
      // this cast to pass.
      return new DialogFragmentConfirmationBinding((LinearLayoutCompat) rootView, btnClose,
          btnNegative, btnPositive, layoutAdminRequest, llTitleHeader, tvContent,
          tvPhoneNumberContent, tvTitle);
    }
    // Converts the failing numeric id into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
