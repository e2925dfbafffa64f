/*
 * Binds the three views of one dashboard row into its view holder's fields by id and clears them
 * on unbind. It attaches no listeners, because the holder wires its own clicks. Each lookup throws
 * if the view is missing or has the wrong type, and unbind may run only once, since the nulled
 * target makes a second call throw.
 */
package com.belralor.lormetra.features.main.powerbi;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class PowerBiDashboardsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private PowerBiDashboardsRecyclerAdapter.RecyclerItemViewHolder target;

  public PowerBiDashboardsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      PowerBiDashboardsRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    target.ivDashboard = Utils.findRequiredViewAsType(source, R.id.ivDashboard, "field 'ivDashboard'", ImageView.class);
    target.tvBoardName = Utils.findRequiredViewAsType(source, R.id.tvBoardName, "field 'tvBoardName'", TextView.class);
    target.ibOptions = Utils.findRequiredViewAsType(source, R.id.ibOptions, "field 'ibOptions'", ImageButton.class);
  }

  @Override
  public void unbind() {
    PowerBiDashboardsRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDashboard = null;
    target.tvBoardName = null;
    target.ibOptions = null;
  }
}
