/*
 * Connects the header holder's topic-name text field to the matching view in the row and releases
 * it on unbind. A second unbind call throws, because the stored target is cleared first.
 */
package com.belralor.lormetra.features.main.menucustomization.tworecyclers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

/**
 * Binds the header view holder views to their fields.
 */
public class ConnectexeRecyclerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ConnectexeRecyclerAdapter.HeaderViewHolder target;

  public ConnectexeRecyclerAdapter$HeaderViewHolder_ViewBinding(ConnectexeRecyclerAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvHomeTopicName = Utils.findRequiredViewAsType(source, R.id.tvHomeTopicName, "field 'tvHomeTopicName'", TextView.class);
  }

  @Override
  public void unbind() {
    ConnectexeRecyclerAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the field makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.tvHomeTopicName = null;
  }
}
