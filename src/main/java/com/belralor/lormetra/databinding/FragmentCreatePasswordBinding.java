/*
 * Binds the create-password layout to typed references for its done button, password field,
 * show-password button, the three password-strength views, the privacy-policy text and the
 * headings. inflate builds the tree from the layout resource and hands the root to bind. bind
 * resolves each child by id in a fixed order, except llParent, which is the root itself cast to
 * LinearLayout. The binding is built only if every lookup succeeds, otherwise it throws with the
 * missing view's resource name.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class FragmentCreatePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  /**
   * Its type is AppCompatTextView despite its btn prefix.
   */
  @NonNull
  public final AppCompatTextView btnPrivacyPolicyAndTerms;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final ImageButton ibShowPassword;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llEtPassword;

  /**
   * Holds the same object as rootView, because bind takes it from the root instead of looking it
   * up.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llPasswordStrengthMeter;

  @NonNull
  public final LinearLayout llPrivacyPolicyAndTerms;

  /**
   * The three strength indicators are plain View instances, so callers can change only View-level
   * properties such as background or visibility without a cast.
   */
  @NonNull
  public final View passwordStrength1;

  @NonNull
  public final View passwordStrength2;

  @NonNull
  public final View passwordStrength3;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvPasswordStrength;

  /**
   * Stores the references unchecked. bind is the only caller and has already ruled out null for
   * each one.
   */
  private FragmentCreatePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDone, @NonNull AppCompatTextView btnPrivacyPolicyAndTerms,
      @NonNull AppCompatEditText etPassword, @NonNull ImageButton ibShowPassword,
      @NonNull ImageView imageView, @NonNull LinearLayout llEtPassword,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llPasswordStrengthMeter,
      @NonNull LinearLayout llPrivacyPolicyAndTerms, @NonNull View passwordStrength1,
      @NonNull View passwordStrength2, @NonNull View passwordStrength3,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvHeading,
      @NonNull AppCompatTextView tvPasswordStrength) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnPrivacyPolicyAndTerms = btnPrivacyPolicyAndTerms;
    this.etPassword = etPassword;
    this.ibShowPassword = ibShowPassword;
    this.imageView = imageView;
    this.llEtPassword = llEtPassword;
    this.llParent = llParent;
    this.llPasswordStrengthMeter = llPasswordStrengthMeter;
    this.llPrivacyPolicyAndTerms = llPrivacyPolicyAndTerms;
    this.passwordStrength1 = passwordStrength1;
    this.passwordStrength2 = passwordStrength2;
    this.passwordStrength3 = passwordStrength3;
    this.tvDesc = tvDesc;
    this.tvHeading = tvHeading;
    this.tvPasswordStrength = tvPasswordStrength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without container layout params. The caller must add getRoot()
   * to a hierarchy.
   */
  @NonNull
  public static FragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only for layout params, since attachToRoot is always false.
   * addView runs only when attachToParent is true, and a null parent then fails.
   */
  @NonNull
  public static FragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first view not found, so the error names only the earliest missing id in this
   * order.
   */
  @NonNull
  public static FragmentCreatePasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup. If btnDone and btnPrivacyPolicyAndTerms are found but
      // etPassword is not, the block exits with id equal to R.id.etPassword.
      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicyAndTerms;
      AppCompatTextView btnPrivacyPolicyAndTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicyAndTerms == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ibShowPassword;
      ImageButton ibShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ibShowPassword == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.llEtPassword;
      LinearLayout llEtPassword = ViewBindings.findChildViewById(rootView, id);
      if (llEtPassword == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups, with no null check because rootView is
      // non-null. A root that is not a LinearLayout throws a ClassCastException at this line
      // before llPasswordStrengthMeter and later views are checked.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.llPasswordStrengthMeter;
      LinearLayout llPasswordStrengthMeter = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordStrengthMeter == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicyAndTerms;
      LinearLayout llPrivacyPolicyAndTerms = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicyAndTerms == null) {
        break missingId;
      }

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

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvPasswordStrength;
      AppCompatTextView tvPasswordStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordStrength == null) {
        break missingId;
      }

      // The root is cast again for the constructor. Both this argument and llParent refer to the
      // same view.
      return new FragmentCreatePasswordBinding((LinearLayout) rootView, btnDone,
          btnPrivacyPolicyAndTerms, etPassword, ibShowPassword, imageView, llEtPassword, llParent,
          llPasswordStrengthMeter, llPrivacyPolicyAndTerms, passwordStrength1, passwordStrength2,
          passwordStrength3, tvDesc, tvHeading, tvPasswordStrength);
    }
    // Builds the message from the failing id's resource name, for example
    // com.belralor.lormetra:id/tvDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
