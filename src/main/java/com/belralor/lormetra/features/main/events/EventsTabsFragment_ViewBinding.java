package com.belralor.lormetra.features.main.events;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;
import com.google.android.material.tabs.TabLayout;

/**
 * ButterKnife binding that fills the fragment's view fields and sends toolbar-right clicks to
 * onClickListener.
 */
public class EventsTabsFragment_ViewBinding implements Unbinder {
  private EventsTabsFragment target;

  private View ibToolbarRightView;

  public EventsTabsFragment_ViewBinding(final EventsTabsFragment target, View source) {
    this.target = target;

    View view;
    // The title, indicator, tabs and pager ids come from the app's R. The right button comes from
    // the imported attachments R. Each required lookup throws if its view is missing.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ibToolbarRight, "field 'ibToolbarRight' and method 'onClickListener'");
    target.ibToolbarRight = Utils.castView(view, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    ibToolbarRightView = view;
    // The debouncing listener drops rapid repeat taps, so one burst opens chat or the login prompt
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    target.ivToolbarChatUnReadCountActiveIndicator = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivToolbarChatUnReadCountActiveIndicator, "field 'ivToolbarChatUnReadCountActiveIndicator'", ImageView.class);
    target.tabs = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EventsTabsFragment target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ibToolbarRight = null;
    target.ivToolbarChatUnReadCountActiveIndicator = null;
    target.tabs = null;
    target.pager = null;

    // Clearing the listener stops the button from holding on to the fragment.
    ibToolbarRightView.setOnClickListener(null);
    ibToolbarRightView = null;
  }
}
