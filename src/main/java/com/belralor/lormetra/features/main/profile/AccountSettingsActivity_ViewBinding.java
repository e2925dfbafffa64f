/*
 * Wires AccountSettingsActivity's bound fields and handlers to its layout the way ButterKnife
 * does. The constructor finds each required view in the source hierarchy and assigns it to the
 * activity field. It attaches a text watcher that forwards to onTextChanged and debounced click
 * listeners that forward to onClickListener. It keeps the views that received listeners so that
 * unbind can detach them and null every field.
 */
package com.belralor.lormetra.features.main.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Provides Account setting view elements
 */
public class AccountSettingsActivity_ViewBinding implements Unbinder {
  private AccountSettingsActivity target;

  private View etEmailView;
  private TextWatcher etEmailTextWatcher;
  private View btnUpdateView;
  private View btnCancelAndEditView;
  private View rowVisitIdenediView;

  public AccountSettingsActivity_ViewBinding(AccountSettingsActivity target) {
    // The default source is the window's decor view, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSettingsActivity_ViewBinding(final AccountSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws, and the quoted description names the field
    // in that message. Toolbar ids come from the imported library R, while the other ids come from
    // the app's R.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvFirstName, "field 'tvFirstName'", TextView.class);
    target.tvLastName = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvLastName, "field 'tvLastName'", TextView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvMobileNumber, "field 'tvMobileNumber'", TextView.class);
    target.llEmailFieldLayout = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llEmailFieldLayout, "field 'llEmailFieldLayout'", LinearLayoutCompat.class);
    target.tvValueEmail = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvValueEmail, "field 'tvValueEmail'", TextView.class);
    target.tvMessageItalic = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvMessageItalic, "field 'tvMessageItalic'", TextView.class);
    target.tvVerificationStatus = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvVerificationStatus, "field 'tvVerificationStatus'", TextView.class);
    target.iplEmail = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplEmail, "field 'iplEmail'", TextInputLayout.class);
    // The view is found once, cast for the field, and also kept untyped so unbind can remove the
    // watcher.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etEmail, "field 'etEmail' and method 'onTextChanged'");
    target.etEmail = Utils.castView(view, com.belralor.lormetra.R.id.etEmail, "field 'etEmail'", TextInputEditText.class);
    etEmailView = view;
    // Only onTextChanged is forwarded, and only the new text; the start and count arguments and
    // the other two callbacks are dropped.
    etEmailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etEmailTextWatcher);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnUpdate, "field 'btnUpdate' and method 'onClickListener'");
    target.btnUpdate = Utils.castView(view, com.belralor.lormetra.R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    btnUpdateView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling the shared
    // handler, which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnCancelAndEdit, "field 'btnCancelAndEdit' and method 'onClickListener'");
    target.btnCancelAndEdit = Utils.castView(view, com.belralor.lormetra.R.id.btnCancelAndEdit, "field 'btnCancelAndEdit'", Button.class);
    btnCancelAndEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // This row has no field; its view is kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.rowVisitIdenedi, "method 'onClickListener'");
    rowVisitIdenediView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSettingsActivity target = this.target;
    // A second unbind throws. target is nulled before the fields are cleared, so later calls
    // always detect that binding has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.tvFirstName = null;
    target.tvLastName = null;
    target.tvMobileNumber = null;
    target.llEmailFieldLayout = null;
    target.tvValueEmail = null;
    target.tvMessageItalic = null;
    target.tvVerificationStatus = null;
    target.iplEmail = null;
    target.etEmail = null;
    target.btnUpdate = null;
    target.btnCancelAndEdit = null;

    ((TextView) etEmailView).removeTextChangedListener(etEmailTextWatcher);
    etEmailTextWatcher = null;
    etEmailView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    btnCancelAndEditView.setOnClickListener(null);
    btnCancelAndEditView = null;
    rowVisitIdenediView.setOnClickListener(null);
    rowVisitIdenediView = null;
  }
}
