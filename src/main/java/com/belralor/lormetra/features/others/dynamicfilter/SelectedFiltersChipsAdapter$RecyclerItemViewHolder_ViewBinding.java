/*
 * Wires the three views of a SelectedFiltersChipsAdapter chip row, including its close icon, into
 * the view holder's fields by resource id, and clears them on unbind.
 */
package com.belralor.lormetra.features.others.dynamicfilter;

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

    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // the message.
    target.llFilterCont = Utils.findRequiredViewAsType(source, R.id.llFilterCont, "field 'llFilterCont'", LinearLayoutCompat.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvMultiSelectionFilter = Utils.findRequiredViewAsType(source, R.id.tvMultiSelectionFilter, "field 'tvMultiSelectionFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectedFiltersChipsAdapter.RecyclerItemViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFilterCont = null;
    target.ivClose = null;
    target.tvMultiSelectionFilter = null;
  }
}
