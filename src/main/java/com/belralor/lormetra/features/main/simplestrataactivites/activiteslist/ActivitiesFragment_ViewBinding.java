/*
 * Binds ActivitiesFragment's list, swipe-to-refresh layout, load-more progress bar, empty-state
 * container and empty-message text onto the fragment. On unbind it nulls all five fields, so the
 * fragment keeps no views after its view is destroyed. Unbind is one-shot: a second call throws
 * IllegalStateException.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public final class ActivitiesFragment_ViewBinding implements Unbinder {
    private ActivitiesFragment target;

    public ActivitiesFragment_ViewBinding(ActivitiesFragment target, View source) {
        this.target = target;

        // These are optional lookups, so a field is left null instead of failing when its id is
        // absent from the inflated layout. Code in the fragment must null-check these views before
        // using them.
        target.rvActivitiesList = Utils.findOptionalViewAsType(source, R.id.rvActivitiesList, "field 'rvActivitiesList'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.pbLoadMore = Utils.findOptionalViewAsType(source, R.id.pbLoadMore, "field 'pbLoadMore'", ProgressBar.class);
        target.llEmptyView = Utils.findOptionalViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
        // The empty-message id comes from a different module's R class than the other four ids, so
        // it must exist in that module's resources.
        target.tvEmptyMsg = Utils.findOptionalViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivitiesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvActivitiesList = null;
        target.swipeRefreshLayout = null;
        target.pbLoadMore = null;
        target.llEmptyView = null;
        target.tvEmptyMsg = null;
    }
}
