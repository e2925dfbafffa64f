/*
 * Finds the filter activity's toolbar, buttons and list in its layout and stores them in the
 * activity's fields. Clicks on Reset and Apply are routed to the activity's onClickListener.
 * unbind clears the fields again and detaches both click listeners.
 */
package com.belralor.lormetra.features.others.dynamicfilter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrelia.R;

public class DynamicFilterActivity_ViewBinding implements Unbinder {
    private DynamicFilterActivity target;

    /**
     * These are kept only so unbind can remove the click listeners after the activity's fields are
     * nulled.
     */
    private View viewBtnReset;
    private View viewBtnApplyFilter;

    public DynamicFilterActivity_ViewBinding(DynamicFilterActivity target) {
        // The window's decor view is the search root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public DynamicFilterActivity_ViewBinding(final DynamicFilterActivity target, View source) {
        this.target = target;

        // Each findRequired call throws if the id is absent or the view has another type, so a
        // layout that drops one of these views fails at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.ibToolbarBack = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
        target.ibToolbarRight = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'onClickListener'");
        target.btnReset = Utils.castView(view, R.id.btnReset, "field 'btnReset'", Button.class);
        viewBtnReset = view;
        // DebouncingOnClickListener ignores clicks that follow too closely on another, so a quick
        // double tap does not run Reset or Apply twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnApplyFilter, "field 'btnApplyFilter' and method 'onClickListener'");
        target.btnApplyFilter = Utils.castView(view, R.id.btnApplyFilter, "field 'btnApplyFilter'", Button.class);
        viewBtnApplyFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
        target.rvFilter = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvFilter, "field 'rvFilter'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DynamicFilterActivity target = this.target;
        // The first unbind clears target, so any second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvToolbarTitle = null;
        target.ibToolbarBack = null;
        target.ibToolbarRight = null;
        target.btnReset = null;
        target.btnApplyFilter = null;
        target.rvFilter = null;

        // Removing the listeners stops the buttons from holding a path back to the activity.
        viewBtnReset.setOnClickListener(null);
        viewBtnReset = null;
        viewBtnApplyFilter.setOnClickListener(null);
        viewBtnApplyFilter = null;
    }
}
