/*
 * Binds the views of an events filter screen to fields of its activity and sends clicks on the
 * apply button and on the full-screen text to the activity's single onClickListener. Each lookup
 * uses ButterKnife's required-view helpers, so a missing id or a wrong view type fails while
 * binding instead of leaving a null field. The one-argument constructor searches the activity's
 * whole window. unbind then reverses everything: it clears the fields, detaches both listeners and
 * drops the target. The bindings can be cleared only once.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.dynamicfilter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;
import com.google.android.material.appbar.AppBarLayout;

public class EventsDynamicFilterActivity_ViewBinding implements Unbinder {

  private EventsDynamicFilterActivity target;

  private View btnApplyFilterView;

  private View onClickView;

  public EventsDynamicFilterActivity_ViewBinding(EventsDynamicFilterActivity target) {
    // The decor view is the root of the activity's window, so every id in the content layout can
    // be found. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public EventsDynamicFilterActivity_ViewBinding(EventsDynamicFilterActivity target, View source) {
    this.target = target;

    View view;
    target.notConvertedEventTextView = Utils.findRequiredViewAsType(source, R.id.not_converted_events_text_view,
        "field 'notConvertedEventTextView'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.ablHeader, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    // The button is found once as a plain View, then cast for the field. That one reference can be
    // both stored for unbind and given the listener. The description names both the field and the
    // method, so a failure message covers both uses.
    view = Utils.findRequiredView(source, R.id.btnApplyFilter, "field 'btnApplyFilter' and method 'onClickListener'");
    target.btnApplyFilter = Utils.castView(view, R.id.btnApplyFilter, "field 'btnApplyFilter'", Button.class);
    // A separate reference is kept because unbind clears target.btnApplyFilter before it removes
    // the listener.
    btnApplyFilterView = view;
    // The debouncing listener ignores a rapid repeat tap, so the filter is not applied twice by
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.convertedEventsContainer = Utils.findRequiredViewAsType(source, R.id.events_converted_to_activity,
        "field 'convertedEventsContainer'", LinearLayoutCompat.class);
    target.notConvertedEventsContainer = Utils.findRequiredViewAsType(source, R.id.events_not_converted_to_activity,
        "field 'notConvertedEventsContainer'", LinearLayoutCompat.class);
    target.convertedEventImageView = Utils.findRequiredViewAsType(source, R.id.converted_event_image_view,
        "field 'convertedEventImageView'", ImageView.class);
    target.convertedEventTextView = Utils.findRequiredViewAsType(source, R.id.converted_events_text_view,
        "field 'convertedEventTextView'", TextView.class);
    target.dismissedEventsTextView = Utils.findRequiredViewAsType(source, R.id.dismissed_events_text_view,
        "field 'dismissedEventsTextView'", TextView.class);
    target.dismissedActivitedContainer = Utils.findRequiredViewAsType(source, R.id.events_dismissed_activited,
        "field 'dismissedActivitedContainer'", LinearLayoutCompat.class);
    // tvOpenFullScreen has no field on the activity, so onClickView is the only reference to it,
    // and unbind needs it to detach the listener.
    view = Utils.findRequiredView(source, R.id.tvOpenFullScreen, "method 'onClickListener'");
    onClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    EventsDynamicFilterActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before anything else, so a second unbind call hits the null check and
    // throws.
    this.target = null;

    target.notConvertedEventTextView = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.btnApplyFilter = null;
    target.convertedEventsContainer = null;
    target.notConvertedEventsContainer = null;
    target.convertedEventImageView = null;
    target.convertedEventTextView = null;
    target.dismissedEventsTextView = null;
    target.dismissedActivitedContainer = null;

    // Both listeners capture target, so they are detached to stop the views from keeping the
    // activity reachable after unbinding.
    btnApplyFilterView.setOnClickListener(null);
    btnApplyFilterView = null;
    onClickView.setOnClickListener(null);
    onClickView = null;
  }
}
