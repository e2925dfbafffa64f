/*
 * Binds the three row views of the adapter's item holder from the row's root view. unbind clears
 * those fields again and throws if it is called a second time.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps.esp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class SelectProcessRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private SelectProcessRecyclerAdapter.RecyclerItemViewHolder target;

  public SelectProcessRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      SelectProcessRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // source is the inflated row. Each id must exist in that row layout, or the lookup throws.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tvOrgName, "field 'tvOrgName'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectProcessRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    // A second unbind fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.tvOrgName = null;
    target.ivSelected = null;
  }
}
