/*
 * Looks up the three views of one filter tag row by id and stores them in the holder's fields,
 * then nulls those fields again on unbind. The constructor must run before the holder's views are
 * used, and unbind may run only once.
 */
package com.belralor.lormetra.features.main.products.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class FilterTagAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private FilterTagAdapter.RecyclerItemViewHolder target;

  @UiThread
  public FilterTagAdapter$RecyclerItemViewHolder_ViewBinding(
      FilterTagAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error that names the field if the id is missing from the row or is
    // of a different view type.
    target.llFilterCont = Utils.findRequiredViewAsType(source, R.id.llFilterCont, "field 'llFilterCont'", LinearLayoutCompat.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.ivChecked, "field 'ivChecked'", ImageView.class);
    target.tvMultiSelectionFilter = Utils.findRequiredViewAsType(source, R.id.tvMultiSelectionFilter, "field 'tvMultiSelectionFilter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterTagAdapter.RecyclerItemViewHolder target = this.target;
    // Because target is nulled just below, a second unbind lands here and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFilterCont = null;
    target.ivChecked = null;
    target.tvMultiSelectionFilter = null;
  }
}
