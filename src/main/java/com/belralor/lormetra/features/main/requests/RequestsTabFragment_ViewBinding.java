/*
 * Binds RequestsTabFragment's views by id from the given root view and routes clicks on both
 * toolbar buttons to its onClick; unbind reverses this. The findRequired calls throw when an id is
 * missing from the layout, and DebouncingOnClickListener drops rapid repeat clicks.
 */
package com.belralor.lormetra.features.main.requests;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class RequestsTabFragment_ViewBinding implements Unbinder {
  private RequestsTabFragment target;

  /**
   * Button views are kept here so unbind can detach their listeners after the fragment's fields
   * are nulled.
   */
  private View viewIbToolbarBack;

  private View viewIbToolbarRight;

  public RequestsTabFragment_ViewBinding(final RequestsTabFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ibToolbarBack, "field 'ibToolbarBack' and method 'onClick'");
    target.ibToolbarBack = Utils.castView(view, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    viewIbToolbarBack = view;
    // The listener captures target, so it keeps the fragment reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibToolbarRight, "field 'ibToolbarRight' and method 'onClick'");
    target.ibToolbarRight = Utils.castView(view, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    viewIbToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivToolbarChatUnReadCountActiveIndicator = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivToolbarChatUnReadCountActiveIndicator, "field 'ivToolbarChatUnReadCountActiveIndicator'", ImageView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RequestsTabFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment keeps no reference to the destroyed view hierarchy.
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.ivToolbarChatUnReadCountActiveIndicator = null;
    target.fragmentContainer = null;

    // Removing the listeners drops the anonymous instances that still refer to the fragment.
    viewIbToolbarBack.setOnClickListener(null);
    viewIbToolbarBack = null;
    viewIbToolbarRight.setOnClickListener(null);
    viewIbToolbarRight = null;
  }
}
