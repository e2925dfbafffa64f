/*
 * Fills the three views of one type filter row into a ProductsTypeFilterAdapter row holder and
 * clears them on unbind. Each view is looked up by id under the row's root and stored on the
 * holder. unbind drops the holder reference before clearing the fields, so a second call throws.
 */
package com.belralor.lormetra.features.main.products.productslist.java;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class ProductsTypeFilterAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private ProductsTypeFilterAdapter.RecyclerItemViewHolder target;

  public ProductsTypeFilterAdapter$RecyclerItemViewHolder_ViewBinding(
      ProductsTypeFilterAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // A missing id or a mismatched view type makes the lookup throw, with the field named in the
    // message.
    target.llFilterCont = Utils.findRequiredViewAsType(source, R.id.llFilterCont, "field 'llFilterCont'", LinearLayoutCompat.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.ivChecked, "field 'ivChecked'", ImageView.class);
    target.tvMultiSelectionFilter = Utils.findRequiredViewAsType(source, R.id.tvMultiSelectionFilter, "field 'tvMultiSelectionFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductsTypeFilterAdapter.RecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFilterCont = null;
    target.ivChecked = null;
    target.tvMultiSelectionFilter = null;
  }
}
