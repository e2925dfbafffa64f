/*
 * Binds the fragment_forgot_password_new layout, a ConstraintLayout root with text inputs for a
 * country code and a mobile number, their TextInputLayout wrappers, a back image, headings and a
 * reset button. inflate creates the view tree and passes its root to bind. bind resolves nine
 * children by id in a fixed order and takes llParent from the root itself. The first id not found
 * ends the search and is named in a NullPointerException.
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

public final class FragmentForgotPasswordNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnResetMyPassword;

  /**
   * etCountry and inputLayoutCountryCode are looked up separately. bind does not check that one
   * sits inside the other.
   */
  @NonNull
  public final TextInputEditText etCountry;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final TextInputLayout inputLayoutCountryCode;

  @NonNull
  public final TextInputLayout inputPhoneNumber;

  @NonNull
  public final ImageView ivBack;

  /**
   * A child found by id, distinct from llParent, which is the root.
   */
  @NonNull
  public final ConstraintLayout llMobileNumberView;

  @NonNull
  public final ConstraintLayout llParent;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvSubHeading;

  private FragmentForgotPasswordNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnResetMyPassword, @NonNull TextInputEditText etCountry,
      @NonNull TextInputEditText etMobileNumber, @NonNull TextInputLayout inputLayoutCountryCode,
      @NonNull TextInputLayout inputPhoneNumber, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout llMobileNumberView, @NonNull ConstraintLayout llParent,
      @NonNull AppCompatTextView tvHeading, @NonNull AppCompatTextView tvSubHeading) {
    this.rootView = rootView;
    this.btnResetMyPassword = btnResetMyPassword;
    this.etCountry = etCountry;
    this.etMobileNumber = etMobileNumber;
    this.inputLayoutCountryCode = inputLayoutCountryCode;
    this.inputPhoneNumber = inputPhoneNumber;
    this.ivBack = ivBack;
    this.llMobileNumberView = llMobileNumberView;
    this.llParent = llParent;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and addView below attaches the view instead. That path needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forgot_password_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null breaks out with id holding the failing resource id. For example, if iv_back is
    // absent, the message names iv_back even when later ids such as tvHeading are also absent.
    missingId: {
      id = R.id.btnResetMyPassword;
      AppCompatButton btnResetMyPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetMyPassword == null) {
        break missingId;
      }

      id = R.id.etCountry;
      TextInputEditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      TextInputEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.inputLayoutCountryCode;
      TextInputLayout inputLayoutCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCountryCode == null) {
        break missingId;
      }

      id = R.id.inputPhoneNumber;
      TextInputLayout inputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNumber == null) {
        break missingId;
      }

      // The field ivBack comes from the id iv_back, so searching for the field name will not find
      // the id in the layout.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llMobileNumberView;
      ConstraintLayout llMobileNumberView = ViewBindings.findChildViewById(rootView, id);
      if (llMobileNumberView == null) {
        break missingId;
      }

      // Plain cast, so this step cannot break out of the block.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      AppCompatTextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has succeeded.
      return new FragmentForgotPasswordNewBinding((ConstraintLayout) rootView, btnResetMyPassword,
          etCountry, etMobileNumber, inputLayoutCountryCode, inputPhoneNumber, ivBack,
          llMobileNumberView, llParent, tvHeading, tvSubHeading);
    }
    // getResourceName turns the int id left by the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
