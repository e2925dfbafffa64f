/*
 * Connects ConfirmationSSDialogFragment's view fields to views under a given root and routes
 * clicks on its three buttons to the fragment's onClick. The constructor looks up each id,
 * throwing if one is missing or of the wrong type, and registers a debouncing click listener on
 * each button. unbind reverses this by nulling the fragment's fields and removing the listeners.
 * The button views are also kept here so unbind can still reach them after the fragment's fields
 * are cleared.
 */
package com.lormetra.indicators.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;

public class ConfirmationSSDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ConfirmationSSDialogFragment target;

  /**
   * Kept so unbind can detach the listener after it has nulled the matching field on the fragment.
   */
  private View btnNegativeView;

  private View btnPositiveView;

  private View btnCloseView;

  @UiThread
  public ConfirmationSSDialogFragment_ViewBinding(final ConfirmationSSDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source or the view has another type; the description string
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNegative, "field 'btnNegative' and method 'onClick'");
    target.btnNegative = Utils.castView(view, R.id.btnNegative, "field 'btnNegative'", Button.class);
    btnNegativeView = view;
    // A DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPositive, "field 'btnPositive' and method 'onClick'");
    target.btnPositive = Utils.castView(view, R.id.btnPositive, "field 'btnPositive'", Button.class);
    btnPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", AppCompatImageButton.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutActual = Utils.findRequiredViewAsType(source, R.id.layoutActual, "field 'layoutActual'", LinearLayout.class);
    target.actual_value = Utils.findRequiredViewAsType(source, R.id.actual_value, "field 'actual_value'", TextView.class);
    target.layoutTarget = Utils.findRequiredViewAsType(source, R.id.layoutTarget, "field 'layoutTarget'", LinearLayout.class);
    target.layoutData = Utils.findRequiredViewAsType(source, R.id.layoutData, "field 'layoutData'", LinearLayout.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layoutComment, "field 'layoutComment'", LinearLayout.class);
    target.target_value = Utils.findRequiredViewAsType(source, R.id.target_value, "field 'target_value'", TextView.class);
    target.comment_value = Utils.findRequiredViewAsType(source, R.id.comment_value, "field 'comment_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmationSSDialogFragment target = this.target;
    // A second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.btnNegative = null;
    target.btnPositive = null;
    target.btnClose = null;
    target.layoutActual = null;
    target.actual_value = null;
    target.layoutTarget = null;
    target.layoutData = null;
    target.layoutComment = null;
    target.target_value = null;
    target.comment_value = null;

    // Removing the listeners leaves the views holding no reference back to this binding or the
    // fragment.
    btnNegativeView.setOnClickListener(null);
    btnNegativeView = null;
    btnPositiveView.setOnClickListener(null);
    btnPositiveView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
