/*
 * Binds the bottom sheet's title, description and image views and its three buttons from the
 * inflated layout. Clicks on the buttons are routed to the sheet's onClick through a debouncing
 * listener. The button views are kept in their own fields so unbind can detach the listeners after
 * clearing the sheet's fields, and a second unbind throws.
 */
package com.belralor.lormetra.features.main.products.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class SlideDetailBottomSheet_ViewBinding implements Unbinder {
  private SlideDetailBottomSheet target;

  /**
   * Kept apart from target's fields, because those are nulled first in unbind while these are
   * still needed to remove the listeners.
   */
  private View btnmoreClickView;

  private View btnmore2ClickView;

  private View btnCloseClickView;

  public SlideDetailBottomSheet_ViewBinding(SlideDetailBottomSheet target, View source) {
    this.target = target;

    target.txttitle = Utils.findRequiredViewAsType(source, R.id.txttitle, "field 'txttitle'", TextView.class);
    target.txtdescription = Utils.findRequiredViewAsType(source, R.id.txtdescription, "field 'txtdescription'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    View view;
    // Lookup and cast are split so the same view can be stored and also given a listener. The
    // message names the field and the method in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.btnmore, "field 'btnmore' and method 'onClick'");
    target.btnmore = Utils.castView(view, R.id.btnmore, "field 'btnmore'", AppCompatButton.class);
    btnmoreClickView = view;
    // The debouncing listener ignores further taps on any such listener until the main thread has
    // run again, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnmore2, "field 'btnmore2' and method 'onClick'");
    target.btnmore2 = Utils.castView(view, R.id.btnmore2, "field 'btnmore2'", AppCompatButton.class);
    btnmore2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The close button gets the same wiring. Unlike the other two, its listener is not replaced
    // later by the sheet.
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", AppCompatImageButton.class);
    btnCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SlideDetailBottomSheet target = this.target;
    // A null target marks a binding that has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txttitle = null;
    target.txtdescription = null;
    target.iv_image = null;
    target.btnmore = null;
    target.btnmore2 = null;
    target.btnClose = null;

    // Removing the listeners stops the anonymous classes, which hold target, from keeping the
    // sheet reachable through its views.
    btnmoreClickView.setOnClickListener(null);
    btnmoreClickView = null;
    btnmore2ClickView.setOnClickListener(null);
    btnmore2ClickView = null;
    btnCloseClickView.setOnClickListener(null);
    btnCloseClickView = null;
  }
}
