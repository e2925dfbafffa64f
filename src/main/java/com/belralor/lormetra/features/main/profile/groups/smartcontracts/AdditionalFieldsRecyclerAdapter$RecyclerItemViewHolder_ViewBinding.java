/*
 * Binds the two TextViews of one additional-field row into its view holder, and unbind clears
 * them. A second unbind throws because target is null by then.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class AdditionalFieldsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private AdditionalFieldsRecyclerAdapter.RecyclerItemViewHolder target;

  /**
   * No decor-view constructor exists here. It is reached through ButterKnife.bind(this, itemView)
   * in the holder, so source is the inflated row.
   */
  public AdditionalFieldsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      AdditionalFieldsRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    target.tvFieldName = Utils.findRequiredViewAsType(source, R.id.tvFieldName, "field 'tvFieldName'", TextView.class);
    target.tvFieldValue = Utils.findRequiredViewAsType(source, R.id.tvFieldValue, "field 'tvFieldValue'", TextView.class);
  }

  @Override
  public void unbind() {
    AdditionalFieldsRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFieldName = null;
    target.tvFieldValue = null;
  }
}
