/*
 * Fills the three view fields of a selected-filter chip holder from its item view and clears them
 * in unbind. The close icon's click listener is set by the holder itself, not here. A missing view
 * fails the bind, and since the target is cleared first, a second unbind throws.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.dynamicfilter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class SelectedFiltersChipsAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private SelectedFiltersChipsAdapter.RecyclerItemViewHolder target;

  public SelectedFiltersChipsAdapter$RecyclerItemViewHolder_ViewBinding(
      SelectedFiltersChipsAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    target.llFilterCont = Utils.findRequiredViewAsType(source, R.id.llFilterCont, "field 'llFilterCont'", LinearLayoutCompat.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvMultiSelectionFilter = Utils.findRequiredViewAsType(source, R.id.tvMultiSelectionFilter, "field 'tvMultiSelectionFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectedFiltersChipsAdapter.RecyclerItemViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes any later unbind call throw instead of nulling the fields
    // again.
    this.target = null;

    target.llFilterCont = null;
    target.ivClose = null;
    target.tvMultiSelectionFilter = null;
  }
}
