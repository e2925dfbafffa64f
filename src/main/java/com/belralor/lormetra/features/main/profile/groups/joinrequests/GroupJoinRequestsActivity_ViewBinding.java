/*
 * Binds the activity's annotated view fields and its two bulk-action button clicks, and undoes
 * that binding in unbind. The constructor looks up each view under the given root, stores it in
 * the activity's package-visible field, and routes both button clicks to the activity's
 * onClickListener. unbind then clears those same fields and listeners, and it can succeed only
 * once per binding.
 */
package com.belralor.lormetra.features.main.profile.groups.joinrequests;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class GroupJoinRequestsActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which makes it act as the already-unbound flag as well.
     */
    private GroupJoinRequestsActivity target;

    /**
     * The two button views are kept only so unbind can detach their click listeners.
     */
    private View btnApproveView;
    private View btnIgnoreView;

    public GroupJoinRequestsActivity_ViewBinding(GroupJoinRequestsActivity target) {
        // The decor view is used as the root, so the lookups search the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    public GroupJoinRequestsActivity_ViewBinding(GroupJoinRequestsActivity target, View source) {
        this.target = target;

        // Each lookup needs the id to exist with the given type; otherwise it fails with an error
        // that quotes the description string.
        target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
        target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
        target.llEmptyView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
        target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
        target.tvEmptyDesc = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rvGroupJoinRequestsList = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvGroupJoinRequestsList, "field 'rvGroupJoinRequestsList'", RecyclerView.class);
        target.tvJoinRequestsCount = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvJoinRequestsCount, "field 'tvJoinRequestsCount'", TextView.class);
        target.llIgnoreApproveBtnCont = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llIgnoreApproveBtnCont, "field 'llIgnoreApproveBtnCont'", LinearLayout.class);

        View view;

        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnApprove, "method 'onClickListener'");
        // DebouncingOnClickListener drops a click that follows another too closely; both buttons
        // funnel into onClickListener, which tells approve from ignore by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });

        btnApproveView = view;

        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnIgnore, "method 'onClickListener'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });

        btnIgnoreView = view;
    }

    @Override
    public void unbind() {
        // Copied to a local because the field is nulled before the view fields are cleared.
        GroupJoinRequestsActivity target = this.target;
        // A second call to unbind throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.llParent = null;
        target.toolbar = null;
        target.tvToolbarTitle = null;
        target.ibToolbarBack = null;
        target.ibToolbarRight = null;
        target.llEmptyView = null;
        target.ivEmpty = null;
        target.tvEmptyMsg = null;
        target.tvEmptyDesc = null;
        target.mSwipeRefreshLayout = null;
        target.rvGroupJoinRequestsList = null;
        target.tvJoinRequestsCount = null;
        target.llIgnoreApproveBtnCont = null;

        // Listeners are detached so the button views stop referring to this binding and, through
        // it, to the activity.
        btnApproveView.setOnClickListener(null);
        btnApproveView = null;
        btnIgnoreView.setOnClickListener(null);
        btnIgnoreView = null;
    }
}
