/*
 * Connects the six views in a member contact row to the fields of
 * MembersContactRecordsRecyclerAdapter.RecyclerItemViewHolder, and clears them again later. The
 * constructor looks up each view by id in the given row view and stores it in the matching holder
 * field. unbind() nulls every field and drops the holder reference. It works only once per
 * binding; a second call throws.
 */
package com.belralor.lormetra.features.main.profile.contacts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class MembersContactRecordsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private MembersContactRecordsRecyclerAdapter.RecyclerItemViewHolder target;

  public MembersContactRecordsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      MembersContactRecordsRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // Each lookup needs the view to exist in the row layout with the given type, or it fails here.
    // The string names the field in that error message.
    target.ivMemberImage = Utils.findRequiredViewAsType(source, R.id.ivMemberImage, "field 'ivMemberImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.ivLock, "field 'ivLock'", ImageView.class);
    target.rvContactsRecords = Utils.findRequiredViewAsType(source, R.id.rvContactsRecords, "field 'rvContactsRecords'", RecyclerView.class);
    target.btnSeeContactDetails = Utils.findRequiredViewAsType(source, R.id.btnSeeContactDetails, "field 'btnSeeContactDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    MembersContactRecordsRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    // The holder reference is set to null before the fields are cleared, so this check rejects any
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMemberImage = null;
    target.tvName = null;
    target.tvTitle = null;
    target.ivLock = null;
    target.rvContactsRecords = null;
    target.btnSeeContactDetails = null;
  }
}
