/*
 * Binds the views of a ManageTagsActivity layout into the activity's fields and sends clicks on
 * two views, the clear button and the create-new-tag card, to the activity's single
 * onClickListener. The constructor finds each view by id under a root view and fails fast on a
 * missing id or a wrong type. It keeps the two clickable views so that unbind can detach their
 * listeners. Calls must come in order: one construction, then at most one unbind, because a second
 * unbind throws.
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

public class ManageTagsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    private ManageTagsActivity target;
    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View ibClearListenerView;
    private View btnCreateNewTagListenerView;

    public ManageTagsActivity_ViewBinding(ManageTagsActivity target) {
        // The root is the window's decor view, so setContentView must have run first or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public ManageTagsActivity_ViewBinding(final ManageTagsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent under source or the view is not of the given
        // class. The quoted text names the field in that error.
        target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
        target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
        target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
        target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
        target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        // Unlike the other fields, ibClear is looked up untyped so it can take a listener as well
        // as be cast into its field.
        view = Utils.findRequiredView(source, R.id.ibClear, "field 'ibClear' and method 'onClickListener'");
        target.ibClear = Utils.castView(view, R.id.ibClear, "field 'ibClear'", ImageButton.class);
        ibClearListenerView = view;
        // Both clickable views call the same handler, which receives the clicked view and can tell
        // the two sources apart by it. The debouncing wrapper ignores further clicks until the
        // first is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
        // Bound as a plain View, so no type check is made.
        target.searchView = Utils.findRequiredView(source, com.belralor.lormetra.R.id.searchView, "field 'searchView'");
        target.flFilterView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.flFilterView, "field 'flFilterView'", FrameLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rvTags = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvTags, "field 'rvTags'", RecyclerView.class);
        target.pbLoadMore = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
        // The create button is a CardView, and the cast throws if the layout uses another type for
        // this id.
        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnCreateNewTag, "field 'btnCreateNewTag' and method 'onClickListener'");
        target.btnCreateNewTag = Utils.castView(view, com.belralor.lormetra.R.id.btnCreateNewTag, "field 'btnCreateNewTag'", CardView.class);
        btnCreateNewTagListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ManageTagsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind throw instead of repeating the work.
        this.target = null;

        // Clears every view reference so the activity stops holding the view tree after the layout
        // is gone.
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

        // Both listeners are detached so neither view keeps a path back to the activity through
        // its anonymous listener.
        ibClearListenerView.setOnClickListener(null);
        ibClearListenerView = null;
        btnCreateNewTagListenerView.setOnClickListener(null);
        btnCreateNewTagListenerView = null;
    }
}
