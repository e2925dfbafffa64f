/*
 * Looks up the five views of one share-list row by id inside the given source view and stores them
 * in the row holder's fields; unbind later sets those fields back to null. The binding keeps the
 * holder as its target, and clearing that reference is what makes a second unbind call fail.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class ShareActivityWithRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private ShareActivityWithRecyclerAdapter.RecyclerItemViewHolder target;

  public ShareActivityWithRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      ShareActivityWithRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing from the row layout or has another view type,
    // the constructor throws, naming the quoted field.
    target.ivMemberImage = Utils.findRequiredViewAsType(source, R.id.ivMemberImage, "field 'ivMemberImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tvAvatar, "field 'tvAvatar'", TextView.class);
    target.radioBtn = Utils.findRequiredViewAsType(source, R.id.radioBtn, "field 'radioBtn'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.team_image_view_container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ShareActivityWithRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMemberImage = null;
    target.tvName = null;
    target.tvAvatar = null;
    target.radioBtn = null;
    target.container = null;
  }
}
