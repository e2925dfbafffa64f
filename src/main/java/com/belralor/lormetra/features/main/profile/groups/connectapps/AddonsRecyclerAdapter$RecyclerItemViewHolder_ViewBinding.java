/*
 * Connects one add-on row's view holder to the views inside its row layout. The constructor finds
 * each required child of the row by id and stores it, typed, in the holder's fields. unbind clears
 * those fields again. A second unbind fails, because the target reference has already been
 * dropped.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class AddonsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs. A null value here is how a repeated unbind is
   * detected.
   */
  private AddonsRecyclerAdapter.RecyclerItemViewHolder target;

  public AddonsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      AddonsRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once if the row layout lacks the id or the view has another class. The
    // error message names the holder field.
    target.ivAddOn = Utils.findRequiredViewAsType(source, R.id.ivAddOn, "field 'ivAddOn'", ImageView.class);
    target.tvAddon = Utils.findRequiredViewAsType(source, R.id.tvAddOn, "field 'tvAddon'", TextView.class);
    target.tvByCategory = Utils.findRequiredViewAsType(source, R.id.tvByCategory, "field 'tvByCategory'", TextView.class);
    target.tvConnected = Utils.findRequiredViewAsType(source, R.id.tvConnected, "field 'tvConnected'", TextView.class);
    target.flDescCont = Utils.findRequiredViewAsType(source, R.id.flDescCont, "field 'flDescCont'", FrameLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.ivReadMore = Utils.findRequiredViewAsType(source, R.id.ivReadMore, "field 'ivReadMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddonsRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any later unbind fails the null
    // check above.
    this.target = null;

    target.ivAddOn = null;
    target.tvAddon = null;
    target.tvByCategory = null;
    target.tvConnected = null;
    target.flDescCont = null;
    target.tvDesc = null;
    target.ivReadMore = null;
  }
}
