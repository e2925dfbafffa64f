/*
 * Wires the three views of a MultiSelectionHVFilterAdapter row into its view holder's fields by
 * resource id, and clears them again on unbind.
 */
package com.belralor.lormetra.features.others.dynamicfilter;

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

    // Each lookup is required: if the id is absent from source or the view has another type,
    // ButterKnife throws, naming the field from the message string.
    target.llFilterCont = Utils.findRequiredViewAsType(source, R.id.llFilterCont, "field 'llFilterCont'", LinearLayoutCompat.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.ivChecked, "field 'ivChecked'", ImageView.class);
    target.tvMultiSelectionFilter = Utils.findRequiredViewAsType(source, R.id.tvMultiSelectionFilter, "field 'tvMultiSelectionFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiSelectionHVFilterAdapter.RecyclerItemViewHolder target = this.target;
    // Unbinding works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFilterCont = null;
    target.ivChecked = null;
    target.tvMultiSelectionFilter = null;
  }
}
