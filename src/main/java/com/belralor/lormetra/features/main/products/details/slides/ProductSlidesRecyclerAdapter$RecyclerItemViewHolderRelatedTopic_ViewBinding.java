/*
 * Looks up the four views of a related-topic row by id and stores them in the holder's fields,
 * then nulls those same fields on unbind. An unbind can run only once for each binding.
 */
package com.belralor.lormetra.features.main.products.details.slides;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class ProductSlidesRecyclerAdapter$RecyclerItemViewHolderRelatedTopic_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. Unbind sets it to null, which marks the binding as
   * cleared.
   */
  private ProductSlidesRecyclerAdapter.RecyclerItemViewHolderRelatedTopic target;

  /**
   * Each lookup searches source for a resource id and requires a view of the given type there,
   * otherwise it throws. The row layout therefore has to contain all four ids.
   */
  public ProductSlidesRecyclerAdapter$RecyclerItemViewHolderRelatedTopic_ViewBinding(ProductSlidesRecyclerAdapter.RecyclerItemViewHolderRelatedTopic target,
      View source) {
    this.target = target;

    target.rvRelatedProducts = Utils.findRequiredViewAsType(source, R.id.rvRelatedProducts, "field 'rvRelatedProducts'", RecyclerView.class);
    target.tvRelatedTopicSectionTitle = Utils.findRequiredViewAsType(source, R.id.tvRelatedTopicSectionTitle, "field 'tvRelatedTopicSectionTitle'", TextView.class);
    target.pbLoadingRelatedProducts = Utils.findRequiredViewAsType(source, R.id.pbLoadingRelatedProducts, "field 'pbLoadingRelatedProducts'", ProgressBar.class);
    target.switchslidesRelatedProducts = Utils.findRequiredViewAsType(source, R.id.switchslidesRelatedProducts, "field 'switchslidesRelatedProducts'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    ProductSlidesRecyclerAdapter.RecyclerItemViewHolderRelatedTopic target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the holder's views are released, so any later call fails at the
    // check above.
    this.target = null;

    target.rvRelatedProducts = null;
    target.tvRelatedTopicSectionTitle = null;
    target.pbLoadingRelatedProducts = null;
    target.switchslidesRelatedProducts = null;
  }
}
