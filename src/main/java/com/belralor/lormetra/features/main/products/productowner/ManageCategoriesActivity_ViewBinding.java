/*
 * Binds the views of a ManageCategoriesActivity layout into the activity's fields and links the
 * create-new-tag card to the activity's click handler, then undoes both in unbind. The constructor
 * finds each view by id under a root view and fails fast if one is missing or has the wrong type.
 * It keeps the card that received a listener so that unbind can detach it later. The calls must
 * run in order: one construction, then at most one unbind, because a second unbind throws.
 */
package com.belralor.lormetra.features.main.products.productowner;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class ManageCategoriesActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and the null also marks that
     * the bindings were cleared.
     */
    private ManageCategoriesActivity target;
    /**
     * Kept so unbind can remove the card's click listener without looking the view up again.
     */
    private View btnCreateNewTagListenerView;

    public ManageCategoriesActivity_ViewBinding(ManageCategoriesActivity target) {
        // Uses the window's decor view as the root. The activity's content view must already be
        // set, or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    public ManageCategoriesActivity_ViewBinding(final ManageCategoriesActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is not found under source or if the view is not of the
        // given class. The quoted text names the field in that error message.
        target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
        // Ids come from three different R classes, and each one must resolve to a view inside this
        // layout.
        target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
        target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
        target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
        target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
        target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.ibClear = Utils.findRequiredViewAsType(source, R.id.ibClear, "field 'ibClear'", ImageButton.class);
        // searchView is bound as a plain View, so no type check is made for it.
        target.searchView = Utils.findRequiredView(source, com.belralor.lormetra.R.id.searchView, "field 'searchView'");
        target.flFilterView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.flFilterView, "field 'flFilterView'", FrameLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rvTags = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvTags, "field 'rvTags'", RecyclerView.class);
        target.pbLoadMore = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
        // Fetched untyped first so the same view can be cast into the field and also receive the
        // listener.
        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnCreateNewTag, "field 'btnCreateNewTag' and method 'onClickListener'");
        target.btnCreateNewTag = Utils.castView(view, com.belralor.lormetra.R.id.btnCreateNewTag, "field 'btnCreateNewTag'", CardView.class);
        btnCreateNewTagListenerView = view;
        // ButterKnife's debouncing wrapper forwards a click to onClickListener and ignores further
        // clicks until the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ManageCategoriesActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields are nulled makes a repeated unbind throw instead of
        // running again.
        this.target = null;

        // Drops every view reference so the activity no longer holds the view tree after the
        // layout goes away.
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
        target.searchView = null;
        target.flFilterView = null;
        target.mSwipeRefreshLayout = null;
        target.rvTags = null;
        target.pbLoadMore = null;
        target.btnCreateNewTag = null;

        // Removing the listener breaks the link from the card back to the activity through the
        // anonymous listener.
        btnCreateNewTagListenerView.setOnClickListener(null);
        btnCreateNewTagListenerView = null;
    }
}
