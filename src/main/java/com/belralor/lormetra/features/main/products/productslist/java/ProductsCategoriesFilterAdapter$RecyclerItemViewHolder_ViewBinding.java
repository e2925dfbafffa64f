/*
 * Butter Knife binder that finds the three views of a category filter row by id and stores them in
 * the view holder's fields, then clears them on unbind.
 */
package com.belralor.lormetra.features.main.products.productslist.java;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class ProductsCategoriesFilterAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private ProductsCategoriesFilterAdapter.RecyclerItemViewHolder target;

  public ProductsCategoriesFilterAdapter$RecyclerItemViewHolder_ViewBinding(
      ProductsCategoriesFilterAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the inflated row or the view has
    // another class, so the row layout must hold all three views.
    target.llFilterCont = Utils.findRequiredViewAsType(source, R.id.llFilterCont, "field 'llFilterCont'", LinearLayoutCompat.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.ivChecked, "field 'ivChecked'", ImageView.class);
    target.tvMultiSelectionFilter = Utils.findRequiredViewAsType(source, R.id.tvMultiSelectionFilter, "field 'tvMultiSelectionFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductsCategoriesFilterAdapter.RecyclerItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFilterCont = null;
    target.ivChecked = null;
    target.tvMultiSelectionFilter = null;
  }
}
