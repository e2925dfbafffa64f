/*
 * Connects ChannelsListActivity's view fields to the views in its layout and forwards clicks on
 * the clear and add-channel buttons to the activity's onClickListener. The constructor looks each
 * id up under a source view and writes the result into the matching field; unbind later nulls
 * those fields and detaches the two click listeners. The two click views are kept in fields so
 * that unbind can reach them.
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class ChannelsListActivity_ViewBinding implements Unbinder {
  private ChannelsListActivity target;

  private View ibClearClickView;

  private View btnAddNewChannelClickView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public ChannelsListActivity_ViewBinding(ChannelsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChannelsListActivity_ViewBinding(final ChannelsListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // the layout and the fields must be changed together.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.etSearch, "field 'etSearch'", EditText.class);
    // This view is both assigned to ibClear and given a click handler, so its lookup message names
    // the field and the method.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.ibClear, "field 'ibClear' and method 'onClickListener'");
    target.ibClear = Utils.castView(view, com.belralor.lormetra.R.id.ibClear, "field 'ibClear'", ImageButton.class);
    ibClearClickView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap runs onClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    // searchView is bound as a plain View, so no type check is made for it.
    target.searchView = Utils.findRequiredView(source, com.belralor.lormetra.R.id.searchView, "field 'searchView'");
    target.flFilterView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.flFilterView, "field 'flFilterView'", FrameLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvChannelsList = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvChannelsList, "field 'rvChannelsList'", RecyclerView.class);
    target.pbLoadMore = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnAddNewChannel, "field 'btnAddNewChannel' and method 'onClickListener'");
    target.btnAddNewChannel = Utils.castView(view, com.belralor.lormetra.R.id.btnAddNewChannel, "field 'btnAddNewChannel'", AppCompatButton.class);
    btnAddNewChannelClickView = view;
    // Same routing as the clear button; the activity tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    target.llAddNewChannelBtnCont = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llAddNewChannelBtnCont, "field 'llAddNewChannelBtnCont'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChannelsListActivity target = this.target;
    // A second unbind throws, since the target reference is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to its views after unbinding.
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
    target.rvChannelsList = null;
    target.pbLoadMore = null;
    target.btnAddNewChannel = null;
    target.llAddNewChannelBtnCont = null;

    // Removes the click handlers so these views no longer call into the activity.
    ibClearClickView.setOnClickListener(null);
    ibClearClickView = null;
    btnAddNewChannelClickView.setOnClickListener(null);
    btnAddNewChannelClickView = null;
  }
}
