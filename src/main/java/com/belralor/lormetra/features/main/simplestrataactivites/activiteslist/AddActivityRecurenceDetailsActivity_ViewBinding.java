/*
 * Binds the activity's view fields to the views with matching ids and clears them again. The
 * one-argument constructor searches the activity window's decor view, while the two-argument one
 * searches under any root it is given. Utils.findRequiredViewAsType fails when an id is missing or
 * has the wrong view type, naming the field in its message. unbind nulls each field it set and
 * drops the target, so it may run only once.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrelia.R;

public class AddActivityRecurenceDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is what detects a second unbind call.
     */
    private AddActivityRecurenceDetailsActivity target;

    public AddActivityRecurenceDetailsActivity_ViewBinding(AddActivityRecurenceDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The unqualified R here is com.valrelia.R; ids from the other packages are written with their
     * full package names.
     */
    public AddActivityRecurenceDetailsActivity_ViewBinding(AddActivityRecurenceDetailsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.ibToolbarBack = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
        target.ibToolbarRight = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
        target.everyWeekTextView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.every_weeks_text_view, "field 'everyWeekTextView'", TextView.class);
        target.tillTextView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.till_text_view, "field 'tillTextView'", TextView.class);
        target.distrubutionTextView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.distribution_text_view, "field 'distrubutionTextView'", TextView.class);
        target.scheduleButton = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.recurring_button, "field 'scheduleButton'", Button.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.recurrence_results_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
        target.tvEmptyMsg = Utils.findRequiredViewAsType(source, R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
        target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    }

    @Override
    public void unbind() {
        AddActivityRecurenceDetailsActivity target = this.target;
        // A second call throws instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvToolbarTitle = null;
        target.ibToolbarBack = null;
        target.ibToolbarRight = null;
        target.everyWeekTextView = null;
        target.tillTextView = null;
        target.distrubutionTextView = null;
        target.scheduleButton = null;
        target.recyclerView = null;
        target.llEmptyView = null;
        target.tvEmptyMsg = null;
        target.tvEmptyDesc = null;
        target.ivEmpty = null;
    }
}
