/*
 * Generated ButterKnife binding for the list activity. The constructor looks up every bound view
 * in the source view, failing when an id is missing or has the wrong type, and sends clicks on the
 * clear and menu buttons to onClickListener through debouncing listeners. unbind nulls those
 * fields and detaches both listeners, and it may run only once.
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

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class ViewAllProductsGroupSlidesListActivity_ViewBinding implements Unbinder {
  private ViewAllProductsGroupSlidesListActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View viewIbToolbarRightClick;

  private View viewIbClearClick;

  public ViewAllProductsGroupSlidesListActivity_ViewBinding(
      ViewAllProductsGroupSlidesListActivity target) {
    // Uses the window's decor view as the source, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ViewAllProductsGroupSlidesListActivity_ViewBinding(
      final ViewAllProductsGroupSlidesListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has another type; the text argument
    // names the field in that error.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.ibToolbarRight, "field 'ibToolbarRight' and method 'onClickListener'");
    target.ibToolbarRight = Utils.castView(view, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    viewIbToolbarRightClick = view;
    // The debouncing listener drops a rapid repeat click before it reaches onClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.llEmptyView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.ibClear, "field 'ibClear' and method 'onClickListener'");
    target.ibClear = Utils.castView(view, com.belralor.lormetra.R.id.ibClear, "field 'ibClear'", ImageButton.class);
    viewIbClearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.searchView = Utils.findRequiredView(source, com.belralor.lormetra.R.id.searchView, "field 'searchView'");
    target.flFilterView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.flFilterView, "field 'flFilterView'", FrameLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvSlidesList = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvSlidesList, "field 'rvSlidesList'", RecyclerView.class);
    target.pbLoadMore = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ViewAllProductsGroupSlidesListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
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
    target.searchView = null;
    target.flFilterView = null;
    target.mSwipeRefreshLayout = null;
    target.rvSlidesList = null;
    target.pbLoadMore = null;

    // Detaching the listeners releases the anonymous classes that hold target, which only then can
    // be collected.
    viewIbToolbarRightClick.setOnClickListener(null);
    viewIbToolbarRightClick = null;
    viewIbClearClick.setOnClickListener(null);
    viewIbClearClick = null;
  }
}
