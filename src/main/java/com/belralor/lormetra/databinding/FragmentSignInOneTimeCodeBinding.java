/*
 * Gives typed access to the sign-in one-time-code layout: a continue button, an email field inside
 * its TextInputLayout, a back image and two headings. inflate builds
 * R.layout.fragment_sign_in_one_time_code and passes the root to bind, which checks each required
 * child in turn and throws on the first missing one. The root is a ConstraintLayout and is exposed
 * twice, through getRoot and through llParent.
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

public final class FragmentSignInOneTimeCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final ImageView ivBack;

  /**
   * Refers to the same object as rootView; bind assigns it from the root instead of searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout llParent;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvSubHeading;

  private FragmentSignInOneTimeCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull TextInputEditText etEmail,
      @NonNull TextInputLayout inputLayoutEmail, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout llParent, @NonNull AppCompatTextView tvHeading,
      @NonNull AppCompatTextView tvSubHeading) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etEmail = etEmail;
    this.inputLayoutEmail = inputLayoutEmail;
    this.ivBack = ivBack;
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
  public static FragmentSignInOneTimeCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInOneTimeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater still uses parent for layout params but returns this layout's
    // root, which bind needs; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_sign_in_one_time_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInOneTimeCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.inputLayoutEmail;
      TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root layout itself is the llParent view.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      // llParent comes from a cast because findChildViewById searches only the root's children and
      // would never return the root itself. That cast runs before this lookup, so a root of the
      // wrong type fails with ClassCastException before tv_heading is checked.
      id = R.id.tv_heading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_sub_heading;
      AppCompatTextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      // Reached only when all six child lookups succeeded.
      return new FragmentSignInOneTimeCodeBinding((ConstraintLayout) rootView, btnContinue, etEmail,
          inputLayoutEmail, ivBack, llParent, tvHeading, tvSubHeading);
    }
    // Only reached after a break, with id holding the first absent view in lookup order; a layout
    // missing both iv_back and tv_sub_heading reports iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
