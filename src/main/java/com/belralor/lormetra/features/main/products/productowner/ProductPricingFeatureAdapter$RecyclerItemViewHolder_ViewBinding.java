/*
 * Binds the feature row's tvFeature text view into its view holder and nulls it on unbind.
 * findRequiredViewAsType throws if the row lacks that id or the view is not a TextView. A second
 * unbind throws IllegalStateException because the target is cleared first.
 */
package com.belralor.lormetra.features.main.products.productowner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class ProductPricingFeatureAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private ProductPricingFeatureAdapter.RecyclerItemViewHolder target;

  public ProductPricingFeatureAdapter$RecyclerItemViewHolder_ViewBinding(
      ProductPricingFeatureAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    target.tvFeature = Utils.findRequiredViewAsType(source, R.id.tvFeature, "field 'tvFeature'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductPricingFeatureAdapter.RecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFeature = null;
  }
}
