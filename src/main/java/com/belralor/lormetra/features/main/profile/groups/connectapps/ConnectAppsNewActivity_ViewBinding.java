/*
 * Finds the seven views that ConnectAppsNewActivity marks with @BindView, assigns them to its
 * fields, and nulls the same fields on unbind. The one-argument form searches the activity's decor
 * view, so the layout must already be set. A missing id or a view of the wrong class throws right
 * away.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class ConnectAppsNewActivity_ViewBinding implements Unbinder {
  private ConnectAppsNewActivity target;

  public ConnectAppsNewActivity_ViewBinding(ConnectAppsNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConnectAppsNewActivity_ViewBinding(ConnectAppsNewActivity target, View source) {
    this.target = target;

    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvConnectAppsList, "field 'recyclerView'", RecyclerView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
  }

  @Override
  public void unbind() {
    ConnectAppsNewActivity target = this.target;
    // A second unbind fails loudly. The target is cleared first, so this guard holds on any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null and must not be used.
    target.llParent = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.recyclerView = null;
    target.btnNext = null;
  }
}
