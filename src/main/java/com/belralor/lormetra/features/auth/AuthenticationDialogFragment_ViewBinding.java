/*
 * Wires the three dialog option views of an AuthenticationDialogFragment to its single
 * onClick(View) method and later undoes that wiring. The constructor looks up each view by id in
 * the inflated layout and attaches a debounced listener. unbind() detaches everything and may be
 * called only once.
 */
package com.belralor.lormetra.features.auth;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class AuthenticationDialogFragment_ViewBinding implements Unbinder {
  private AuthenticationDialogFragment target;

  private View consortDialogView;

  private View serviceDialogView;

  private View smeDialogView;

  public AuthenticationDialogFragment_ViewBinding(final AuthenticationDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so the layout must contain
    // consort_dialog, service_dialog and sme_dialog; the description string names the binding in
    // that error.
    view = Utils.findRequiredView(source, R.id.consort_dialog, "method 'onClick'");
    consortDialogView = view;
    // All three listeners forward the tapped view, so onClick has to tell the options apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_dialog, "method 'onClick'");
    serviceDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sme_dialog, "method 'onClick'");
    smeDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners and dropping the view references leaves nothing here that still
    // refers to the fragment or its views.
    consortDialogView.setOnClickListener(null);
    consortDialogView = null;
    serviceDialogView.setOnClickListener(null);
    serviceDialogView = null;
    smeDialogView.setOnClickListener(null);
    smeDialogView = null;
  }
}
