/*
 * Finds the activity's toolbar, back button and title views by id in a view tree and stores them
 * in its fields. unbind clears them again, and each binding can be cleared only once.
 */
package com.lormetra.indicators.requestmodule.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;

public class ActivitiesListActivity_ViewBinding implements Unbinder {
    private ActivitiesListActivity target;

    @UiThread
    public ActivitiesListActivity_ViewBinding(ActivitiesListActivity target) {
        // The one-argument form searches the window's decor view, so the ids may sit anywhere in
        // the activity's hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivitiesListActivity_ViewBinding(ActivitiesListActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has the wrong class; the quoted text
        // names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.toolbarBackButton = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'toolbarBackButton'", ImageView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivitiesListActivity target = this.target;
        // A second unbind throws rather than clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarBackButton = null;
        target.tvToolbarTitle = null;
    }
}
