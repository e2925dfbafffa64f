/*
 * Binds the dashboards fragment's layout views into its fields, wires two click handlers, and
 * undoes both on unbind. The constructor looks up each view by id under the given root and throws
 * if a required view is missing or has the wrong type. Clicks on the toolbar's right button and on
 * the manage-dashboards button both go to the fragment's single onClick. The two clickable views
 * are kept in their own fields so unbind can still detach their listeners after the fragment's
 * fields are nulled.
 */
package com.belralor.lormetra.features.main.powerbi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class PowerBiDashboardsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private PowerBiDashboardsFragment target;

  /**
   * Kept apart from the fragment's btnManageDashboards field so unbind can remove its listener
   * after that field has been set to null.
   */
  private View viewBtnManageDashboards;

  private View viewIbToolbarRight;

  public PowerBiDashboardsFragment_ViewBinding(final PowerBiDashboardsFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    // The untyped lookup is used here because the raw View is needed twice: once for the cast
    // field and once to attach the click listener.
    view = Utils.findRequiredView(source, R.id.ibToolbarRight, "field 'ibToolbarRight' and method 'onClick'");
    target.ibToolbarRight = Utils.castView(view, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    viewIbToolbarRight = view;
    // The debouncing listener ignores repeated clicks in quick succession; both buttons share the
    // fragment's onClick, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivToolbarChatUnReadCountActiveIndicator = Utils.findRequiredViewAsType(source, R.id.ivToolbarChatUnReadCountActiveIndicator, "field 'ivToolbarChatUnReadCountActiveIndicator'", ImageView.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    // ivEmpty and tvEmptyMsg are resolved through a different R class than the ids around them, so
    // their ids come from another resource package.
    target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnManageDashboards, "field 'btnManageDashboards' and method 'onClick'");
    target.btnManageDashboards = Utils.castView(view, com.belralor.lormetra.R.id.btnManageDashboards, "field 'btnManageDashboards'", Button.class);
    viewBtnManageDashboards = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvEmailUsed = Utils.findRequiredViewAsType(source, R.id.tvEmailUsed, "field 'tvEmailUsed'", TextView.class);
  }

  @Override
  public void unbind() {
    PowerBiDashboardsFragment target = this.target;
    // A second unbind call fails here, before it can reach the listener views that were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.ivToolbarChatUnReadCountActiveIndicator = null;
    target.llEmptyView = null;
    target.ivEmpty = null;
    target.tvEmptyMsg = null;
    target.tvEmptyDesc = null;
    target.mSwipeRefreshLayout = null;
    target.recyclerView = null;
    target.btnManageDashboards = null;
    target.tvEmailUsed = null;

    viewIbToolbarRight.setOnClickListener(null);
    viewIbToolbarRight = null;
    viewBtnManageDashboards.setOnClickListener(null);
    viewBtnManageDashboards = null;
  }
}
