/*
 * Builds a holder for the verification layout that exposes its nine required child views as final
 * fields. Callers either inflate R.layout.activity_verfy_account through one of the two inflate
 * overloads, both of which end in bind, or hand an already inflated tree straight to bind. bind
 * looks up every child before the private constructor runs, so a holder exists only when each view
 * was found. getRoot returns the LinearLayout the tree starts at.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class ActivityVerfyAccountBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btVerify;

  /**
   * The four digit fields share one type, and the field and parameter order runs first, fourth,
   * second, third, so swapped arguments in bind would compile and quietly put digits in the wrong
   * fields.
   */
  @NonNull
  public final EditText etFirstDigit;

  @NonNull
  public final EditText etFourthDigit;

  @NonNull
  public final EditText etSecondDigit;

  @NonNull
  public final EditText etThirdDigit;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final LinearLayout lnLogin;

  @NonNull
  public final RelativeLayout relHeader;

  @NonNull
  public final TextView tvResendCode;

  private ActivityVerfyAccountBinding(@NonNull LinearLayout rootView, @NonNull Button btVerify,
      @NonNull EditText etFirstDigit, @NonNull EditText etFourthDigit,
      @NonNull EditText etSecondDigit, @NonNull EditText etThirdDigit,
      @NonNull ImageView ivBackArrow, @NonNull LinearLayout lnLogin,
      @NonNull RelativeLayout relHeader, @NonNull TextView tvResendCode) {
    this.rootView = rootView;
    this.btVerify = btVerify;
    this.etFirstDigit = etFirstDigit;
    this.etFourthDigit = etFourthDigit;
    this.etSecondDigit = etSecondDigit;
    this.etThirdDigit = etThirdDigit;
    this.ivBackArrow = ivBackArrow;
    this.lnLogin = lnLogin;
    this.relHeader = relHeader;
    this.tvResendCode = tvResendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerfyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without layout params from any parent,
    // so the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerfyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it;
    // attaching is always done by the addView below, so the root is never added twice.
    View root = inflater.inflate(R.layout.activity_verfy_account, parent, false);
    // attachToParent true with a null parent reaches addView and throws a NullPointerException, so
    // a parent is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerfyAccountBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Ids are tried in alphabetical order of their names, so if both et_second_digit and
    // et_fourth_digit are absent, et_fourth_digit is checked first and is the one reported.
    missingId: {
      id = R.id.bt_verify;
      Button btVerify = ViewBindings.findChildViewById(rootView, id);
      if (btVerify == null) {
        break missingId;
      }

      id = R.id.et_first_digit;
      EditText etFirstDigit = ViewBindings.findChildViewById(rootView, id);
      if (etFirstDigit == null) {
        break missingId;
      }

      id = R.id.et_fourth_digit;
      EditText etFourthDigit = ViewBindings.findChildViewById(rootView, id);
      if (etFourthDigit == null) {
        break missingId;
      }

      id = R.id.et_second_digit;
      EditText etSecondDigit = ViewBindings.findChildViewById(rootView, id);
      if (etSecondDigit == null) {
        break missingId;
      }

      id = R.id.et_third_digit;
      EditText etThirdDigit = ViewBindings.findChildViewById(rootView, id);
      if (etThirdDigit == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.ln_login;
      LinearLayout lnLogin = ViewBindings.findChildViewById(rootView, id);
      if (lnLogin == null) {
        break missingId;
      }

      id = R.id.rel_header;
      RelativeLayout relHeader = ViewBindings.findChildViewById(rootView, id);
      if (relHeader == null) {
        break missingId;
      }

      id = R.id.tv_resend_code;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view message.
      return new ActivityVerfyAccountBinding((LinearLayout) rootView, btVerify, etFirstDigit,
          etFourthDigit, etSecondDigit, etThirdDigit, ivBackArrow, lnLogin, relHeader, tvResendCode);
    }
    // getResourceName gives the full name, so a missing bt_verify is reported as "Missing required
    // view with ID: com.landalin.vacancies:id/bt_verify". Only the first missing id in lookup order
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
