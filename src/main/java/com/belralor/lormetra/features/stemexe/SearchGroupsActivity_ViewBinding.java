/*
 * Connects SearchGroupsActivity's view fields to views in a layout and detaches them again. The
 * constructor looks up each view by id in the given root, failing if a required view is missing or
 * has the wrong type, and wires the clear button to the activity's onClickListener. unbind nulls
 * every field and removes that click listener; it works once, since a second call finds target
 * null and throws.
 */
package com.belralor.lormetra.features.stemexe;

import android.view.View;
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

public class SearchGroupsActivity_ViewBinding implements Unbinder {
    private SearchGroupsActivity target;

    /**
     * Kept so unbind can remove the click listener from the clear button.
     */
    private View ibClearView;

    public SearchGroupsActivity_ViewBinding(SearchGroupsActivity target) {
        // Uses the activity window's decor view as the root to search for views.
        this(target, target.getWindow().getDecorView());
    }

    public SearchGroupsActivity_ViewBinding(final SearchGroupsActivity target, View source) {
        this.target = target;

        target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
        target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
        target.llEmptyView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
        target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
        target.tvEmptyDesc = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.et_search, "field 'etSearch'", EditText.class);
        // The clear button is both a field and a click target, so it is found once and the
        // description names both for error messages.
        View view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.ib_clear, "field 'ibClear' and method 'onClickListener'");
        target.ibClear = Utils.castView(view, com.belralor.lormetra.R.id.ib_clear, "field 'ibClear'", ImageButton.class);
        ibClearView = view;
        // ButterKnife's debouncing listener ignores rapid repeated clicks before passing one on to
        // the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        target.flFilterView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.flFilterView, "field 'flFilterView'", FrameLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rvGroupsList = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvGroupsList, "field 'rvGroupsList'", RecyclerView.class);
        target.pbLoadMore = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        SearchGroupsActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of touching the activity
        // again.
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
        target.mSwipeRefreshLayout = null;
        target.rvGroupsList = null;
        target.pbLoadMore = null;

        // Detaches the activity's handler so the button no longer refers to it after unbinding.
        ibClearView.setOnClickListener(null);
        ibClearView = null;
    }
}
