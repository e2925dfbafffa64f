/*
 * Binds the views of the group-member selection screen to fields of
 * GroupMembersSelectionListActivity, wires two click handlers, and clears everything again on
 * unbind. The constructor looks up each view by id in the source view and assigns it to the
 * matching activity field. Utils.findRequiredViewAsType throws if a view is missing or has another
 * type, naming the field in the message. The clear button and the add-member button both send
 * clicks to the activity's onClickListener through a debouncing listener. unbind may run once
 * after construction; it nulls every field and detaches both listeners.
 */
package com.belralor.lormetra.features.main.profile.groups.members;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class GroupMembersSelectionListActivity_ViewBinding implements Unbinder {
    private GroupMembersSelectionListActivity target;

    /**
     * Kept so that unbind can remove the clear button's click listener after the activity field
     * has already been nulled.
     */
    private View ibClearView;

    /**
     * Kept for the same reason as ibClearView, for the add-member button.
     */
    private View btnAddMemberView;

    public GroupMembersSelectionListActivity_ViewBinding(
            GroupMembersSelectionListActivity target) {
        // Uses the window's decor view as the root, so every id below is searched in the whole
        // activity layout; the content view must already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public GroupMembersSelectionListActivity_ViewBinding(
            final GroupMembersSelectionListActivity target, View source) {
        this.target = target;

        View view;
        target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'",
                LinearLayout.class);
        // Ids come from several R classes, and each one must exist in the layout under the source
        // view.
        target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'",
                TextView.class);
        target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'",
                ImageButton.class);
        target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'",
                ImageButton.class);
        target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'",
                LinearLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'",
                ImageView.class);
        target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'",
                TextView.class);
        target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.tvEmptyDesc, "field 'tvEmptyDesc'",
                TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'",
                EditText.class);
        // Looked up as a plain View first so the same object can be cast into the field and also
        // receive the click listener.
        view = Utils.findRequiredView(source, R.id.ibClear, "field 'ibClear' and method 'onClickListener'");
        target.ibClear = Utils.castView(view, R.id.ibClear, "field 'ibClear'",
                ImageButton.class);
        ibClearView = view;
        // The debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
        // onClickListener only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        target.flFilterView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.flFilterView, "field 'flFilterView'",
                FrameLayout.class);
        target.rvSelectedFilters = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvSelectedFilters, "field 'rvSelectedFilters'",
                RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'",
                SwipeRefreshLayout.class);
        target.rvMembersList = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvMembersList, "field 'rvMembersList'",
                RecyclerView.class);
        target.pbLoadMore = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.pb_load_more, "field 'pbLoadMore'",
                ProgressBar.class);
        // The field is btnAddMember but the view id is btnNewConversation. Its clicks go to the
        // same onClickListener as the clear button, so the activity has to tell them apart by the
        // clicked view.
        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnNewConversation, "field 'btnAddMember' and method 'onClickListener'");
        target.btnAddMember = Utils.castView(view, com.belralor.lormetra.R.id.btnNewConversation, "field 'btnAddMember'",
                Button.class);
        btnAddMemberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        target.llBottomBtnCont = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llBottomBtnCont, "field 'llBottomBtnCont'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        GroupMembersSelectionListActivity target = this.target;
        // A second unbind throws here, because the first call already nulled target.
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
        target.etSearch = null;
        target.ibClear = null;
        target.flFilterView = null;
        target.rvSelectedFilters = null;
        target.mSwipeRefreshLayout = null;
        target.rvMembersList = null;
        target.pbLoadMore = null;
        target.btnAddMember = null;
        target.llBottomBtnCont = null;

        // Removing the listeners matters because each anonymous listener holds the activity, which
        // would otherwise stay reachable from these views.
        ibClearView.setOnClickListener(null);
        ibClearView = null;
        btnAddMemberView.setOnClickListener(null);
        btnAddMemberView = null;
    }
}
