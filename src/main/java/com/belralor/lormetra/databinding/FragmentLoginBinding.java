/*
 * Wraps the fragment_login layout and exposes its buttons, text fields, image views, layout groups
 * and spacer as public final fields. inflate creates the view tree and hands it to bind, which
 * looks up each required child in a fixed order and builds the holder only when all of them were
 * found. The first lookup that returns null stops binding and becomes a NullPointerException
 * carrying that view's resource name, so later missing views are not reported in the same error.
 * The root also serves as llParent.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final AppCompatEditText etCountry;

  @NonNull
  public final AppCompatEditText etMobileNumber;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etSignInId;

  @NonNull
  public final ImageButton ibShowPassword;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayoutCompat llMobileNumberView;

  /**
   * Holds the same object as rootView, since bind takes it by casting the root instead of
   * searching for an ID.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayoutCompat llSignInByIdView;

  @NonNull
  public final LinearLayout llSignUpButtonCont;

  @NonNull
  public final Space spaceBetweenSignBtn;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvLabelSignType;

  /**
   * Only bind reaches this, and only after every lookup succeeded, so each reference stored here
   * is non-null.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnForgotPassword, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatTextView btnMobileNumberSwitch,
      @NonNull AppCompatTextView btnSignInByIdSwitch, @NonNull AppCompatTextView btnSignUp,
      @NonNull AppCompatEditText etCountry, @NonNull AppCompatEditText etMobileNumber,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etSignInId,
      @NonNull ImageButton ibShowPassword, @NonNull ImageView imageView,
      @NonNull LinearLayoutCompat llMobileNumberView, @NonNull LinearLayout llParent,
      @NonNull LinearLayoutCompat llSignInByIdView, @NonNull LinearLayout llSignUpButtonCont,
      @NonNull Space spaceBetweenSignBtn, @NonNull AppCompatTextView tvHeading,
      @NonNull AppCompatTextView tvLabelSignType) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.btnLogin = btnLogin;
    this.btnMobileNumberSwitch = btnMobileNumberSwitch;
    this.btnSignInByIdSwitch = btnSignInByIdSwitch;
    this.btnSignUp = btnSignUp;
    this.etCountry = etCountry;
    this.etMobileNumber = etMobileNumber;
    this.etPassword = etPassword;
    this.etSignInId = etSignInId;
    this.ibShowPassword = ibShowPassword;
    this.imageView = imageView;
    this.llMobileNumberView = llMobileNumberView;
    this.llParent = llParent;
    this.llSignInByIdView = llSignInByIdView;
    this.llSignUpButtonCont = llSignUpButtonCont;
    this.spaceBetweenSignBtn = spaceBetweenSignBtn;
    this.tvHeading = tvHeading;
    this.tvLabelSignType = tvLabelSignType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root already typed as LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's layout_* attributes are not turned
    // into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so parent only supplies layout
    // parameters. The addView below does the attaching and throws NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it names exactly the view that was
    // not found.
    int id;
    // Each failed check breaks out of this labeled block, skipping the constructor call and
    // falling through to the error path below it.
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

      // The etCountry field is filled from the et_country_code ID, not from an ID matching its own
      // name.
      id = R.id.et_country_code;
      AppCompatEditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      AppCompatEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_signInId;
      AppCompatEditText etSignInId = ViewBindings.findChildViewById(rootView, id);
      if (etSignInId == null) {
        break missingId;
      }

      id = R.id.ib_show_password;
      ImageButton ibShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ibShowPassword == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_mobile_number_view;
      LinearLayoutCompat llMobileNumberView = ViewBindings.findChildViewById(rootView, id);
      if (llMobileNumberView == null) {
        break missingId;
      }

      // There is no lookup for llParent because it is the root cast to LinearLayout. It cannot be
      // missing, only the wrong type, which throws ClassCastException.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.ll_sign_in_by_id_view;
      LinearLayoutCompat llSignInByIdView = ViewBindings.findChildViewById(rootView, id);
      if (llSignInByIdView == null) {
        break missingId;
      }

      id = R.id.ll_signUpButtonCont;
      LinearLayout llSignUpButtonCont = ViewBindings.findChildViewById(rootView, id);
      if (llSignUpButtonCont == null) {
        break missingId;
      }

      id = R.id.spaceBetweenSignBtn;
      Space spaceBetweenSignBtn = ViewBindings.findChildViewById(rootView, id);
      if (spaceBetweenSignBtn == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_label_sign_type;
      AppCompatTextView tvLabelSignType = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSignType == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found their view. Several parameters share a type,
      // so swapping two of them would still compile; keep this argument order aligned with the
      // constructor.
      return new FragmentLoginBinding((LinearLayout) rootView, btnForgotPassword, btnLogin,
          btnMobileNumberSwitch, btnSignInByIdSwitch, btnSignUp, etCountry, etMobileNumber,
          etPassword, etSignInId, ibShowPassword, imageView, llMobileNumberView, llParent,
          llSignInByIdView, llSignUpButtonCont, spaceBetweenSignBtn, tvHeading, tvLabelSignType);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // message. It throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
