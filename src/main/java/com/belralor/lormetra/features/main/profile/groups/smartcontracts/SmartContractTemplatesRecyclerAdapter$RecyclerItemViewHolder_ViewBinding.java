/*
 * Binds the three views of a template row to the holder's fields by id and clears them again on
 * unbind. Unbind can run only once: it nulls the target, so a second call finds it null and
 * throws.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class SmartContractTemplatesRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private SmartContractTemplatesRecyclerAdapter.RecyclerItemViewHolder target;

  public SmartContractTemplatesRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      SmartContractTemplatesRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the row layout lacks the id or the
    // view has another type.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ibOptions = Utils.findRequiredViewAsType(source, R.id.ibOptions, "field 'ibOptions'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SmartContractTemplatesRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.tvName = null;
    target.ibOptions = null;
  }
}
