/*
 * Wires the btnNext, tvResendPinCode and tvChangePhoneNumber views of a CodeVerificationFragment
 * to the fragment's single onClickListener, which receives the clicked view so it can tell them
 * apart. The constructor looks up each view and keeps a reference to it, and unbind later clears
 * the listeners and the references.
 */
package com.belralor.lormetra.features.auth.signup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public final class CodeVerificationFragment_ViewBinding implements Unbinder {
  private CodeVerificationFragment target;

  private View view7f0a03ac;

  private View view7f0a18a7;

  private View view7f0a17c2;

  public CodeVerificationFragment_ViewBinding(final CodeVerificationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from source, and the string describes the
    // binding for that error message.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onClickListener'");
    view7f0a03ac = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // triggers onClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvResendPinCode, "method 'onClickListener'");
    view7f0a18a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangePhoneNumber, "method 'onClickListener'");
    view7f0a17c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws, so the bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a03ac.setOnClickListener(null);
    view7f0a03ac = null;
    view7f0a18a7.setOnClickListener(null);
    view7f0a18a7 = null;
    view7f0a17c2.setOnClickListener(null);
    view7f0a17c2 = null;
  }
}
