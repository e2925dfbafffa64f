/*
 * Binds ForgotPasswordFragment's fields to views in the given layout and routes their events to
 * it. Clicks on etCode and the reset button go to onClickListener through
 * DebouncingOnClickListener, and edits to etMobileNumber go to onTextChanged through a
 * TextWatcher. The constructor does every lookup at once and fails if a required view is missing
 * or has the wrong type. It keeps its own references to the views carrying listeners, so unbind
 * can detach them after nulling the fragment's fields; unbind may run only once.
 */
package com.belralor.lormetra.features.auth.forgotpassword;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  /**
   * View references held apart from the fragment fields, so unbind can still remove listeners
   * after those fields are nulled.
   */
  private View etCodeView;

  private View etMobileNumberView;

  private TextWatcher etMobileNumberTextWatcher;

  private View btnResetMyPasswordView;

  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.etCode, "field 'etCode' and method 'onClickListener'");
    target.etCode = Utils.castView(view, R.id.etCode, "field 'etCode'", EditText.class);
    etCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.etMobileNumber, "field 'etMobileNumber' and method 'onTextChanged'");
    target.etMobileNumber = Utils.castView(view, R.id.etMobileNumber, "field 'etMobileNumber'", EditText.class);
    etMobileNumberView = view;
    // Only onTextChanged forwards to the fragment; the before and after callbacks do nothing.
    etMobileNumberTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etMobileNumberTextWatcher);
    view = Utils.findRequiredView(source, R.id.btnResetMyPassword, "field 'btnResetMyPassword' and method 'onClickListener'");
    target.btnResetMyPassword = Utils.castView(view, R.id.btnResetMyPassword, "field 'btnResetMyPassword'", Button.class);
    btnResetMyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", AppCompatTextView.class);
    target.tvSubHeading = Utils.findRequiredViewAsType(source, R.id.tvSubHeading, "field 'tvSubHeading'", AppCompatTextView.class);
    // llParent is looked up with an id from the R class of another package.
    target.llParent = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.llParent, "field 'llParent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etCode = null;
    target.etMobileNumber = null;
    target.btnResetMyPassword = null;
    target.tvHeading = null;
    target.tvSubHeading = null;
    target.llParent = null;

    // Listeners are removed through the kept references, since the fragment's own fields were
    // nulled just above.
    etCodeView.setOnClickListener(null);
    etCodeView = null;
    ((TextView) etMobileNumberView).removeTextChangedListener(etMobileNumberTextWatcher);
    etMobileNumberTextWatcher = null;
    etMobileNumberView = null;
    btnResetMyPasswordView.setOnClickListener(null);
    btnResetMyPasswordView = null;
  }
}
