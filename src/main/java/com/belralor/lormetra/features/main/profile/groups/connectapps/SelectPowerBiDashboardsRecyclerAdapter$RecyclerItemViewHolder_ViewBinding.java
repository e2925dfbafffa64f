/*
 * Wires the dashboard row holder's two view fields to views found by id in the row's layout, and
 * clears them again on unbind. The holder's ButterKnife.bind call creates this binding, and unbind
 * may run at most once after it.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class SelectPowerBiDashboardsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private SelectPowerBiDashboardsRecyclerAdapter.RecyclerItemViewHolder target;

  @UiThread
  public SelectPowerBiDashboardsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      SelectPowerBiDashboardsRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class; the quoted
    // text names the field in that error.
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tvOrgName, "field 'tvOrgName'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPowerBiDashboardsRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, and clearing the target first marks this
    // binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrgName = null;
    target.ivSelected = null;
  }
}
