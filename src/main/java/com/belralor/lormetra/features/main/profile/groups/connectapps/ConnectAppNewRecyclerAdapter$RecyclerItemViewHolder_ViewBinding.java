/*
 * Connects the holder of the app choice list to its layout. The constructor looks up the name,
 * description and select views by id into the holder, throwing if one is missing or has another
 * type, and unbind clears them.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class ConnectAppNewRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private ConnectAppNewRecyclerAdapter.RecyclerItemViewHolder target;

  public ConnectAppNewRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      ConnectAppNewRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tvOrgName, "field 'tvOrgName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConnectAppNewRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrgName = null;
    target.tvDesc = null;
    target.ivSelected = null;
  }
}
