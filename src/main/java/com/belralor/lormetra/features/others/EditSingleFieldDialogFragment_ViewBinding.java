/*
 * Connects EditSingleFieldDialogFragment's annotated fields and handlers to the views of its
 * inflated layout. The close, positive and cancel buttons forward clicks to onClick, and the input
 * field forwards each text change to onTextChanged. The constructor looks up the views and
 * attaches the listeners. unbind removes both and clears the target's view fields, and a second
 * unbind call throws.
 */
package com.belralor.lormetra.features.others;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class EditSingleFieldDialogFragment_ViewBinding implements Unbinder {
  private EditSingleFieldDialogFragment target;

  private View btnCloseView;

  private View etFieldView;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher etFieldTextWatcher;

  private View btnPositiveView;

  private View btnCancelView;

  public EditSingleFieldDialogFragment_ViewBinding(final EditSingleFieldDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tvDialogTitle, "field 'tvDialogTitle'", TextView.class);
    target.tvDialogDesc = Utils.findRequiredViewAsType(source, R.id.tvDialogDesc, "field 'tvDialogDesc'", TextView.class);
    target.iplField = Utils.findRequiredViewAsType(source, R.id.iplField, "field 'iplField'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etField, "field 'etField' and method 'onTextChanged'");
    target.etField = Utils.castView(view, R.id.etField, "field 'etField'", TextInputEditText.class);
    etFieldView = view;
    // The fragment binds before filling the field in onViewCreated, so its setText and append
    // calls already pass through this watcher and run validation; only onTextChanged forwards
    // anything.
    etFieldTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etFieldTextWatcher);
    view = Utils.findRequiredView(source, R.id.btnPositive, "field 'btnPositive' and method 'onClick'");
    target.btnPositive = Utils.castView(view, R.id.btnPositive, "field 'btnPositive'", Button.class);
    btnPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cancel button has no field on the target and is looked up only to attach its click
    // listener; the quoted text names it in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditSingleFieldDialogFragment target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.tvDialogTitle = null;
    target.tvDialogDesc = null;
    target.iplField = null;
    target.etField = null;
    target.btnPositive = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    ((TextView) etFieldView).removeTextChangedListener(etFieldTextWatcher);
    // Dropping the watcher releases its reference to the target.
    etFieldTextWatcher = null;
    etFieldView = null;
    btnPositiveView.setOnClickListener(null);
    btnPositiveView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
