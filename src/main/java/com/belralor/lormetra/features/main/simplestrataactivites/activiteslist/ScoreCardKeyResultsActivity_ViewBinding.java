/*
 * Binds the views of the key-results list screen to fields of ScoreCardKeyResultsActivity and
 * clears them again. The one-argument constructor searches the activity's window decor view, while
 * the two-argument one searches any given root view. Both constructors assign every field by ID,
 * and unbind nulls the same fields. The IDs come from the app's R class and from two library
 * modules' R classes, so those layouts must already be in the activity's view tree when binding
 * runs.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class ScoreCardKeyResultsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being filled; unbind sets it to null.
     */
    private ScoreCardKeyResultsActivity target;

    public ScoreCardKeyResultsActivity_ViewBinding(ScoreCardKeyResultsActivity target) {
        // Searching from the decor view covers the whole window, so the content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public ScoreCardKeyResultsActivity_ViewBinding(ScoreCardKeyResultsActivity target, View source) {
        this.target = target;

        // If an ID is absent from source or its view has another type, binding stops with an
        // exception naming the field.
        target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pbLoadMore, "field 'pbLoadMore'", ProgressBar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        // The toolbar buttons are looked up with IDs from a library module's R class, not the
        // app's.
        target.ibToolbarBack = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
        target.ibToolbarRight = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
        target.totalCountTextView = Utils.findRequiredViewAsType(source, R.id.results_value_text_view, "field 'totalCountTextView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_following, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'emptyView'", LinearLayout.class);
        target.emptyDesc = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'emptyDesc'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
        // This field is bound as a plain View, with no type check beyond the lookup itself.
        target.searchRootLayout = Utils.findRequiredView(source, R.id.llSearchView, "field 'searchRootLayout'");
        target.ibClear = Utils.findRequiredViewAsType(source, R.id.ibClear, "field 'ibClear'", ImageButton.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", FrameLayout.class);
        target.add_board_button = Utils.findRequiredViewAsType(source, R.id.add_board_button, "field 'add_board_button'", Button.class);
        target.flToolbarFilter = Utils.findRequiredViewAsType(source, R.id.flToolbarFilter, "field 'flToolbarFilter'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ScoreCardKeyResultsActivity target = this.target;
        // Calling unbind twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view lets the view tree be released even while the activity object is still
        // referenced; this list must match the constructor's assignments.
        target.pbLoadMore = null;
        target.tvToolbarTitle = null;
        target.ibToolbarBack = null;
        target.ibToolbarRight = null;
        target.totalCountTextView = null;
        target.recyclerView = null;
        target.emptyView = null;
        target.emptyDesc = null;
        target.swipeRefreshLayout = null;
        target.etSearch = null;
        target.searchRootLayout = null;
        target.ibClear = null;
        target.progressBar = null;
        target.rootLayout = null;
        target.add_board_button = null;
        target.flToolbarFilter = null;
    }
}
