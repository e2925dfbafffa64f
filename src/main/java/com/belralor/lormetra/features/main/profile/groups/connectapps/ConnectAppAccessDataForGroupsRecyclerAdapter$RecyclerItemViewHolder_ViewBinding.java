/*
 * Connects the row holder of the groups access list to its layout. The constructor looks up five
 * views by resource id and stores them in the holder's fields, and unbind clears those fields
 * again. Utils.findRequiredViewAsType throws when a view with that id is missing or has another
 * type, so the layout must contain all five.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class ConnectAppAccessDataForGroupsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private ConnectAppAccessDataForGroupsRecyclerAdapter.RecyclerItemViewHolder target;

  public ConnectAppAccessDataForGroupsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      ConnectAppAccessDataForGroupsRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tvOrgName, "field 'tvOrgName'", TextView.class);
    target.tvGroupNames = Utils.findRequiredViewAsType(source, R.id.tvGroupNames, "field 'tvGroupNames'", TextView.class);
    target.ibOptions = Utils.findRequiredViewAsType(source, R.id.ibOptions, "field 'ibOptions'", ImageButton.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConnectAppAccessDataForGroupsRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    // unbind works once per binding: the target is dropped first, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrgName = null;
    target.tvGroupNames = null;
    target.ibOptions = null;
    target.ivSelected = null;
    target.ivArrow = null;
  }
}
