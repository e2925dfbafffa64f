/*
 * Binds EmployeesHierarchyActivity's list, paging progress, empty-state and toolbar fields to
 * views from its layout, and clears them again on unbind. Every lookup is optional, so a layout
 * that lacks one of these ids leaves that field null instead of failing.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public final class EmployeesHierarchyActivity_ViewBinding implements Unbinder {
    private EmployeesHierarchyActivity target;

    /**
     * Uses the window's decor view as the search root when no view is passed.
     */
    public EmployeesHierarchyActivity_ViewBinding(EmployeesHierarchyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EmployeesHierarchyActivity_ViewBinding(EmployeesHierarchyActivity target, View source) {
        this.target = target;

        // Callers must null-check these fields, because findOptionalViewAsType returns null for an
        // absent id; a view found with the wrong type still throws.
        target.rvItems = Utils.findOptionalViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
        target.pbLoadMore = Utils.findOptionalViewAsType(source, R.id.pbLoadMore, "field 'pbLoadMore'", ProgressBar.class);
        target.llEmptyView = Utils.findOptionalViewAsType(source, R.id.empty_view, "field 'llEmptyView'", LinearLayoutCompat.class);
        target.tvEmptyMsg = Utils.findOptionalViewAsType(source, R.id.tv_empty_msg, "field 'tvEmptyMsg'", TextView.class);
        target.tvToolbarTitle = Utils.findOptionalViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.ibToolbarBack = Utils.findOptionalViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
        target.ibToolbarRight = Utils.findOptionalViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    }

    @Override
    public void unbind() {
        EmployeesHierarchyActivity target = this.target;
        // Unbinding twice throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvItems = null;
        target.pbLoadMore = null;
        target.llEmptyView = null;
        target.tvEmptyMsg = null;
        target.tvToolbarTitle = null;
        target.ibToolbarBack = null;
        target.ibToolbarRight = null;
    }
}
