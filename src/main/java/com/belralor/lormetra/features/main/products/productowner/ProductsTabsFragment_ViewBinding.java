/*
 * Connects ProductsTabsFragment's view fields to the inflated layout and routes the chat button's
 * clicks to onClickListener. The constructor looks up each view by id and fails with the quoted
 * field name if a view is missing or has the wrong type. unbind clears those fields and the click
 * listener, and may run only once.
 */
package com.belralor.lormetra.features.main.products.productowner;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;
import com.google.android.material.tabs.TabLayout;

public class ProductsTabsFragment_ViewBinding implements Unbinder {
  private ProductsTabsFragment target;

  private View ibToolbarRightView;

  @UiThread
  public ProductsTabsFragment_ViewBinding(final ProductsTabsFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    // ibToolbarRight is resolved through the exceedersattachments R imported here, while the other
    // ids name the app's R in full.
    view = Utils.findRequiredView(source, R.id.ibToolbarRight, "field 'ibToolbarRight' and method 'onClickListener'");
    target.ibToolbarRight = Utils.castView(view, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    ibToolbarRightView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a burst of taps triggers
    // onClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    target.ivToolbarChatUnReadCountActiveIndicator = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivToolbarChatUnReadCountActiveIndicator, "field 'ivToolbarChatUnReadCountActiveIndicator'", ImageView.class);
    target.tabs = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsTabsFragment target = this.target;
    // A second unbind throws instead of succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ibToolbarRight = null;
    target.ivToolbarChatUnReadCountActiveIndicator = null;
    target.tabs = null;
    target.pager = null;

    // The listener is removed through the saved view, because target.ibToolbarRight was already
    // set to null above.
    ibToolbarRightView.setOnClickListener(null);
    ibToolbarRightView = null;
  }
}
