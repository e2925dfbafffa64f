/*
 * Binds the create-account layout to typed references for its continue button, its name, mobile
 * number, country and password fields with their input layouts, the back image and the text views.
 * Either inflate overload builds the view tree from the layout resource and hands the root to
 * bind. bind resolves every required child by id and calls the private constructor only when all
 * of them are found. The binding holds only final references and keeps no other state. A missing
 * id makes bind throw rather than return a partly filled object.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCreateAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout instead of a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * Its type is AppCompatTextView despite its name, so callers attach click handling to a text
   * view, not a button.
   */
  @NonNull
  public final AppCompatTextView btnSignIn;

  @NonNull
  public final TextInputEditText etCountry;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputLayout inputLayoutCountryCode;

  @NonNull
  public final TextInputLayout inputLayoutFirstName;

  @NonNull
  public final TextInputLayout inputLayoutLastName;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextInputLayout inputPhoneNumber;

  @NonNull
  public final ImageView ivBack;

  /**
   * Its type is ConstraintLayout despite its ll prefix. A view of another class under this id
   * would fail the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llMobileNumberView;

  @NonNull
  public final LinearLayout llSignUpButtonCont;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvSignIn;

  @NonNull
  public final AppCompatTextView tvSubHeading;

  /**
   * Stores the references without checks, because the only caller is bind and it passes each view
   * only after finding it non-null.
   */
  private FragmentCreateAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatTextView btnSignIn,
      @NonNull TextInputEditText etCountry, @NonNull TextInputEditText etFirstName,
      @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etMobileNumber,
      @NonNull TextInputEditText etPassword, @NonNull TextInputLayout inputLayoutCountryCode,
      @NonNull TextInputLayout inputLayoutFirstName, @NonNull TextInputLayout inputLayoutLastName,
      @NonNull TextInputLayout inputLayoutPassword, @NonNull TextInputLayout inputPhoneNumber,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout llMobileNumberView,
      @NonNull LinearLayout llSignUpButtonCont, @NonNull AppCompatTextView tvHeading,
      @NonNull AppCompatTextView tvSignIn, @NonNull AppCompatTextView tvSubHeading) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSignIn = btnSignIn;
    this.etCountry = etCountry;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobileNumber = etMobileNumber;
    this.etPassword = etPassword;
    this.inputLayoutCountryCode = inputLayoutCountryCode;
    this.inputLayoutFirstName = inputLayoutFirstName;
    this.inputLayoutLastName = inputLayoutLastName;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputPhoneNumber = inputPhoneNumber;
    this.ivBack = ivBack;
    this.llMobileNumberView = llMobileNumberView;
    this.llSignUpButtonCont = llSignUpButtonCont;
    this.tvHeading = tvHeading;
    this.tvSignIn = tvSignIn;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot always false, so it only supplies layout
   * params. The view is added with addView only when attachToParent is true, which needs a
   * non-null parent, since a null parent fails at addView.
   */
  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required views in a fixed order and stops at the first one not found. If several
   * are missing, the error names only the earliest one in this order.
   */
  @NonNull
  public static FragmentCreateAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so it still holds the failing id after a break. For example,
      // if btnContinue and btnSignIn are found but etCountry is not, id equals R.id.etCountry when
      // the block exits.
      id = R.id.btnContinue;
      // The lookup searches the descendants of rootView. A null result means no view with this id
      // exists in the inflated tree.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      AppCompatTextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.etCountry;
      TextInputEditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      TextInputEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.inputLayoutCountryCode;
      TextInputLayout inputLayoutCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCountryCode == null) {
        break missingId;
      }

      id = R.id.inputLayoutFirstName;
      TextInputLayout inputLayoutFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFirstName == null) {
        break missingId;
      }

      id = R.id.inputLayoutLastName;
      TextInputLayout inputLayoutLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutLastName == null) {
        break missingId;
      }

      id = R.id.inputLayoutPassword;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.inputPhoneNumber;
      TextInputLayout inputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llMobileNumberView;
      ConstraintLayout llMobileNumberView = ViewBindings.findChildViewById(rootView, id);
      if (llMobileNumberView == null) {
        break missingId;
      }

      id = R.id.llSignUpButtonCont;
      LinearLayout llSignUpButtonCont = ViewBindings.findChildViewById(rootView, id);
      if (llSignUpButtonCont == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      AppCompatTextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      AppCompatTextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a ConstraintLayout
      // passes all the checks and then fails here with a ClassCastException.
      return new FragmentCreateAccountBinding((ConstraintLayout) rootView, btnContinue, btnSignIn,
          etCountry, etFirstName, etLastName, etMobileNumber, etPassword, inputLayoutCountryCode,
          inputLayoutFirstName, inputLayoutLastName, inputLayoutPassword, inputPhoneNumber, ivBack,
          llMobileNumberView, llSignUpButtonCont, tvHeading, tvSignIn, tvSubHeading);
    }
    // Turns the numeric id into its full resource name, such as
    // com.belralor.lormetra:id/etCountry, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. No binding is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
