/*
 * Wires the ten view fields of a related-product row holder to the views found under an inflated
 * row, and later clears them. The constructor looks up each id below the source view and casts it
 * to the field's type, failing when an id is absent or has another type. unbind nulls the same
 * fields and refuses a second call.
 */
package com.belralor.lormetra.features.main.products.details;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.view.RatingBarSvg;

public class RelatedProductsListRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are set. It becomes null once unbind has run, and that is how a
   * repeated unbind is detected.
   */
  private RelatedProductsListRecyclerAdapter.RecyclerItemViewHolder target;

  public RelatedProductsListRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      RelatedProductsListRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // The string names the field in the error thrown when the row layout lacks this id.
    target.productCard = Utils.findRequiredViewAsType(source, R.id.productCard, "field 'productCard'", CardView.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.ivProduct, "field 'ivProduct'", ImageView.class);
    target.ivHidden = Utils.findRequiredViewAsType(source, R.id.ivHidden, "field 'ivHidden'", ImageView.class);
    target.ivLocked = Utils.findRequiredViewAsType(source, R.id.ivLocked, "field 'ivLocked'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvProviderName = Utils.findRequiredViewAsType(source, R.id.tvProviderName, "field 'tvProviderName'", TextView.class);
    target.tvSummery = Utils.findRequiredViewAsType(source, R.id.tvSummery, "field 'tvSummery'", TextView.class);
    target.llTags = Utils.findRequiredViewAsType(source, R.id.llTags, "field 'llTags'", LinearLayout.class);
    target.ibSocialShare = Utils.findRequiredViewAsType(source, R.id.ibSocialShare, "field 'ibSocialShare'", ImageButton.class);
    target.rbRating = Utils.findRequiredViewAsType(source, R.id.rbRating, "field 'rbRating'", RatingBarSvg.class);
  }

  @Override
  public void unbind() {
    RelatedProductsListRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the holder's references to the row's views, so a new binding is needed before they
    // are used again.
    target.productCard = null;
    target.ivProduct = null;
    target.ivHidden = null;
    target.ivLocked = null;
    target.tvName = null;
    target.tvProviderName = null;
    target.tvSummery = null;
    target.llTags = null;
    target.ibSocialShare = null;
    target.rbRating = null;
  }
}
