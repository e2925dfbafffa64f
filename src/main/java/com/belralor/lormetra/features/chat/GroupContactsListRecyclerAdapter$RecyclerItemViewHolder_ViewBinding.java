/*
 * Binds the four views of a group-member row to RecyclerItemViewHolder's fields when the holder is
 * built, and nulls them again on unbind.
 */
package com.belralor.lormetra.features.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class GroupContactsListRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private GroupContactsListRecyclerAdapter.RecyclerItemViewHolder target;

  public GroupContactsListRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      GroupContactsListRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the stated type,
    // so a layout mismatch fails when the holder is created rather than later during binding.
    target.ivMemberImage = Utils.findRequiredViewAsType(source, R.id.ivMemberImage, "field 'ivMemberImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.radioBtn = Utils.findRequiredViewAsType(source, R.id.radioBtn, "field 'radioBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupContactsListRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    // Throws on a second unbind because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMemberImage = null;
    target.tvName = null;
    target.tvTitle = null;
    target.radioBtn = null;
  }
}
