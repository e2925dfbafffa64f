/*
 * Connects JoinGroupByEmailDialogFragment's annotated fields, text-change handler and click
 * handler to the inflated layout. The constructor finds each required view by id and assigns six
 * fields on the fragment. It forwards each text change in the e-mail field to the fragment's
 * onTextChanged, passing only the new text. It routes Join, Close and Cancel through debouncing
 * listeners to onClick. unbind clears the fragment's fields, removes the watcher and listeners
 * from the saved views, and can run only once.
 */
package com.belralor.lormetra.features.stemexe;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class JoinGroupByEmailDialogFragment_ViewBinding implements Unbinder {
  private JoinGroupByEmailDialogFragment target;

  private View viewEtEmail;

  /**
   * Kept so that unbind can remove the exact watcher instance that was added.
   */
  private TextWatcher viewEtEmailTextWatcher;

  private View viewBtnJoin;

  private View viewBtnClose;

  private View viewBtnCancel;

  @UiThread
  public JoinGroupByEmailDialogFragment_ViewBinding(JoinGroupByEmailDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.llTitleHeader = Utils.findRequiredViewAsType(source, R.id.llTitleHeader, "field 'llTitleHeader'", LinearLayoutCompat.class);
    target.tvHeaderSubTitle = Utils.findRequiredViewAsType(source, R.id.tvHeaderSubTitle, "field 'tvHeaderSubTitle'", TextView.class);
    target.tvAllowedDomains = Utils.findRequiredViewAsType(source, R.id.tvAllowedDomains, "field 'tvAllowedDomains'", TextView.class);
    target.iplEmail = Utils.findRequiredViewAsType(source, R.id.iplEmail, "field 'iplEmail'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etEmail, "field 'etEmail' and method 'onTextChanged'");
    target.etEmail = Utils.castView(view, R.id.etEmail, "field 'etEmail'", TextInputEditText.class);
    viewEtEmail = view;
    // Only onTextChanged forwards, and its start, before and count arguments are dropped; the
    // before and after callbacks do nothing.
    viewEtEmailTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(viewEtEmailTextWatcher);
    view = Utils.findRequiredView(source, R.id.btnJoin, "field 'btnJoin' and method 'onClick'");
    target.btnJoin = Utils.castView(view, R.id.btnJoin, "field 'btnJoin'", Button.class);
    viewBtnJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Close and Cancel have no fragment field; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onClick'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    JoinGroupByEmailDialogFragment target = this.target;
    // Throws on a second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitleHeader = null;
    target.tvHeaderSubTitle = null;
    target.tvAllowedDomains = null;
    target.iplEmail = null;
    target.etEmail = null;
    target.btnJoin = null;

    ((TextView) viewEtEmail).removeTextChangedListener(viewEtEmailTextWatcher);
    viewEtEmailTextWatcher = null;
    viewEtEmail = null;
    viewBtnJoin.setOnClickListener(null);
    viewBtnJoin = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
