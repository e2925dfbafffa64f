/*
 * Binds the dialog layout's views to WorkEmailDialogFragment's fields and routes their events to
 * it. The constructor looks up each view by id and casts it to the field's type. It attaches a
 * TextWatcher that forwards to onTextChanged and debounced click listeners on five ids that
 * forward to onClick. The views that received listeners are kept so that unbind can detach them.
 * unbind clears the fragment's view fields and every listener, and it may run only once.
 */
package com.belralor.lormetra.features.main.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class WorkEmailDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private WorkEmailDialogFragment target;

  /**
   * These view references exist only so unbind can remove the listeners attached below.
   */
  private View etEmailView;

  private TextWatcher etEmailTextWatcher;

  private View btnSubmitView;

  private View closeView;

  private View btnCancelView;

  private View dismissView;

  private View resendVerificationView;

  public WorkEmailDialogFragment_ViewBinding(final WorkEmailDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // type, so the layout must contain every bound id.
    target.llTitleHeader = Utils.findRequiredViewAsType(source, R.id.llTitleHeader, "field 'llTitleHeader'", LinearLayoutCompat.class);
    target.llEmailContent = Utils.findRequiredViewAsType(source, R.id.llEmailContent, "field 'llEmailContent'", LinearLayoutCompat.class);
    target.llVerifiedEmailFieldCont = Utils.findRequiredViewAsType(source, R.id.llVerifiedEmailFieldCont, "field 'llVerifiedEmailFieldCont'", LinearLayoutCompat.class);
    target.llEmailSuccessContent = Utils.findRequiredViewAsType(source, R.id.llEmailSuccessContent, "field 'llEmailSuccessContent'", LinearLayoutCompat.class);
    target.llEmailNotVerifiedContent = Utils.findRequiredViewAsType(source, R.id.llEmailNotVerifiedContent, "field 'llEmailNotVerifiedContent'", LinearLayoutCompat.class);
    target.tvHeaderSubTitle = Utils.findRequiredViewAsType(source, R.id.tvHeaderSubTitle, "field 'tvHeaderSubTitle'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.iplEmail = Utils.findRequiredViewAsType(source, R.id.iplEmail, "field 'iplEmail'", TextInputLayout.class);
    // The edit text is fetched as a plain View first, so the same reference serves the typed
    // field, the watcher registration and the later removal.
    view = Utils.findRequiredView(source, R.id.etEmail, "field 'etEmail' and method 'onTextChanged'");
    target.etEmail = Utils.castView(view, R.id.etEmail, "field 'etEmail'", TextInputEditText.class);
    etEmailView = view;
    // Only onTextChanged forwards to the fragment; it fires on every change to the text, typed or
    // set in code.
    etEmailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(etEmailTextWatcher);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener ignores a click that arrives before a previous one has finished
    // being handled, which keeps rapid taps from sending the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Close, cancel, dismiss and resend have no fields; they are bound only to route clicks into
    // the same onClick switch.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dismiss, "method 'onClick'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResendVerificationEmail, "method 'onClick'");
    resendVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WorkEmailDialogFragment target = this.target;
    // A second call throws instead of silently clearing already cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the destroyed view tree.
    target.llTitleHeader = null;
    target.llEmailContent = null;
    target.llVerifiedEmailFieldCont = null;
    target.llEmailSuccessContent = null;
    target.llEmailNotVerifiedContent = null;
    target.tvHeaderSubTitle = null;
    target.tvLabel = null;
    target.tvValue = null;
    target.iplEmail = null;
    target.etEmail = null;
    target.btnSubmit = null;

    ((TextView) etEmailView).removeTextChangedListener(etEmailTextWatcher);
    etEmailTextWatcher = null;
    etEmailView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
    resendVerificationView.setOnClickListener(null);
    resendVerificationView = null;
  }
}
