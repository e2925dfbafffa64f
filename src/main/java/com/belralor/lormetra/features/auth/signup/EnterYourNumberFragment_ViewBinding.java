/*
 * Connects EnterYourNumberFragment's fields to the views of its inflated layout and routes view
 * events to the fragment. Clicks on the country picker and on the next button both reach
 * onClickListener, and each edit of the mobile number reaches onTextChanged. The constructor does
 * all lookups and listener wiring, and unbind must follow it exactly once to undo both.
 */
package com.belralor.lormetra.features.auth.signup;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class EnterYourNumberFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private EnterYourNumberFragment target;

  /**
   * Kept only so unbind can detach the click listener set on this view.
   */
  private View etPickCountryView;

  private View etMobileNumberView;

  /**
   * Held so unbind can remove this exact watcher instance, since removeTextChangedListener matches
   * by instance.
   */
  private TextWatcher etMobileNumberTextWatcher;

  private View btnNextView;

  public EnterYourNumberFragment_ViewBinding(final EnterYourNumberFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has another type,
    // so a layout mismatch fails at bind time.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    // The toolbar id comes from a different R class than the other ids bound here.
    target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One view serves both a field and a click handler, so it is found once and then cast.
    View view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etPickCountry, "field 'etPickCountry' and method 'onClickListener'");
    target.etPickCountry = Utils.castView(view, com.belralor.lormetra.R.id.etPickCountry, "field 'etPickCountry'", EditText.class);
    this.etPickCountryView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a quick double tap does not run onClickListener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    target.etCountry = Utils.findRequiredViewAsType(source, R.id.etCountry, "field 'etCountry'", EditText.class);
    view = Utils.findRequiredView(source, R.id.etMobileNumber, "field 'etMobileNumber' and method 'onTextChanged'");
    target.etMobileNumber = Utils.castView(view, R.id.etMobileNumber, "field 'etMobileNumber'", EditText.class);
    this.etMobileNumberView = view;
    // Only onTextChanged is forwarded, passing the whole current text; the before and after
    // callbacks do nothing.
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
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClickListener'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    this.btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    EnterYourNumberFragment target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.toolbar = null;
    target.etPickCountry = null;
    target.etCountry = null;
    target.etMobileNumber = null;
    target.btnNext = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the fragment after unbind.
    etPickCountryView.setOnClickListener(null);
    etPickCountryView = null;
    ((TextView) etMobileNumberView).removeTextChangedListener(etMobileNumberTextWatcher);
    etMobileNumberTextWatcher = null;
    etMobileNumberView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
