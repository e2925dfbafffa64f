/*
 * Wires one channel row's views into its holder. The constructor looks up five views by ID in the
 * row view and stores each one in the matching holder field, and unbind clears those fields again.
 * A lookup throws, naming the field, when a view is missing or has another type, so the row layout
 * must contain all five IDs.
 */
package com.belralor.lormetra.features.main.products.productowner;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class ChannelsListRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private ChannelsListRecyclerAdapter.RecyclerItemViewHolder target;

  public ChannelsListRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      ChannelsListRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    target.tvChannelsCount = Utils.findRequiredViewAsType(source, R.id.tvChannelsCount, "field 'tvChannelsCount'", TextView.class);
    target.ivChannel = Utils.findRequiredViewAsType(source, R.id.ivChannel, "field 'ivChannel'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tvUrl, "field 'tvUrl'", TextView.class);
    target.ibOptions = Utils.findRequiredViewAsType(source, R.id.ibOptions, "field 'ibOptions'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ChannelsListRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    // A second unbind call fails here, because the first call set target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChannelsCount = null;
    target.ivChannel = null;
    target.tvTitle = null;
    target.tvUrl = null;
    target.ibOptions = null;
  }
}
