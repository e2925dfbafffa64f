/*
 * Binds the title text, content text and three buttons of an inflated layout onto a
 * DialogFragmentWithStackedOptionButtons, and routes clicks on the negative, positive and close
 * buttons to its onClick. The constructor finds the views, stores them in the target's fields and
 * attaches the listeners. unbind undoes both and may run only once.
 */
package com.belralor.lormetra.features.others;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class DialogFragmentWithStackedOptionButtons_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null means the bindings are already cleared.
   */
  private DialogFragmentWithStackedOptionButtons target;

  /**
   * The three View fields are kept only so unbind can detach the click listeners from the same
   * views.
   */
  private View btnNegativeView;

  private View btnPositiveView;

  private View btnCloseView;

  public DialogFragmentWithStackedOptionButtons_ViewBinding(
      final DialogFragmentWithStackedOptionButtons target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvDialogTitle, "field 'tvTitle'",
        TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'",
        TextView.class);
    // findRequiredView throws when the layout lacks the id, and castView throws when the found
    // view is not a Button; the quoted text names the binding in that error.
    view = Utils.findRequiredView(source, R.id.btnNegative, "field 'btnNegative' and method 'onClick'");
    target.btnNegative = Utils.castView(view, R.id.btnNegative, "field 'btnNegative'", Button.class);
    btnNegativeView = view;
    // DebouncingOnClickListener ignores further clicks until the first one's re-enable step runs
    // on the main thread, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPositive, "field 'btnPositive' and method 'onClick'");
    target.btnPositive = Utils.castView(view, R.id.btnPositive, "field 'btnPositive'", Button.class);
    btnPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DialogFragmentWithStackedOptionButtons target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the target's views makes a second unbind call hit the exception
    // above.
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.btnNegative = null;
    target.btnPositive = null;
    target.btnClose = null;

    // Detaching each listener drops the anonymous classes that capture target.
    btnNegativeView.setOnClickListener(null);
    btnNegativeView = null;
    btnPositiveView.setOnClickListener(null);
    btnPositiveView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
