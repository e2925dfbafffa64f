/*
 * Looks up each view field of a product row holder in the inflated row by resource id and assigns
 * it, then clears those fields again on unbind. The constructor does every lookup at once, so the
 * holder's fields are filled as soon as this object exists. unbind must be called at most once:
 * the first call drops the target reference and a second call fails.
 */
package com.belralor.lormetra.features.main.products.productslist.java;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;
import com.google.android.flexbox.FlexboxLayout;

public class TechnadoptProductsListRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private TechnadoptProductsListRecyclerAdapter.RecyclerItemViewHolder target;

  public TechnadoptProductsListRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      TechnadoptProductsListRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the view to exist in the source layout with the stated type. A missing
    // id or a view of another type makes the constructor throw instead of leaving the field null,
    // and the quoted field name appears in that error.
    target.tvProductsCount = Utils.findRequiredViewAsType(source, R.id.tvProductsCount, "field 'tvProductsCount'", TextView.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.ivProduct, "field 'ivProduct'", ImageView.class);
    target.ivHidden = Utils.findRequiredViewAsType(source, R.id.ivHidden, "field 'ivHidden'", ImageView.class);
    target.ivLocked = Utils.findRequiredViewAsType(source, R.id.ivLocked, "field 'ivLocked'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvProviderName = Utils.findRequiredViewAsType(source, R.id.tvProviderName, "field 'tvProviderName'", TextView.class);
    target.tvSummery = Utils.findRequiredViewAsType(source, R.id.tvSummery, "field 'tvSummery'", TextView.class);
    target.llTags = Utils.findRequiredViewAsType(source, R.id.llTags, "field 'llTags'", FlexboxLayout.class);
    target.ibSocialShare = Utils.findRequiredViewAsType(source, R.id.ibSocialShare, "field 'ibSocialShare'", ImageButton.class);
    target.flFacebookCont = Utils.findRequiredViewAsType(source, R.id.flFacebookCont, "field 'flFacebookCont'", FrameLayout.class);
    target.flLinkedInCont = Utils.findRequiredViewAsType(source, R.id.flLinkedInCont, "field 'flLinkedInCont'", FrameLayout.class);
    target.flTwitterCont = Utils.findRequiredViewAsType(source, R.id.flTwitterCont, "field 'flTwitterCont'", FrameLayout.class);
    target.flShareCont = Utils.findRequiredViewAsType(source, R.id.flShareCont, "field 'flShareCont'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TechnadoptProductsListRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    // Reading and nulling the reference before clearing the views makes a second unbind throw
    // rather than silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, so the holder stops referencing the row's views.
    target.tvProductsCount = null;
    target.ivProduct = null;
    target.ivHidden = null;
    target.ivLocked = null;
    target.tvName = null;
    target.tvProviderName = null;
    target.tvSummery = null;
    target.llTags = null;
    target.ibSocialShare = null;
    target.flFacebookCont = null;
    target.flLinkedInCont = null;
    target.flTwitterCont = null;
    target.flShareCont = null;
  }
}
