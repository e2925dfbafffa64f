/*
 * Binds the three chip views of a SelectedFiltersChipsAdapter row holder to the holder's fields
 * and clears them again on unbind. The constructor looks up each id in the source view and casts
 * it to the field's type. Unbind can run only once, because it nulls the stored target and throws
 * if called again.
 */
package com.lormetra.indicators.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;

public class SelectedFiltersChipsAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private SelectedFiltersChipsAdapter.RecyclerItemViewHolder target;

  @UiThread
  public SelectedFiltersChipsAdapter$RecyclerItemViewHolder_ViewBinding(
      SelectedFiltersChipsAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an exception that names the field when the id is
    // missing or the view has the wrong type.
    target.llFilterCont = Utils.findRequiredViewAsType(source, R.id.llFilterCont, "field 'llFilterCont'", LinearLayoutCompat.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvMultiSelectionFilter = Utils.findRequiredViewAsType(source, R.id.tvMultiSelectionFilter, "field 'tvMultiSelectionFilter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedFiltersChipsAdapter.RecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind reaches the check above and
    // throws.
    this.target = null;

    target.llFilterCont = null;
    target.ivClose = null;
    target.tvMultiSelectionFilter = null;
  }
}
