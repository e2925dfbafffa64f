/*
 * Looks up the nine stat views in the fragment's inflated view and assigns them to its
 * package-visible fields, then sets all of them to null in unbind. There is no constructor that
 * searches a window, so the caller must pass the root view, as the fragment does from
 * onCreateView. Each binding works once; after unbind the fragment must not touch these views
 * again.
 */
package com.lormetra.indicators.requestmodule.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;

public class ActivitiesStatsFragment_ViewBinding implements Unbinder {
    private ActivitiesStatsFragment target;

    @UiThread
    public ActivitiesStatsFragment_ViewBinding(ActivitiesStatsFragment target, View source) {
        this.target = target;

        // Typed lookups throw when the id is absent or the found view is not the requested class;
        // the quoted field name appears in that error.
        target.openActivitiesCountValueTextView = Utils.findRequiredViewAsType(source, R.id.open_activities_count_value_text_view, "field 'openActivitiesCountValueTextView'", TextView.class);
        target.overDueActivitiesCountValueTextView = Utils.findRequiredViewAsType(source, R.id.over_due_activities_count_value_text_view, "field 'overDueActivitiesCountValueTextView'", TextView.class);
        target.plannedActivitiesCountValueTextView = Utils.findRequiredViewAsType(source, R.id.planned_activities_count_value_text_view, "field 'plannedActivitiesCountValueTextView'", TextView.class);
        target.backlogActivitiesCountValueTextView = Utils.findRequiredViewAsType(source, R.id.back_log_activities_count_value_text_view, "field 'backlogActivitiesCountValueTextView'", TextView.class);
        target.effortsValueTextView = Utils.findRequiredViewAsType(source, R.id.total_efforts_count_value_text_view, "field 'effortsValueTextView'", TextView.class);
        target.activitiesStatsLinearLayout = Utils.findRequiredViewAsType(source, R.id.activities_stats_linear_layout, "field 'activitiesStatsLinearLayout'", LinearLayout.class);
        // These three are fetched as plain Views without a cast, so any widget type may carry
        // these ids in the layout.
        target.statContainer = Utils.findRequiredView(source, R.id.stat_container, "field 'statContainer'");
        target.noActivities = Utils.findRequiredView(source, R.id.no_activities, "field 'noActivities'");
        target.arrow = Utils.findRequiredView(source, R.id.arrow, "field 'arrow'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivitiesStatsFragment target = this.target;
        // Clearing twice throws instead of passing silently, which exposes a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null releases its view reference; fragment code reading one
        // afterwards gets null.
        target.openActivitiesCountValueTextView = null;
        target.overDueActivitiesCountValueTextView = null;
        target.plannedActivitiesCountValueTextView = null;
        target.backlogActivitiesCountValueTextView = null;
        target.effortsValueTextView = null;
        target.activitiesStatsLinearLayout = null;
        target.statContainer = null;
        target.noActivities = null;
        target.arrow = null;
    }
}
