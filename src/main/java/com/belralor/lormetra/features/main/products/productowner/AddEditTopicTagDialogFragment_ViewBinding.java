/*
 * Wires the dialog fragment's annotated fields and handlers to views in its inflated layout, and
 * undoes that wiring. The constructor looks up each required view by id and assigns it to the
 * fragment's field. It registers debounced click listeners that forward to onClick for Close,
 * Positive and Cancel, plus a TextWatcher that forwards to onTextChanged. Its own references to
 * the listened views let unbind detach the listeners after the fragment's fields are cleared;
 * calling unbind a second time throws IllegalStateException.
 */
package com.belralor.lormetra.features.main.products.productowner;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AddEditTopicTagDialogFragment_ViewBinding implements Unbinder {
  private AddEditTopicTagDialogFragment target;

  /**
   * Private copies of the listened views, kept because unbind nulls the fragment's fields before
   * it removes the listeners.
   */
  private View viewBtnClose;
  private View viewBtnPositive;
  private View viewEtTagName;

  private TextWatcher viewEtTagNameTextWatcher;

  private View viewBtnCancel;

  @UiThread
  public AddEditTopicTagDialogFragment_ViewBinding(final AddEditTopicTagDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup that throws when the id is missing or the view has a different type,
    // naming the field in the message.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tvDialogTitle, "field 'tvDialogTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    viewBtnClose = view;
    // A debouncing listener suppresses rapid repeat clicks before forwarding, so a double tap does
    // not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iplTagName = Utils.findRequiredViewAsType(source, R.id.iplTagName, "field 'iplTagName'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etTagName, "field 'etTagName' and method 'onTextChanged'");
    target.etTagName = Utils.castView(view, R.id.etTagName, "field 'etTagName'", TextInputEditText.class);
    viewEtTagName = view;
    // Only onTextChanged forwards to the fragment; the before and after hooks are left empty.
    viewEtTagNameTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtTagNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.btnPositive, "field 'btnPositive' and method 'onClick'");
    target.btnPositive = Utils.castView(view, R.id.btnPositive, "field 'btnPositive'", Button.class);
    viewBtnPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Cancel has no field on the fragment, so only the private reference is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled first; a second call then sees null
    // and throws.
    AddEditTopicTagDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.btnClose = null;
    target.iplTagName = null;
    target.etTagName = null;
    target.btnPositive = null;

    // Listeners are detached through the private references, since the fragment's own view fields
    // were nulled above.
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    ((TextView) viewEtTagName).removeTextChangedListener(viewEtTagNameTextWatcher);
    viewEtTagNameTextWatcher = null;
    viewEtTagName = null;
    viewBtnPositive.setOnClickListener(null);
    viewBtnPositive = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
