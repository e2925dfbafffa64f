/*
 * Binds and releases the one view that ActivitesEffortsFragment reads through ButterKnife. The
 * constructor finds history_container_linear_layout under source and stores it in
 * historyContainer. unbind drops the target reference first and then that field, so a second
 * unbind throws IllegalStateException.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class ActivitesEffortsFragment_ViewBinding implements Unbinder {
  private ActivitesEffortsFragment target;

  @UiThread
  public ActivitesEffortsFragment_ViewBinding(ActivitesEffortsFragment target, View source) {
    this.target = target;

    // Throws an exception naming the quoted field if the id is absent under source or the view is
    // not a LinearLayout.
    target.historyContainer = Utils.findRequiredViewAsType(source, R.id.history_container_linear_layout, "field 'historyContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitesEffortsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyContainer = null;
  }
}
