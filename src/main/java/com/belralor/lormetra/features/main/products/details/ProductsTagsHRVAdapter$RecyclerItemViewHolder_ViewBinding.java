/*
 * Binds the tag row holder's tvTag field to the view with that id, failing if the view is absent
 * or is not a TextView. unbind clears the field again and throws if it is called a second time,
 * since the target is nulled on the first call.
 */
package com.belralor.lormetra.features.main.products.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class ProductsTagsHRVAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private ProductsTagsHRVAdapter.RecyclerItemViewHolder target;

  public ProductsTagsHRVAdapter$RecyclerItemViewHolder_ViewBinding(
      ProductsTagsHRVAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductsTagsHRVAdapter.RecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag = null;
  }
}
