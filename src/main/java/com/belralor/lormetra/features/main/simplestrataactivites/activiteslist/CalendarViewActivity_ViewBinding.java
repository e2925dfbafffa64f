/*
 * Connects CalendarViewActivity's four view fields (the list, toolbar title, back button and right
 * button) to views found under a root view, and clears them again in unbind. One constructor uses
 * the activity's decor view as the root, and the other accepts any root view.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;
import com.lormetra.indicators.activities.CalendarViewActivity;

public class CalendarViewActivity_ViewBinding implements Unbinder {
    private CalendarViewActivity target;

    @UiThread
    public CalendarViewActivity_ViewBinding(CalendarViewActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CalendarViewActivity_ViewBinding(CalendarViewActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the view is missing or has a different type, so a layout
        // change surfaces here and not later.
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, 2131368182, "field 'tvToolbarTitle'", TextView.class);
        // Both toolbar buttons use ids from another module's R class.
        target.ibToolbarBack = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
        target.ibToolbarRight = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalendarViewActivity target = this.target;
        // A second unbind call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is detached before its fields are nulled, so the binding no longer keeps the
        // activity reachable.
        this.target = null;

        target.rvItems = null;
        target.tvToolbarTitle = null;
        target.ibToolbarBack = null;
        target.ibToolbarRight = null;
    }
}
