/*
 * Binds NotificationEmailDialogFragment's email field and Done button, and sends clicks on Done,
 * Cancel and Close to the fragment's onClick through debouncing listeners. The email field gets no
 * listener here; the fragment adds its own watcher in onViewCreated. unbind nulls the two fields,
 * removes the three click listeners and throws if called again.
 */
package com.belralor.lormetra.features.main.profile;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;

public class NotificationEmailDialogFragment_ViewBinding implements Unbinder {
  private NotificationEmailDialogFragment target;

  private View btdoneView;

  private View btnCancelView;

  /**
   * Close has no field in the fragment, so this reference exists only to detach its listener in
   * unbind.
   */
  private View closeView;

  @UiThread
  public NotificationEmailDialogFragment_ViewBinding(
      final NotificationEmailDialogFragment target, View source) {
    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etemail, "field 'etEmail'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btdone, "field 'btdone' and method 'onClick'");
    target.btdone = Utils.castView(view, R.id.btdone, "field 'btdone'", Button.class);
    btdoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel and Close are bound for clicks only, as the fragment has no fields for them.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onClick'");
    closeView = view;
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
    NotificationEmailDialogFragment target = this.target;
    // Clearing target first makes a repeated unbind throw before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.btdone = null;

    btdoneView.setOnClickListener(null);
    btdoneView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
