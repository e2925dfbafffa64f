/*
 * Gives typed access to the sign-up layout: email, password and confirm-password fields, sign-up
 * and login controls, a privacy-policy text, an image, a heading, and a password strength meter.
 * The meter is made of a container, three plain views and a label. inflate builds
 * R.layout.fragment_signup and passes the root to bind, which checks the thirteen required
 * children in a fixed order and throws on the first one it cannot find. Only a complete set
 * produces an object, so every public field is non-null once construction returns.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class FragmentSignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnLogin;

  @NonNull
  public final AppCompatTextView btnPrivacyPolicyAndTerms;

  @NonNull
  public final AppCompatButton btnSignUp;

  @NonNull
  public final AppCompatEditText etConfirmPassword;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llPasswordStrengthMeter;

  /**
   * The three strength fields are typed as plain View, so the lookup accepts any view class for
   * them and callers get only View methods.
   */
  @NonNull
  public final View passwordStrength1;

  @NonNull
  public final View passwordStrength2;

  @NonNull
  public final View passwordStrength3;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvPasswordStrength;

  /**
   * Parameter order matches the call at the end of bind. Because several parameters share a type,
   * swapping two arguments there would still compile but bind the wrong views.
   */
  private FragmentSignupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnLogin, @NonNull AppCompatTextView btnPrivacyPolicyAndTerms,
      @NonNull AppCompatButton btnSignUp, @NonNull AppCompatEditText etConfirmPassword,
      @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etPassword,
      @NonNull ImageView imageView, @NonNull LinearLayout llPasswordStrengthMeter,
      @NonNull View passwordStrength1, @NonNull View passwordStrength2,
      @NonNull View passwordStrength3, @NonNull AppCompatTextView tvHeading,
      @NonNull AppCompatTextView tvPasswordStrength) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnPrivacyPolicyAndTerms = btnPrivacyPolicyAndTerms;
    this.btnSignUp = btnSignUp;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.imageView = imageView;
    this.llPasswordStrengthMeter = llPasswordStrengthMeter;
    this.passwordStrength1 = passwordStrength1;
    this.passwordStrength2 = passwordStrength2;
    this.passwordStrength3 = passwordStrength3;
    this.tvHeading = tvHeading;
    this.tvPasswordStrength = tvPasswordStrength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns this layout's root, which bind needs. When the
    // caller asks to attach, the root is added to the parent below, which then must not be null.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, which decides which id is reported when several are missing:
    // without both etEmail and tvHeading, the message names etEmail because its check comes first.
    missingId: {
      id = R.id.btnLogin;
      AppCompatTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicyAndTerms;
      AppCompatTextView btnPrivacyPolicyAndTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicyAndTerms == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      AppCompatButton btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      AppCompatEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.llPasswordStrengthMeter;
      LinearLayout llPasswordStrengthMeter = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordStrengthMeter == null) {
        break missingId;
      }

      // Each strength segment needs its own id; finding one says nothing about the others, and any
      // one missing stops binding.
      id = R.id.passwordStrength1;
      View passwordStrength1 = ViewBindings.findChildViewById(rootView, id);
      if (passwordStrength1 == null) {
        break missingId;
      }

      id = R.id.passwordStrength2;
      View passwordStrength2 = ViewBindings.findChildViewById(rootView, id);
      if (passwordStrength2 == null) {
        break missingId;
      }

      id = R.id.passwordStrength3;
      View passwordStrength3 = ViewBindings.findChildViewById(rootView, id);
      if (passwordStrength3 == null) {
        break missingId;
      }

      // The tv_heading id is also used by the sign-in one-time-code layout. Since
      // findChildViewById searches only under this root, the two layouts' headings never resolve
      // to each other.
      id = R.id.tv_heading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvPasswordStrength;
      AppCompatTextView tvPasswordStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordStrength == null) {
        break missingId;
      }

      // The root cast happens only after all thirteen lookups succeed, so a layout whose top view
      // is not a LinearLayout fails with ClassCastException rather than the missing-view
      // exception.
      return new FragmentSignupBinding((LinearLayout) rootView, btnLogin, btnPrivacyPolicyAndTerms,
          btnSignUp, etConfirmPassword, etEmail, etPassword, imageView, llPasswordStrengthMeter,
          passwordStrength1, passwordStrength2, passwordStrength3, tvHeading, tvPasswordStrength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
