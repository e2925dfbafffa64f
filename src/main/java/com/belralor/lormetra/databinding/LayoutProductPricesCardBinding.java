/*
 * Gives typed access to a product prices card layout: a CardView root and six views beneath it,
 * among them a RecyclerView, a SwitchCompat and a ProgressBar. inflate builds the tree from
 * layout_product_prices_card and passes it to bind. bind casts the root first, then finds each
 * child by id and constructs the binding only if every lookup succeeds.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutProductPricesCardBinding implements ViewBinding {
  /**
   * Same object as cvPricing.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvPricing;

  @NonNull
  public final ImageButton ibMorePrice;

  @NonNull
  public final ProgressBar pbLoadingPricing;

  @NonNull
  public final FrameLayout priceframe;

  @NonNull
  public final RecyclerView rvProductPricing;

  @NonNull
  public final SwitchCompat switchslidesprice;

  @NonNull
  public final AppCompatTextView txtprice;

  /**
   * Assignment only; presence and type of each view were settled in bind.
   */
  private LayoutProductPricesCardBinding(@NonNull CardView rootView, @NonNull CardView cvPricing,
      @NonNull ImageButton ibMorePrice, @NonNull ProgressBar pbLoadingPricing,
      @NonNull FrameLayout priceframe, @NonNull RecyclerView rvProductPricing,
      @NonNull SwitchCompat switchslidesprice, @NonNull AppCompatTextView txtprice) {
    this.rootView = rootView;
    this.cvPricing = cvPricing;
    this.ibMorePrice = ibMorePrice;
    this.pbLoadingPricing = pbLoadingPricing;
    this.priceframe = priceframe;
    this.rvProductPricing = rvProductPricing;
    this.switchslidesprice = switchslidesprice;
    this.txtprice = txtprice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductPricesCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductPricesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException. If
    // bind then fails, the root stays attached.
    View root = inflater.inflate(R.layout.layout_product_prices_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductPricesCardBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException even when every child is present, and no id is reported.
      CardView cvPricing = (CardView) rootView;

      id = R.id.ibMorePrice;
      ImageButton ibMorePrice = ViewBindings.findChildViewById(rootView, id);
      if (ibMorePrice == null) {
        break missingId;
      }

      id = R.id.pbLoadingPricing;
      ProgressBar pbLoadingPricing = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingPricing == null) {
        break missingId;
      }

      id = R.id.priceframe;
      FrameLayout priceframe = ViewBindings.findChildViewById(rootView, id);
      if (priceframe == null) {
        break missingId;
      }

      id = R.id.rvProductPricing;
      // A view under this id that is not a RecyclerView throws ClassCastException on assignment
      // rather than reaching the message below.
      RecyclerView rvProductPricing = ViewBindings.findChildViewById(rootView, id);
      if (rvProductPricing == null) {
        break missingId;
      }

      id = R.id.switchslidesprice;
      SwitchCompat switchslidesprice = ViewBindings.findChildViewById(rootView, id);
      if (switchslidesprice == null) {
        break missingId;
      }

      id = R.id.txtprice;
      AppCompatTextView txtprice = ViewBindings.findChildViewById(rootView, id);
      if (txtprice == null) {
        break missingId;
      }

      // The same cast root is passed as rootView and cvPricing.
      return new LayoutProductPricesCardBinding((CardView) rootView, cvPricing, ibMorePrice,
          pbLoadingPricing, priceframe, rvProductPricing, switchslidesprice, txtprice);
    }
    // Lookups stop at the first absent id. With priceframe and txtprice both absent, the message
    // names only com.belralor.lormetra:id/priceframe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
