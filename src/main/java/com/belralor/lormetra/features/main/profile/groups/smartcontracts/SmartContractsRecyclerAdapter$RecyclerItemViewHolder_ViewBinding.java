/*
 * Connects a smart-contract row holder to the views of its row. The constructor looks up six child
 * views in the given row view by resource id and stores each in the matching holder field.
 * unbind() sets those fields back to null, and each binding can be unbound only once.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class SmartContractsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private SmartContractsRecyclerAdapter.RecyclerItemViewHolder target;

  @UiThread
  public SmartContractsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      SmartContractsRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view found is not of the requested
    // class, so the row layout must hold all six ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llStartDate = Utils.findRequiredViewAsType(source, R.id.llStartDate, "field 'llStartDate'", LinearLayout.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.llEndDate = Utils.findRequiredViewAsType(source, R.id.llEndDate, "field 'llEndDate'", LinearLayout.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartContractsRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    // Because target is cleared first, a second unbind() call fails here instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.llStartDate = null;
    target.tvStartDate = null;
    target.llEndDate = null;
    target.tvEndDate = null;
    target.tvStatus = null;
  }
}
