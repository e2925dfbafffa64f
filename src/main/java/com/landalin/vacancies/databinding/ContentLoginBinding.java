/*
 * Binds the login layout, rooted at a RelativeLayout, to sixteen required child views: two
 * AppCompatButtons, two TextInputEditText and two TextInputLayout views, five LinearLayouts, a
 * ScrollView, an ImageView, two CustomTextview views and a TextView. Every inflate path ends in
 * bind, which must find each child before the private constructor stores it in a final field. Code
 * using the holder can therefore read any field without a null check. getRoot returns the
 * RelativeLayout that bind was given.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class ContentLoginBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnIdenediLogin;

  @NonNull
  public final AppCompatButton btnLoginPerformLogin;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CustomTextview customTextview;

  /**
   * etLoginPassword and etLoginUsername are looked up separately from textInputPassword and
   * textInputUsername; each of the four has its own id and its own check.
   */
  @NonNull
  public final TextInputEditText etLoginPassword;

  @NonNull
  public final TextInputEditText etLoginUsername;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout linearSeprator;

  @NonNull
  public final LinearLayout linearSignup;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final LinearLayout lnLoginContent;

  /**
   * scrollView is a child found by the id scrollView, not the root; the root of this layout is a
   * RelativeLayout.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout textInputPassword;

  @NonNull
  public final TextInputLayout textInputUsername;

  @NonNull
  public final CustomTextview tvLoginResetPassword;

  @NonNull
  public final TextView tvVersion;

  /**
   * Seventeen positional parameters include five LinearLayouts and two each of AppCompatButton,
   * TextInputEditText, TextInputLayout and CustomTextview, so swapping two of one type in bind
   * compiles but puts views in the wrong fields.
   */
  private ContentLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnIdenediLogin, @NonNull AppCompatButton btnLoginPerformLogin,
      @NonNull LinearLayout contentLayout, @NonNull CustomTextview customTextview,
      @NonNull TextInputEditText etLoginPassword, @NonNull TextInputEditText etLoginUsername,
      @NonNull ImageView ivLogo, @NonNull LinearLayout linearSeprator,
      @NonNull LinearLayout linearSignup, @NonNull LinearLayout lnContent,
      @NonNull LinearLayout lnLoginContent, @NonNull ScrollView scrollView,
      @NonNull TextInputLayout textInputPassword, @NonNull TextInputLayout textInputUsername,
      @NonNull CustomTextview tvLoginResetPassword, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnIdenediLogin = btnIdenediLogin;
    this.btnLoginPerformLogin = btnLoginPerformLogin;
    this.contentLayout = contentLayout;
    this.customTextview = customTextview;
    this.etLoginPassword = etLoginPassword;
    this.etLoginUsername = etLoginUsername;
    this.ivLogo = ivLogo;
    this.linearSeprator = linearSeprator;
    this.linearSignup = linearSignup;
    this.lnContent = lnContent;
    this.lnLoginContent = lnLoginContent;
    this.scrollView = scrollView;
    this.textInputPassword = textInputPassword;
    this.textInputUsername = textInputUsername;
    this.tvLoginResetPassword = tvLoginResetPassword;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a parent;
    // callers add getRoot() to a tree themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the parent here only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.content_login, parent, false);
    // A null parent with attachToParent true reaches addView and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoginBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Ids are tried in alphabetical order of their names; if et_login_username and iv_logo are
    // both absent, the block stops at et_login_username and iv_logo is never looked up.
    missingId: {
      id = R.id.btn_idenedi_login;
      AppCompatButton btnIdenediLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnIdenediLogin == null) {
        break missingId;
      }

      id = R.id.btn_login_performLogin;
      AppCompatButton btnLoginPerformLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginPerformLogin == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.customTextview;
      CustomTextview customTextview = ViewBindings.findChildViewById(rootView, id);
      if (customTextview == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      TextInputEditText etLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.et_login_username;
      TextInputEditText etLoginUsername = ViewBindings.findChildViewById(rootView, id);
      if (etLoginUsername == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.linear_seprator;
      LinearLayout linearSeprator = ViewBindings.findChildViewById(rootView, id);
      if (linearSeprator == null) {
        break missingId;
      }

      id = R.id.linear_signup;
      LinearLayout linearSignup = ViewBindings.findChildViewById(rootView, id);
      if (linearSignup == null) {
        break missingId;
      }

      id = R.id.ln_content;
      LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.ln_login_content;
      LinearLayout lnLoginContent = ViewBindings.findChildViewById(rootView, id);
      if (lnLoginContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textInput_password;
      TextInputLayout textInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.textInput_username;
      TextInputLayout textInputUsername = ViewBindings.findChildViewById(rootView, id);
      if (textInputUsername == null) {
        break missingId;
      }

      id = R.id.tv_login_reset_password;
      CustomTextview tvLoginResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginResetPassword == null) {
        break missingId;
      }

      // tv_version is the last id tried, so it is checked only when the fifteen before it were all
      // found.
      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The RelativeLayout cast is the final step, after all sixteen lookups, so a root of the
      // wrong type gives ClassCastException, not the missing-view message.
      return new ContentLoginBinding((RelativeLayout) rootView, btnIdenediLogin,
          btnLoginPerformLogin, contentLayout, customTextview, etLoginPassword, etLoginUsername,
          ivLogo, linearSeprator, linearSignup, lnContent, lnLoginContent, scrollView,
          textInputPassword, textInputUsername, tvLoginResetPassword, tvVersion);
    }
    // For example, an absent tv_version is reported as "Missing required view with ID:
    // com.landalin.vacancies:id/tv_version". NullPointerException is used for a missing view, not
    // for a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
