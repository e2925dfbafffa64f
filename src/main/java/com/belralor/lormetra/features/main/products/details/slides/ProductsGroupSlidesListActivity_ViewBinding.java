/*
 * Fills the activity's view fields from a layout and sends clicks on three views to the activity's
 * onClickListener, then undoes both in unbind. The one-argument constructor searches the window's
 * decor view. Each lookup is required, so a missing id or a wrong view type fails at bind time
 * with the quoted field name in the error. The three clickable views are kept so unbind can detach
 * their listeners, and unbind may run only once.
 */
package com.belralor.lormetra.features.main.products.details.slides;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class ProductsGroupSlidesListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private ProductsGroupSlidesListActivity target;

    /**
     * These three are kept only so unbind can remove their click listeners.
     */
    private View viewIbClear;
    private View viewBtnAddSlid;
    private View viewIbToolbarRight;

    public ProductsGroupSlidesListActivity_ViewBinding(ProductsGroupSlidesListActivity target) {
        // Uses the whole window's view tree as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public ProductsGroupSlidesListActivity_ViewBinding(final ProductsGroupSlidesListActivity target, View source) {
        this.target = target;

        // Ids are resolved from three R classes: the imported one, com.valrelia.R and
        // com.belralor.lormetra.R; each id must exist in the searched views.
        target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
        target.llEmptyView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
        target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
        target.tvEmptyDesc = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.etSearch, "field 'etSearch'", EditText.class);
        // The view is found once, then cast for the field and reused for the click listener.
        View view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.ibClear, "field 'ibClear' and method 'onClickListener'");
        target.ibClear = Utils.castView(view, com.belralor.lormetra.R.id.ibClear, "field 'ibClear'", ImageButton.class);
        viewIbClear = view;
        // DebouncingOnClickListener ignores a repeat tap that arrives before the previous click
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickListener(clicked);
            }
        });
        target.searchView = Utils.findRequiredView(source, com.belralor.lormetra.R.id.searchView, "field 'searchView'");
        target.flFilterView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.flFilterView, "field 'flFilterView'", FrameLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rvSlidesList = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvSlidesList, "field 'rvSlidesList'", RecyclerView.class);
        target.pbLoadMore = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
        view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnAddSlid, "field 'btnAddSlid' and method 'onClickListener'");
        target.btnAddSlid = Utils.castView(view, com.belralor.lormetra.R.id.btnAddSlid, "field 'btnAddSlid'", AppCompatButton.class);
        viewBtnAddSlid = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickListener(clicked);
            }
        });
        // ibToolbarRight has no field in the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.ibToolbarRight, "method 'onClickListener'");
        viewIbToolbarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickListener(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws instead of clearing already-cleared fields.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        ProductsGroupSlidesListActivity target = this.target;
        // Cleared first, so any later call sees the bindings as gone.
        this.target = null;

        // Nulls every bound field so the activity no longer holds the views.
        target.llParent = null;
        target.toolbar = null;
        target.tvToolbarTitle = null;
        target.ibToolbarBack = null;
        target.llEmptyView = null;
        target.ivEmpty = null;
        target.tvEmptyMsg = null;
        target.tvEmptyDesc = null;
        target.etSearch = null;
        target.ibClear = null;
        target.searchView = null;
        target.flFilterView = null;
        target.mSwipeRefreshLayout = null;
        target.rvSlidesList = null;
        target.pbLoadMore = null;
        target.btnAddSlid = null;

        // Removing the listeners stops the views from referring back to the activity.
        viewIbClear.setOnClickListener(null);
        viewIbClear = null;
        viewBtnAddSlid.setOnClickListener(null);
        viewBtnAddSlid = null;
        viewIbToolbarRight.setOnClickListener(null);
        viewIbToolbarRight = null;
    }
}
