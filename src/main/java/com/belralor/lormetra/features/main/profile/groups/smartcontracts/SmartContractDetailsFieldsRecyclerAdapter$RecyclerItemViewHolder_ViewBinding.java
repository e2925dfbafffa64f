/*
 * Binds the row holder's two TextViews and clears them again. The constructor looks up tvLabel and
 * tvValue in the row view and fails if either is missing or is not a TextView. unbind() then sets
 * both fields back to null.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class SmartContractDetailsFieldsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private SmartContractDetailsFieldsRecyclerAdapter.RecyclerItemViewHolder target;

  public SmartContractDetailsFieldsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      SmartContractDetailsFieldsRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    SmartContractDetailsFieldsRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    // The first unbind clears target, so a second call lands here and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.tvValue = null;
  }
}
