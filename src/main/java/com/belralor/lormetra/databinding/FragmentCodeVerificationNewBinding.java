/*
 * Gives typed access to the code-verification layout under a ConstraintLayout root: a next button,
 * a verification code field with its TextInputLayout, a back image and four text views. Both
 * inflate overloads end in bind, which searches for each child by ID in a fixed order and throws
 * naming the first one absent. A returned instance therefore has every field set. The root view
 * appears twice, through getRoot and through llParent.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCodeVerificationNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final TextInputEditText etVerificationCode;

  @NonNull
  public final TextInputLayout inputLayoutVerificationCode;

  @NonNull
  public final ImageView ivBack;

  /**
   * Refers to the same ConstraintLayout as rootView; bind casts the root rather than searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout llParent;

  @NonNull
  public final AppCompatTextView tvChangePhoneNumber;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvResendPinCode;

  @NonNull
  public final AppCompatTextView tvSubHeading;

  /**
   * Private; only bind calls it, once all eight lookups have found their views.
   */
  private FragmentCodeVerificationNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull TextInputEditText etVerificationCode,
      @NonNull TextInputLayout inputLayoutVerificationCode, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout llParent, @NonNull AppCompatTextView tvChangePhoneNumber,
      @NonNull AppCompatTextView tvHeading, @NonNull AppCompatTextView tvResendPinCode,
      @NonNull AppCompatTextView tvSubHeading) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etVerificationCode = etVerificationCode;
    this.inputLayoutVerificationCode = inputLayoutVerificationCode;
    this.ivBack = ivBack;
    this.llParent = llParent;
    this.tvChangePhoneNumber = tvChangePhoneNumber;
    this.tvHeading = tvHeading;
    this.tvResendPinCode = tvResendPinCode;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeVerificationNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets its layout params from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeVerificationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root is returned instead of parent. Parent must be
    // non-null when attachToParent is true, since the view is then added to it by hand.
    View root = inflater.inflate(R.layout.fragment_code_verification_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeVerificationNewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break carries the failing ID to the throw below the
    // block.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etVerificationCode;
      TextInputEditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.inputLayoutVerificationCode;
      TextInputLayout inputLayoutVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutVerificationCode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById skips the view it is given. A
      // root of another type throws ClassCastException here, after the first four lookups have
      // passed.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      id = R.id.tvChangePhoneNumber;
      AppCompatTextView tvChangePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvResendPinCode;
      AppCompatTextView tvResendPinCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendPinCode == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      AppCompatTextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      // rootView is passed as both the private root and llParent, so the two always name one view.
      return new FragmentCodeVerificationNewBinding((ConstraintLayout) rootView, btnNext,
          etVerificationCode, inputLayoutVerificationCode, ivBack, llParent, tvChangePhoneNumber,
          tvHeading, tvResendPinCode, tvSubHeading);
    }
    // For example, if every view through tvHeading is found but tvResendPinCode is not, id holds
    // R.id.tvResendPinCode and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
