/*
 * Binds the dialog's view fields to views in its inflated layout and sends clicks on close, add
 * and cancel to the dialog's single onClick handler. Every lookup is required, so a missing id or
 * a view of the wrong type fails at bind time. Each clickable view is also kept here so unbind can
 * detach its listener. unbind clears all fields and works only once.
 */
package com.belralor.lormetra.features.main.profile.groups;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AddDomainNameDialogFragment_ViewBinding implements Unbinder {
  private AddDomainNameDialogFragment target;

  private View viewBtnClose;

  private View viewBtnadd;

  /**
   * The cancel button has no field in the dialog, so its view is kept here only to be unhooked on
   * unbind.
   */
  private View viewBtnCancel;

  @UiThread
  public AddDomainNameDialogFragment_ViewBinding(final AddDomainNameDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message if the view is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    viewBtnClose = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ipldomainname = Utils.findRequiredViewAsType(source, R.id.ipldomainname, "field 'ipldomainname'", TextInputLayout.class);
    target.etadddomain = Utils.findRequiredViewAsType(source, R.id.etadddomain, "field 'etadddomain'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btnadd, "field 'btnadd' and method 'onClick'");
    target.btnadd = Utils.castView(view, R.id.btnadd, "field 'btnadd'", Button.class);
    viewBtnadd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtheading = Utils.findRequiredViewAsType(source, R.id.txtheading, "field 'txtheading'", AppCompatTextView.class);
    // Cancel is bound only for its click, not to a field.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDomainNameDialogFragment target = this.target;
    // A second call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.ipldomainname = null;
    target.etadddomain = null;
    target.btnadd = null;
    target.txtheading = null;

    // Listeners are detached so the views no longer call into the dialog.
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnadd.setOnClickListener(null);
    viewBtnadd = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
