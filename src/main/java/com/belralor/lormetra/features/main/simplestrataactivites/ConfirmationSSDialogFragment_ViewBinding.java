/*
 * Connects the views of ConfirmationSSDialogFragment's inflated layout to its fields and sends
 * clicks on the negative, positive and close buttons to its onClick. The constructor does every
 * lookup at once against the given root view. unbind reverses it by nulling those fields and
 * removing the three click listeners, and may run only once.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class ConfirmationSSDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ConfirmationSSDialogFragment target;

  /**
   * The three clickable views are kept so unbind can detach their listeners after the fragment
   * fields are cleared.
   */
  private View btnNegativeView;
  private View btnPositiveView;
  private View btnCloseView;

  public ConfirmationSSDialogFragment_ViewBinding(final ConfirmationSSDialogFragment target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another type, throws with the quoted
    // field description in its message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnNegative, "field 'btnNegative' and method 'onClick'");
    target.btnNegative = Utils.castView(view, R.id.btnNegative, "field 'btnNegative'", Button.class);
    btnNegativeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved on, so a
    // quick double tap reaches onClick once.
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
    // Id ivCanelMark is bound to the field btnClose; the fragment's onClick matches this same id
    // and only dismisses the dialog.
    view = Utils.findRequiredView(source, R.id.ivCanelMark, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.ivCanelMark, "field 'btnClose'", AppCompatImageButton.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentLinearLayoutCompat = Utils.findRequiredViewAsType(source, R.id.tvContentContainer, "field 'contentLinearLayoutCompat'", LinearLayoutCompat.class);
    target.layoutActual = Utils.findRequiredViewAsType(source, R.id.layoutActual, "field 'layoutActual'", LinearLayout.class);
    target.actual_value = Utils.findRequiredViewAsType(source, R.id.actual_value, "field 'actual_value'", TextView.class);
    target.layoutTarget = Utils.findRequiredViewAsType(source, R.id.layoutTarget, "field 'layoutTarget'", LinearLayout.class);
    target.layoutData = Utils.findRequiredViewAsType(source, R.id.layoutData, "field 'layoutData'", LinearLayout.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layoutComment, "field 'layoutComment'", LinearLayout.class);
    target.target_value = Utils.findRequiredViewAsType(source, R.id.target_value, "field 'target_value'", TextView.class);
    target.comment_value = Utils.findRequiredViewAsType(source, R.id.comment_value, "field 'comment_value'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmationSSDialogFragment target = this.target;
    // A second call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.btnNegative = null;
    target.btnPositive = null;
    target.btnClose = null;
    target.contentLinearLayoutCompat = null;
    target.layoutActual = null;
    target.actual_value = null;
    target.layoutTarget = null;
    target.layoutData = null;
    target.layoutComment = null;
    target.target_value = null;
    target.comment_value = null;

    // Detaching the listeners stops these views from calling into the fragment after unbinding.
    btnNegativeView.setOnClickListener(null);
    btnNegativeView = null;
    btnPositiveView.setOnClickListener(null);
    btnPositiveView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
