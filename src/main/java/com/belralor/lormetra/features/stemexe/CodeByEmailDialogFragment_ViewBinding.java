/*
 * Connects CodeByEmailDialogFragment's annotated fields and click handler to the inflated layout.
 * The constructor finds each required view by id and stores three of them on the fragment. It
 * routes the Done, Close and Cancel buttons through a debouncing listener each, all leading to the
 * fragment's onClick. It keeps its own references to those buttons so that unbind can detach the
 * listeners after clearing the fragment's fields.
 */
package com.belralor.lormetra.features.stemexe;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;

public class CodeByEmailDialogFragment_ViewBinding implements Unbinder {
  private CodeByEmailDialogFragment target;

  private View viewBtdone;

  private View viewBtnClose;

  private View viewBtnCancel;

  @UiThread
  public CodeByEmailDialogFragment_ViewBinding(CodeByEmailDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The required-view lookups throw, quoting the given description, when the id is missing from
    // the layout. A layout change therefore fails at bind time rather than later.
    target.tvHeaderSubTitle = Utils.findRequiredViewAsType(source, R.id.tvHeaderSubTitle, "field 'tvHeaderSubTitle'", AppCompatTextView.class);
    target.etcode = Utils.findRequiredViewAsType(source, R.id.etcode, "field 'etcode'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btdone, "field 'btdone' and method 'onClick'");
    target.btdone = Utils.castView(view, R.id.btdone, "field 'btdone'", Button.class);
    viewBtdone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Close and Cancel have no field on the fragment; only their listeners are bound, and onClick
    // tells them apart by view id.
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
    CodeByEmailDialogFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderSubTitle = null;
    target.etcode = null;
    target.btdone = null;

    // Listeners are removed through the saved views, because the fragment's btdone field is
    // already null at this point.
    viewBtdone.setOnClickListener(null);
    viewBtdone = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
