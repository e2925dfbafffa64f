package com.belralor.lormetra.features.main.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

/**
 * Binds the row's avatar, name and share views. Each lookup throws if its id is absent from the
 * layout.
 */
public class MeetingAttendeesAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private MeetingAttendeesAdapter.RecyclerItemViewHolder target;

  public MeetingAttendeesAdapter$RecyclerItemViewHolder_ViewBinding(
      MeetingAttendeesAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    target.ivMemberImage = Utils.findRequiredViewAsType(source, R.id.ivMemberImage, "field 'ivMemberImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivshare = Utils.findRequiredViewAsType(source, R.id.ivshare, "field 'ivshare'", ImageView.class);
  }

  @Override
  public void unbind() {
    MeetingAttendeesAdapter.RecyclerItemViewHolder target = this.target;
    // Unbinding works only once; a second call throws. Nulling the fields releases the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMemberImage = null;
    target.tvName = null;
    target.ivshare = null;
  }
}
