/*
 * Binds the eleven views of a pricing card row into its view holder. Each view is found by id in
 * the row view and cast to the field's type; a missing id or a view of another type throws here,
 * so the layout must contain all eleven. No listeners are set here; the holder's own constructor
 * wires the more button. unbind nulls every field, and a second call throws IllegalStateException
 * because the target is cleared first.
 */
package com.belralor.lormetra.features.main.products.productowner;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class ProductPricingRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private ProductPricingRecyclerAdapter.RecyclerItemViewHolder target;

  public ProductPricingRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      ProductPricingRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
    target.tvLormetraRecommends = Utils.findRequiredViewAsType(source, R.id.tvLormetraRecommends, "field 'tvLormetraRecommends'", TextView.class);
    target.ibMore = Utils.findRequiredViewAsType(source, R.id.ibMore, "field 'ibMore'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.mtvPrice = Utils.findRequiredViewAsType(source, R.id.mtvPrice, "field 'mtvPrice'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tvCurrency, "field 'tvCurrency'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.tvFeatures = Utils.findRequiredViewAsType(source, R.id.tvFeatures, "field 'tvFeatures'", TextView.class);
    // The nested list that the pricing adapter fills with one row per feature line.
    target.rvPricingFeature = Utils.findRequiredViewAsType(source, R.id.rvPricingFeature, "field 'rvPricingFeature'", RecyclerView.class);
    // Typed as TextView, so any TextView subclass in the layout, a Button included, satisfies this
    // binding.
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductPricingRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPrice = null;
    target.tvLormetraRecommends = null;
    target.ibMore = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.mtvPrice = null;
    target.tvCurrency = null;
    target.tvUnit = null;
    target.tvFeatures = null;
    target.rvPricingFeature = null;
    target.btnAction = null;
  }
}
