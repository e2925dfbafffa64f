/*
 * Fills the three view fields of a multi-selection filter row holder from its item view and clears
 * them in unbind. The holder sets its own click handling, so no listener is bound here. A missing
 * or mistyped view fails the bind, and a second unbind throws because the target is cleared first.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.dynamicfilter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class MultiSelectionHVFilterAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private MultiSelectionHVFilterAdapter.RecyclerItemViewHolder target;

  public MultiSelectionHVFilterAdapter$RecyclerItemViewHolder_ViewBinding(
      MultiSelectionHVFilterAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    target.llFilterCont = Utils.findRequiredViewAsType(source, R.id.llFilterCont, "field 'llFilterCont'", LinearLayoutCompat.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.ivChecked, "field 'ivChecked'", ImageView.class);
    target.tvMultiSelectionFilter = Utils.findRequiredViewAsType(source, R.id.tvMultiSelectionFilter, "field 'tvMultiSelectionFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiSelectionHVFilterAdapter.RecyclerItemViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // This clear comes before the fields are nulled, which is what makes a repeated unbind throw.
    this.target = null;

    target.llFilterCont = null;
    target.ivChecked = null;
    target.tvMultiSelectionFilter = null;
  }
}
