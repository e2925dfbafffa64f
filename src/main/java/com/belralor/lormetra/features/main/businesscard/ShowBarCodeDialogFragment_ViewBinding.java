/*
 * Binds ShowBarCodeDialogFragment's close button, QR image and content text to its fields with
 * ButterKnife. Clicks on the close button go to the fragment's onClick through a debounced
 * listener. unbind is allowed once; it nulls the three fields and detaches the listener held in
 * viewRef.
 */
package com.belralor.lormetra.features.main.businesscard;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class ShowBarCodeDialogFragment_ViewBinding implements Unbinder {
  private ShowBarCodeDialogFragment target;

  private View viewRef;

  public ShowBarCodeDialogFragment_ViewBinding(final ShowBarCodeDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // This throws IllegalStateException if btnClose is missing or is not an ImageButton. viewRef
    // keeps the view only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    viewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.ivQRCode, "field 'ivQRCode'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowBarCodeDialogFragment target = this.target;
    // Calling unbind a second time throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.ivQRCode = null;
    target.tvContent = null;

    viewRef.setOnClickListener(null);
    viewRef = null;
  }
}
