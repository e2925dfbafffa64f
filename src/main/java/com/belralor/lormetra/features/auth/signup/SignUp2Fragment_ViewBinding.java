/*
 * Wires the sign-in button in SignUp2Fragment's layout to its onClickListener without storing the
 * view in a field, and removes that listener again on unbind.
 */
package com.belralor.lormetra.features.auth.signup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class SignUp2Fragment_ViewBinding implements Unbinder {
  private SignUp2Fragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View btnSignInView;

  public SignUp2Fragment_ViewBinding(final SignUp2Fragment target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.btnSignIn, "method 'onClickListener'");
    btnSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SignUp2Fragment target = this.target;
    // Repeat unbind calls throw, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
  }
}
