/*
 * Connects the item view holder's eight view fields to views found by id in the row layout, and
 * clears them again on unbind. The constructor looks up each view in the given source view and
 * casts it to the field's declared type. unbind may run only once: it drops the target reference,
 * so a second call throws.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MembersSmartContractsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private MembersSmartContractsRecyclerAdapter.RecyclerItemViewHolder target;

  public MembersSmartContractsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      MembersSmartContractsRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails at bind time, and
    // the quoted field name is used in that error.
    target.ivMemberImage = Utils.findRequiredViewAsType(source, R.id.ivMemberImage, "field 'ivMemberImage'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llStartDate = Utils.findRequiredViewAsType(source, R.id.llStartDate, "field 'llStartDate'", LinearLayout.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.llEndDate = Utils.findRequiredViewAsType(source, R.id.llEndDate, "field 'llEndDate'", LinearLayout.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    MembersSmartContractsRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before nulling the fields is what makes a repeated unbind hit the
    // check above.
    this.target = null;

    target.ivMemberImage = null;
    target.tvName = null;
    target.tvTitle = null;
    target.llStartDate = null;
    target.tvStartDate = null;
    target.llEndDate = null;
    target.tvEndDate = null;
    target.tvStatus = null;
  }
}
