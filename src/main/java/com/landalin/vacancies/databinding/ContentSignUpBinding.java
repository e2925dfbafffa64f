/*
 * Gives typed access to the sixteen views of the content_sign_up layout: the sign-up button, the
 * terms checkbox, six edit texts, four text input layouts, the back arrow, the login row and the
 * header. inflate builds the tree from the layout and may attach it to a parent, then always
 * delegates to bind. bind looks up each child by id in a fixed order and gives up at the first one
 * missing. Because of this, a returned binding never holds a null field, and callers can use any
 * field without checks. The root stays reachable through getRoot for the life of the binding.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

public final class ContentSignUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSigup;

  @NonNull
  public final CheckBox chTerms;

  @NonNull
  public final EditText etConfrimPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etOrgName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final LinearLayout linearLogin;

  @NonNull
  public final RelativeLayout relHeader;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputFirstName;

  @NonNull
  public final TextInputLayout textInputLastName;

  @NonNull
  public final TextInputLayout textInputOrgName;

  /**
   * Private, so bind is the only place instances are created, and it calls this only once all
   * fifteen children have been found. The argument order must match the call in bind, because
   * several arguments share a type: six EditTexts and four TextInputLayouts. Swapping two of them
   * would still compile.
   */
  private ContentSignUpBinding(@NonNull RelativeLayout rootView, @NonNull Button btSigup,
      @NonNull CheckBox chTerms, @NonNull EditText etConfrimPassword, @NonNull EditText etEmail,
      @NonNull EditText etFirstName, @NonNull EditText etLastName, @NonNull EditText etOrgName,
      @NonNull EditText etPassword, @NonNull ImageView ivBackArrow,
      @NonNull LinearLayout linearLogin, @NonNull RelativeLayout relHeader,
      @NonNull TextInputLayout textInputEmail, @NonNull TextInputLayout textInputFirstName,
      @NonNull TextInputLayout textInputLastName, @NonNull TextInputLayout textInputOrgName) {
    this.rootView = rootView;
    this.btSigup = btSigup;
    this.chTerms = chTerms;
    this.etConfrimPassword = etConfrimPassword;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etOrgName = etOrgName;
    this.etPassword = etPassword;
    this.ivBackArrow = ivBackArrow;
    this.linearLogin = linearLogin;
    this.relHeader = relHeader;
    this.textInputEmail = textInputEmail;
    this.textInputFirstName = textInputFirstName;
    this.textInputLastName = textInputLastName;
    this.textInputOrgName = textInputOrgName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root then gets no layout parameters from a container, so the
    // code that adds it somewhere must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root itself instead of the parent, which is the
    // view bind expects. A non-null parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.content_sign_up, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSignUpBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run in declaration order and each one breaks out at its first null. If et_email and
    // et_password are both absent, the search stops at et_email, the fourth lookup, and
    // et_password is never tried.
    missingId: {
      // id is reassigned before every lookup, so after a break it names exactly the view that was
      // not found.
      id = R.id.bt_sigup;
      Button btSigup = ViewBindings.findChildViewById(rootView, id);
      if (btSigup == null) {
        break missingId;
      }

      id = R.id.ch_terms;
      CheckBox chTerms = ViewBindings.findChildViewById(rootView, id);
      if (chTerms == null) {
        break missingId;
      }

      id = R.id.et_confrim_password;
      EditText etConfrimPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfrimPassword == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_org_name;
      EditText etOrgName = ViewBindings.findChildViewById(rootView, id);
      if (etOrgName == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.linear_login;
      LinearLayout linearLogin = ViewBindings.findChildViewById(rootView, id);
      if (linearLogin == null) {
        break missingId;
      }

      id = R.id.rel_header;
      RelativeLayout relHeader = ViewBindings.findChildViewById(rootView, id);
      if (relHeader == null) {
        break missingId;
      }

      id = R.id.textInput_email;
      TextInputLayout textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.textInput_first_name;
      TextInputLayout textInputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textInputFirstName == null) {
        break missingId;
      }

      id = R.id.textInput_last_name;
      TextInputLayout textInputLastName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLastName == null) {
        break missingId;
      }

      id = R.id.textInput_org_name;
      TextInputLayout textInputOrgName = ViewBindings.findChildViewById(rootView, id);
      if (textInputOrgName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. That happens after
      // all children were found, so it can fail even when no id is missing.
      return new ContentSignUpBinding((RelativeLayout) rootView, btSigup, chTerms,
          etConfrimPassword, etEmail, etFirstName, etLastName, etOrgName, etPassword, ivBackArrow,
          linearLogin, relHeader, textInputEmail, textInputFirstName, textInputLastName,
          textInputOrgName);
    }
    // Only reached by a break. The numeric id is turned into its full resource name so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
