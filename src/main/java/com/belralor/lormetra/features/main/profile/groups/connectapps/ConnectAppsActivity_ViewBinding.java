/*
 * Looks up the views of a ConnectAppsActivity layout, stores them in the activity's fields, and
 * clears those same fields on unbind. The one-argument constructor searches the window's decor
 * view, and the two-argument one searches any root view it is given. Each lookup is required, so a
 * missing id or a view of another class throws while the binding is built, instead of leaving a
 * null field behind.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class ConnectAppsActivity_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the activity; unbind sets it to null, which marks this
   * binding as used up.
   */
  private ConnectAppsActivity target;

  public ConnectAppsActivity_ViewBinding(ConnectAppsActivity target) {
    // Searches the whole window, so the activity's layout must already be set before this
    // constructor runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ConnectAppsActivity_ViewBinding(ConnectAppsActivity target, View source) {
    this.target = target;

    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    // This id comes from a different R class than most of its neighbours; the lookup still needs a
    // view with that id under source, of the class named here.
    target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    // The Java field name and the layout id differ in spelling here; the quoted description names
    // the field, and it is only used in the error text when the lookup fails.
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.containerSwipeRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvConnectAppsList, "field 'recyclerView'", RecyclerView.class);
    target.llNextBtnCont = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llNextBtnCont, "field 'llNextBtnCont'", LinearLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
    target.flConnectApps = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.flConnectApps, "field 'flConnectApps'", FrameLayout.class);
    target.btnConnectApps = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.btnConnectApps, "field 'btnConnectApps'", Button.class);
  }

  @Override
  public void unbind() {
    ConnectAppsActivity target = this.target;
    // A second call fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // After these assignments the activity holds no references into its view tree, so its code
    // must not touch these fields once unbind has run.
    target.llParent = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.llEmptyView = null;
    target.ivEmpty = null;
    target.tvEmptyMsg = null;
    target.tvEmptyDesc = null;
    target.mSwipeRefreshLayout = null;
    target.recyclerView = null;
    target.llNextBtnCont = null;
    target.btnNext = null;
    target.flConnectApps = null;
    target.btnConnectApps = null;
  }
}
