/*
 * Binds the row holder's three view fields by looking up ids in the row's view, and unbind clears
 * them. Unbind may run only once: it drops its reference to the holder first, so a second call
 * throws IllegalStateException.
 */
package com.lormetra.indicators.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;

public class MultiSelectionHVFilterAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private MultiSelectionHVFilterAdapter.RecyclerItemViewHolder target;

  public MultiSelectionHVFilterAdapter$RecyclerItemViewHolder_ViewBinding(MultiSelectionHVFilterAdapter.RecyclerItemViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife's lookup throws if the id is missing or the view has another type, and its
    // message includes the quoted field name.
    target.llFilterCont = Utils.findRequiredViewAsType(source, R.id.llFilterCont, "field 'llFilterCont'", LinearLayoutCompat.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.ivChecked, "field 'ivChecked'", ImageView.class);
    target.tvMultiSelectionFilter = Utils.findRequiredViewAsType(source, R.id.tvMultiSelectionFilter, "field 'tvMultiSelectionFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiSelectionHVFilterAdapter.RecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFilterCont = null;
    target.ivChecked = null;
    target.tvMultiSelectionFilter = null;
  }
}
