/*
 * Connects a status-change dialog fragment to its layout from a root view. The constructor finds
 * each required view by id and stores the close button, the actType field and the change button in
 * the fragment. Clicks on close, change and cancel all go to the fragment's single onClick, and
 * actType text edits go to onTextChanged. Each view and the text watcher are kept here so unbind
 * can detach exactly these listeners and clear the fragment's fields. unbind works once; a second
 * call throws IllegalStateException.
 */
package com.belralor.lormetra.features.main.products.productowner;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class ProductChangeStatusDialogFragment_ViewBinding implements Unbinder {
  private ProductChangeStatusDialogFragment target;

  private View btnCloseView;

  private View actTypeView;

  /**
   * Kept because removeTextChangedListener in unbind needs the same watcher instance that was
   * added.
   */
  private TextWatcher actTypeTextWatcher;

  private View btnChangeView;

  private View btnCancelView;

  public ProductChangeStatusDialogFragment_ViewBinding(
      final ProductChangeStatusDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this id; the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.actType, "field 'actType' and method 'onTextChanged'");
    target.actType = Utils.castView(view, R.id.actType, "field 'actType'", AppCompatAutoCompleteTextView.class);
    actTypeView = view;
    actTypeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only the new text is forwarded; start, before and count are dropped, and the other two
        // callbacks do nothing.
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(actTypeTextWatcher);
    view = Utils.findRequiredView(source, R.id.btnChange, "field 'btnChange' and method 'onClick'");
    target.btnChange = Utils.castView(view, R.id.btnChange, "field 'btnChange'", Button.class);
    btnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel has no field on the fragment, so only its click is bound.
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
    ProductChangeStatusDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind fails at the guard above, not on the already nulled view
    // fields.
    this.target = null;

    target.btnClose = null;
    target.actType = null;
    target.btnChange = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    ((TextView) actTypeView).removeTextChangedListener(actTypeTextWatcher);
    actTypeTextWatcher = null;
    actTypeView = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
