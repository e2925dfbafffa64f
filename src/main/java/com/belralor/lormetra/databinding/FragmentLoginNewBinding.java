/*
 * Wraps the fragment_login_new layout, a ConstraintLayout root, and exposes its text inputs, input
 * layouts, buttons, labels, back image and waiting FrameLayout as public final fields. inflate
 * builds the view tree and passes it to bind, which checks twenty-three children in a fixed order
 * and creates the holder only if every one is present. The first absent child ends binding with a
 * NullPointerException naming its resource, so one error reports one missing view. Here llParent
 * is a child found by ID rather than the root itself.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnForgotPassword;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatTextView btnMobileNumberSwitch;

  @NonNull
  public final AppCompatTextView btnSignInByIdSwitch;

  @NonNull
  public final AppCompatTextView btnSignUp;

  @NonNull
  public final AppCompatAutoCompleteTextView etActiveDirectory;

  @NonNull
  public final TextInputEditText etCountry;

  @NonNull
  public final TextInputEditText etIdenediId;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputLayout inputLayoutActiveDirectory;

  @NonNull
  public final TextInputLayout inputLayoutCountryCode;

  @NonNull
  public final TextInputLayout inputLayoutIdenedi;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextInputLayout inputPhoneNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout layoutWaiting;

  /**
   * Typed as ConstraintLayout here, so a layout that declares this ID as another view type fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout llMobileNumberView;

  /**
   * A descendant of the root found by ID, not the root itself.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llSignUpButtonCont;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvSignUp;

  @NonNull
  public final AppCompatTextView tvSubHeading;

  /**
   * Called only from bind once every lookup returned a view, so all twenty-four stored references
   * are non-null.
   */
  private FragmentLoginNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnForgotPassword, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatTextView btnMobileNumberSwitch,
      @NonNull AppCompatTextView btnSignInByIdSwitch, @NonNull AppCompatTextView btnSignUp,
      @NonNull AppCompatAutoCompleteTextView etActiveDirectory,
      @NonNull TextInputEditText etCountry, @NonNull TextInputEditText etIdenediId,
      @NonNull TextInputEditText etMobileNumber, @NonNull TextInputEditText etPassword,
      @NonNull TextInputLayout inputLayoutActiveDirectory,
      @NonNull TextInputLayout inputLayoutCountryCode, @NonNull TextInputLayout inputLayoutIdenedi,
      @NonNull TextInputLayout inputLayoutPassword, @NonNull TextInputLayout inputPhoneNumber,
      @NonNull ImageView ivBack, @NonNull FrameLayout layoutWaiting,
      @NonNull ConstraintLayout llMobileNumberView, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llSignUpButtonCont, @NonNull AppCompatTextView tvHeading,
      @NonNull AppCompatTextView tvSignUp, @NonNull AppCompatTextView tvSubHeading) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.btnLogin = btnLogin;
    this.btnMobileNumberSwitch = btnMobileNumberSwitch;
    this.btnSignInByIdSwitch = btnSignInByIdSwitch;
    this.btnSignUp = btnSignUp;
    this.etActiveDirectory = etActiveDirectory;
    this.etCountry = etCountry;
    this.etIdenediId = etIdenediId;
    this.etMobileNumber = etMobileNumber;
    this.etPassword = etPassword;
    this.inputLayoutActiveDirectory = inputLayoutActiveDirectory;
    this.inputLayoutCountryCode = inputLayoutCountryCode;
    this.inputLayoutIdenedi = inputLayoutIdenedi;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputPhoneNumber = inputPhoneNumber;
    this.ivBack = ivBack;
    this.layoutWaiting = layoutWaiting;
    this.llMobileNumberView = llMobileNumberView;
    this.llParent = llParent;
    this.llSignUpButtonCont = llSignUpButtonCont;
    this.tvHeading = tvHeading;
    this.tvSignUp = tvSignUp;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root already typed as ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent nothing is attached, and the root's layout_* attributes have no container to
    // become layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so parent only lends layout parameters. Attaching is left to the
    // addView below, which throws NullPointerException when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginNewBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, once a check breaks out, it still holds the ID that could
    // not be found.
    int id;
    // Any failed check breaks out of this labeled block, skipping the return and landing on the
    // error path.
    missingId: {
      id = R.id.btn_forgot_password;
      AppCompatTextView btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_mobile_number_switch;
      AppCompatTextView btnMobileNumberSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnMobileNumberSwitch == null) {
        break missingId;
      }

      id = R.id.btn_sign_in_by_id_switch;
      AppCompatTextView btnSignInByIdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInByIdSwitch == null) {
        break missingId;
      }

      id = R.id.btn_sign_up;
      AppCompatTextView btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.et_active_directory;
      // The lookup's result is assigned to the declared type, so a view of a different class under
      // et_active_directory throws ClassCastException rather than yielding null.
      AppCompatAutoCompleteTextView etActiveDirectory = ViewBindings.findChildViewById(rootView, id);
      if (etActiveDirectory == null) {
        break missingId;
      }

      // etCountry is filled from the et_country_code ID, whose name differs from the field's.
      id = R.id.et_country_code;
      TextInputEditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      // etIdenediId comes from et_idenedi_id, and inputLayoutIdenedi below comes from
      // inputLayout_idenedi. The ID names mix underscores and camel case, so match them exactly
      // when editing the layout.
      id = R.id.et_idenedi_id;
      TextInputEditText etIdenediId = ViewBindings.findChildViewById(rootView, id);
      if (etIdenediId == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      TextInputEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.inputLayout_activeDirectory;
      TextInputLayout inputLayoutActiveDirectory = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutActiveDirectory == null) {
        break missingId;
      }

      id = R.id.inputLayoutCountryCode;
      TextInputLayout inputLayoutCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCountryCode == null) {
        break missingId;
      }

      id = R.id.inputLayout_idenedi;
      TextInputLayout inputLayoutIdenedi = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutIdenedi == null) {
        break missingId;
      }

      id = R.id.inputLayout_password;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.inputPhoneNumber;
      TextInputLayout inputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Every lookup here is mandatory: a layout without layout_waiting cannot be bound at all,
      // not even partly.
      id = R.id.layout_waiting;
      FrameLayout layoutWaiting = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaiting == null) {
        break missingId;
      }

      id = R.id.ll_mobile_number_view;
      ConstraintLayout llMobileNumberView = ViewBindings.findChildViewById(rootView, id);
      if (llMobileNumberView == null) {
        break missingId;
      }

      // This ID comes from the R class of the com.lormetra.exceedersattachments package rather
      // than this package's R, so the view is matched against that class's value.
      id = com.lormetra.exceedersattachments.R.id.llParent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.ll_signUpButtonCont;
      LinearLayout llSignUpButtonCont = ViewBindings.findChildViewById(rootView, id);
      if (llSignUpButtonCont == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      AppCompatTextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tv_sub_heading;
      AppCompatTextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      // Several parameters share a type, so a swapped argument would still compile; this order has
      // to stay aligned with the constructor's parameter list.
      return new FragmentLoginNewBinding((ConstraintLayout) rootView, btnForgotPassword, btnLogin,
          btnMobileNumberSwitch, btnSignInByIdSwitch, btnSignUp, etActiveDirectory, etCountry,
          etIdenediId, etMobileNumber, etPassword, inputLayoutActiveDirectory, inputLayoutCountryCode,
          inputLayoutIdenedi, inputLayoutPassword, inputPhoneNumber, ivBack, layoutWaiting,
          llMobileNumberView, llParent, llSignUpButtonCont, tvHeading, tvSignUp, tvSubHeading);
    }
    // getResourceName renders the failed ID as a package:type/name string for the message. It
    // throws Resources.NotFoundException if the ID is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
