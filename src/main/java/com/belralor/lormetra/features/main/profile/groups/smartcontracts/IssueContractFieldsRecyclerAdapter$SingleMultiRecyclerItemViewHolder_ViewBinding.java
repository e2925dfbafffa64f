/*
 * Binds the label, the nested option list and the add button of a single or multi selection row
 * into the given holder by view id. Construction throws when any of these views is absent or has
 * the wrong type. unbind nulls the three fields and the target reference, and a null target marks
 * the bindings as already cleared.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class IssueContractFieldsRecyclerAdapter$SingleMultiRecyclerItemViewHolder_ViewBinding implements Unbinder {
  private IssueContractFieldsRecyclerAdapter.SingleMultiRecyclerItemViewHolder target;

  @UiThread
  public IssueContractFieldsRecyclerAdapter$SingleMultiRecyclerItemViewHolder_ViewBinding(
      IssueContractFieldsRecyclerAdapter.SingleMultiRecyclerItemViewHolder target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.rvSingleMultiSelection = Utils.findRequiredViewAsType(source, R.id.rvSingleMultiSelection, "field 'rvSingleMultiSelection'", RecyclerView.class);
    target.btnAddField = Utils.findRequiredViewAsType(source, R.id.tvAddField, "field 'btnAddField'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueContractFieldsRecyclerAdapter.SingleMultiRecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail fast.
    this.target = null;

    target.tvLabel = null;
    target.rvSingleMultiSelection = null;
    target.btnAddField = null;
  }
}
