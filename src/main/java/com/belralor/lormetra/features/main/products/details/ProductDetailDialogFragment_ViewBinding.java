/*
 * Connects the product detail dialog's fields to views in an inflated layout and routes clicks on
 * its three buttons to its onClick. The constructor looks up each view by id and fails if one is
 * missing or has the wrong type; the quoted field name goes into that error message. unbind
 * reverses every assignment and listener and may only run once.
 */
package com.belralor.lormetra.features.main.products.details;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class ProductDetailDialogFragment_ViewBinding implements Unbinder {
  private ProductDetailDialogFragment target;

  private View btnmoreView;

  private View btnmore2View;

  private View btnCloseView;

  public ProductDetailDialogFragment_ViewBinding(ProductDetailDialogFragment target, View source) {
    this.target = target;

    target.txttitle = Utils.findRequiredViewAsType(source, R.id.txttitle, "field 'txttitle'", TextView.class);
    target.txtdescription = Utils.findRequiredViewAsType(source, R.id.txtdescription, "field 'txtdescription'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    // The button views are kept in their own fields so that unbind can later detach their
    // listeners.
    View view;
    view = Utils.findRequiredView(source, R.id.btnmore, "field 'btnmore' and method 'onClick'");
    target.btnmore = Utils.castView(view, R.id.btnmore, "field 'btnmore'", Button.class);
    btnmoreView = view;
    // ButterKnife's debouncing listener drops a repeat tap on any debounced view until its
    // re-enable, posted to the main thread, has run; accepted taps are forwarded to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnmore2, "field 'btnmore2' and method 'onClick'");
    target.btnmore2 = Utils.castView(view, R.id.btnmore2, "field 'btnmore2'", Button.class);
    btnmore2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", AppCompatImageButton.class);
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
    ProductDetailDialogFragment target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txttitle = null;
    target.txtdescription = null;
    target.iv_image = null;
    target.btnmore = null;
    target.btnmore2 = null;
    target.btnClose = null;

    // Removing the listeners also drops the anonymous listeners' references to the fragment.
    btnmoreView.setOnClickListener(null);
    btnmoreView = null;
    btnmore2View.setOnClickListener(null);
    btnmore2View = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
