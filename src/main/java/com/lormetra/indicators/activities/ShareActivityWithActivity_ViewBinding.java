/*
 * Binds ShareActivityWithActivity's view fields from a view tree by resource id and attaches click
 * listeners to the clear and share views that forward to the activity's onClickListener. The two
 * clickable views are also kept here so unbind can detach their listeners after nulling the
 * fields; unbind may run only once.
 */
package com.lormetra.indicators.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;

public class ShareActivityWithActivity_ViewBinding implements Unbinder {
  private ShareActivityWithActivity target;

  /**
   * Kept so unbind can remove the listener, because the activity's own field is nulled before that
   * happens.
   */
  private View ibClearView;

  private View btnShareActivityView;

  public ShareActivityWithActivity_ViewBinding(ShareActivityWithActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivityWithActivity_ViewBinding(final ShareActivityWithActivity target,
      View source) {
    this.target = target;

    // Shared temporary for views that need both a field and a listener: found once as a plain
    // View, then cast for the field and given the listener.
    View view;
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageView.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageView.class);
    target.llEmptyView = Utils.findRequiredView(source, R.id.llEmptyView, "field 'llEmptyView'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // Required lookup; the message names both the field and the method, so a missing id points at
    // either use.
    view = Utils.findRequiredView(source, R.id.ibClear, "field 'ibClear' and method 'onClickListener'");
    target.ibClear = Utils.castView(view, R.id.ibClear, "field 'ibClear'", ImageButton.class);
    ibClearView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which passes
    // the clicked view on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    target.flFilterView = Utils.findRequiredViewAsType(source, R.id.flFilterView, "field 'flFilterView'", FrameLayout.class);
    target.rvSelectedFilters = Utils.findRequiredViewAsType(source, R.id.rvSelectedFilters, "field 'rvSelectedFilters'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvMembersList = Utils.findRequiredViewAsType(source, R.id.rvMembersList, "field 'rvMembersList'", RecyclerView.class);
    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    // Same pattern as ibClear; both views route to the single onClickListener.
    view = Utils.findRequiredView(source, R.id.btnShareActivity, "field 'btnShareActivity' and method 'onClickListener'");
    target.btnShareActivity = Utils.castView(view, R.id.btnShareActivity, "field 'btnShareActivity'", Button.class);
    btnShareActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivityWithActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.llEmptyView = null;
    target.etSearch = null;
    target.ibClear = null;
    target.flFilterView = null;
    target.rvSelectedFilters = null;
    target.mSwipeRefreshLayout = null;
    target.rvMembersList = null;
    target.pbLoadMore = null;
    target.btnShareActivity = null;

    // Removing the listeners matters because each anonymous listener holds the activity; without
    // this the views would keep it reachable.
    ibClearView.setOnClickListener(null);
    ibClearView = null;
    btnShareActivityView.setOnClickListener(null);
    btnShareActivityView = null;
  }
}
