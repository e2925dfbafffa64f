/*
 * Binds the dialog layout shown for an unverified work email. inflate builds the view tree and
 * passes it to bind, which requires a single child button. The root, cast to LinearLayoutCompat,
 * serves both as getRoot and as llEmailNotVerifiedContent. A missing button stops binding with a
 * NullPointerException that names its resource id.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutDialogWorkEmailNotVerifiedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnResendVerificationEmail;

  /**
   * The same object that getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat llEmailNotVerifiedContent;

  private LayoutDialogWorkEmailNotVerifiedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnResendVerificationEmail,
      @NonNull LinearLayoutCompat llEmailNotVerifiedContent) {
    this.rootView = rootView;
    this.btnResendVerificationEmail = btnResendVerificationEmail;
    this.llEmailNotVerifiedContent = llEmailNotVerifiedContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogWorkEmailNotVerifiedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogWorkEmailNotVerifiedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent needs a non-null parent, which
    // then receives the view.
    View root = inflater.inflate(R.layout.layout_dialog_work_email_not_verified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogWorkEmailNotVerifiedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnResendVerificationEmail;
      AppCompatButton btnResendVerificationEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnResendVerificationEmail == null) {
        break missingId;
      }

      // The root doubles as this content container, so only the button lookup can fail.
      LinearLayoutCompat llEmailNotVerifiedContent = (LinearLayoutCompat) rootView;

      return new LayoutDialogWorkEmailNotVerifiedBinding((LinearLayoutCompat) rootView,
          btnResendVerificationEmail, llEmailNotVerifiedContent);
    }
    // Reached only through the break above, while id still holds the button's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
