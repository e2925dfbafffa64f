/*
 * Binds the time-slot button of one row into a RecyclerItemViewHolder and releases it on unbind.
 */
package com.belralor.lormetra.features.main.products.details.schedulemeeting;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class ScheduleMeetingTimeSlotsAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private ScheduleMeetingTimeSlotsAdapter.RecyclerItemViewHolder target;

  public ScheduleMeetingTimeSlotsAdapter$RecyclerItemViewHolder_ViewBinding(ScheduleMeetingTimeSlotsAdapter.RecyclerItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no button with this id.
    target.btnTimeSlot = Utils.findRequiredViewAsType(source, R.id.btnTimeSlot, "field 'btnTimeSlot'", Button.class);
  }

  @Override
  public void unbind() {
    ScheduleMeetingTimeSlotsAdapter.RecyclerItemViewHolder target = this.target;
    // target is nulled just after this check, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTimeSlot = null;
  }
}
