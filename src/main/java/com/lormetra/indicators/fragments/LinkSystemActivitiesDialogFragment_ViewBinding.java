/*
 * Looks up the dialog's views in an inflated root view, assigns them to the fragment's fields and
 * wires their listeners. Clicks on the close, done and cancel buttons all go to target.onClick,
 * and every text change in the URL, email and password fields goes to target.onTextChanged. The
 * binding keeps its own reference to each view that got a listener, and to each watcher, so that
 * unbind() can detach exactly those listeners later. The constructor needs a root view that
 * already holds every listed id, because findRequiredView throws when one is missing. unbind() may
 * run only once; a second call throws IllegalStateException.
 */
package com.lormetra.indicators.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LinkSystemActivitiesDialogFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind() sets it to null, and that null marks the bindings
   * as cleared.
   */
  private LinkSystemActivitiesDialogFragment target;

  private View btnCloseView;

  /**
   * The same watcher instance must be kept, because removeTextChangedListener removes a listener
   * only when given the object that was added.
   */
  private TextWatcher etUrlTextWatcher;

  private View etUrlView;

  private TextWatcher etEmailTextWatcher;

  private View etEmailView;

  private TextWatcher etPasswordTextWatcher;

  private View etPasswordView;

  private View btnDoneView;

  private View btnCancelView;

  public LinkSystemActivitiesDialogFragment_ViewBinding(final LinkSystemActivitiesDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message if the id is absent from the root
    // view or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    btnCloseView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etUrl, "field 'etUrl' and method 'onTextChanged'");
    target.etUrl = Utils.castView(view, R.id.etUrl, "field 'etUrl'", TextInputEditText.class);
    // Only onTextChanged forwards anything, and only the new text is passed, so
    // target.onTextChanged cannot tell from its argument which of the three fields changed.
    etUrlTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etUrlTextWatcher);
    etUrlView = view;
    view = Utils.findRequiredView(source, R.id.etEmail, "field 'etEmail' and method 'onTextChanged'");
    target.etEmail = Utils.castView(view, R.id.etEmail, "field 'etEmail'", TextInputEditText.class);
    etEmailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etEmailTextWatcher);
    etEmailView = view;
    // These five views get a field but no listener, so unbind() only has to null them.
    target.iplURL = Utils.findRequiredViewAsType(source, R.id.iplUrl, "field 'iplURL'", TextInputLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", AppCompatTextView.class);
    target.enterTextView = Utils.findRequiredViewAsType(source, R.id.enter_text_view, "field 'enterTextView'", AppCompatTextView.class);
    target.iplPassword = Utils.findRequiredViewAsType(source, R.id.iplPassword, "field 'iplPassword'", TextInputLayout.class);
    target.iplEmail = Utils.findRequiredViewAsType(source, R.id.iplUserName, "field 'iplEmail'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etPassword, "field 'etPassword' and method 'onTextChanged'");
    target.etPassword = Utils.castView(view, R.id.etPassword, "field 'etPassword'", TextInputEditText.class);
    etPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPasswordTextWatcher);
    etPasswordView = view;
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onClick'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel button is not stored on the fragment; btnCancelView is the only reference, kept
    // so unbind() can clear its listener.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LinkSystemActivitiesDialogFragment target = this.target;
    // Reading target into a local and nulling the field before any other work makes a repeated
    // unbind() fail at this check instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.etUrl = null;
    target.etEmail = null;
    target.iplURL = null;
    target.titleTextView = null;
    target.enterTextView = null;
    target.iplPassword = null;
    target.iplEmail = null;
    target.etPassword = null;
    target.btnDone = null;

    // Removing the listeners stops the views from reaching the fragment through the anonymous
    // listener classes after unbinding.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    ((TextView) etUrlView).removeTextChangedListener(etUrlTextWatcher);
    etUrlTextWatcher = null;
    etUrlView = null;
    ((TextView) etEmailView).removeTextChangedListener(etEmailTextWatcher);
    etEmailTextWatcher = null;
    etEmailView = null;
    ((TextView) etPasswordView).removeTextChangedListener(etPasswordTextWatcher);
    etPasswordTextWatcher = null;
    etPasswordView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
