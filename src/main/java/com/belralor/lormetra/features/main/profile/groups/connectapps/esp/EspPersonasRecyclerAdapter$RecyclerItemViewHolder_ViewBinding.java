/*
 * Connects a persona row's holder to its views. The constructor finds the organization name text
 * and the selection image and stores them on the holder, and unbind sets both back to null. A
 * second unbind throws because the target has already been cleared.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps.esp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class EspPersonasRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private EspPersonasRecyclerAdapter.RecyclerItemViewHolder target;

  public EspPersonasRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(EspPersonasRecyclerAdapter.RecyclerItemViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is missing or the view has a different type.
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tvOrgName, "field 'tvOrgName'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    EspPersonasRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrgName = null;
    target.ivSelected = null;
  }
}
