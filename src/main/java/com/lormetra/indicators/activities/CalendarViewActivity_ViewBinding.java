/*
 * Binds the calendar screen's RecyclerView and three toolbar views to CalendarViewActivity fields
 * by resource id, and nulls them again in unbind, which may run only once.
 */
package com.lormetra.indicators.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;

public class CalendarViewActivity_ViewBinding implements Unbinder {
  private CalendarViewActivity target;

  /**
   * Searches the window's decor view, so the activity's layout must already be set.
   */
  public CalendarViewActivity_ViewBinding(CalendarViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CalendarViewActivity_ViewBinding(CalendarViewActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if rvItems is missing or is not a RecyclerView.
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageView.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields makes a second unbind throw at the check below.
    CalendarViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
  }
}
