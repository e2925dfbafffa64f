/*
 * Holds typed references to the views of the related-products layout so callers can reach them
 * without repeated lookups. Callers get an instance from one of the two inflate methods, which
 * read the layout resource and pass the result to bind, or by calling bind directly on a view
 * inflated elsewhere. bind looks up each required child by ID in a fixed order. It either builds
 * the binding or throws an exception that names the first ID it could not find. The root view also
 * serves as the flRelatedProduct field, so both refer to the same FrameLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutProductRelatedProductsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRelatedProduct;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final ProgressBar pbLoadMoreRelatedProducts;

  @NonNull
  public final ProgressBar pbLoadingRelatedProducts;

  @NonNull
  public final RecyclerView rvRelatedProducts;

  @NonNull
  public final SwitchCompat switchslidesRelatedProducts;

  @NonNull
  public final AppCompatTextView tvRelatedTopicSectionTitle;

  private LayoutProductRelatedProductsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRelatedProduct, @NonNull ImageButton ibMore,
      @NonNull ProgressBar pbLoadMoreRelatedProducts, @NonNull ProgressBar pbLoadingRelatedProducts,
      @NonNull RecyclerView rvRelatedProducts, @NonNull SwitchCompat switchslidesRelatedProducts,
      @NonNull AppCompatTextView tvRelatedTopicSectionTitle) {
    this.rootView = rootView;
    this.flRelatedProduct = flRelatedProduct;
    this.ibMore = ibMore;
    this.pbLoadMoreRelatedProducts = pbLoadMoreRelatedProducts;
    this.pbLoadingRelatedProducts = pbLoadingRelatedProducts;
    this.rvRelatedProducts = rvRelatedProducts;
    this.switchslidesRelatedProducts = switchslidesRelatedProducts;
    this.tvRelatedTopicSectionTitle = tvRelatedTopicSectionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductRelatedProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout attributes from the
    // XML are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductRelatedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller asks to attach. With true, inflate
    // would return the parent rather than the layout root, and bind would search the wrong view.
    // The addView below does the attaching instead.
    View root = inflater.inflate(R.layout.layout_product_related_products, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductRelatedProductsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the ID of the view that was missing.
    int id;
    missingId: {
      // The cast is unchecked: a root that is not a FrameLayout fails here with
      // ClassCastException, not with the missing-view error.
      FrameLayout flRelatedProduct = (FrameLayout) rootView;
      id = R.id.ibMore;
      // A null result means no descendant of rootView has this ID. The break skips past the return
      // to the error at the end of the method.
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.pb_load_more_related_products;
      ProgressBar pbLoadMoreRelatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMoreRelatedProducts == null) {
        break missingId;
      }

      id = R.id.pbLoadingRelatedProducts;
      ProgressBar pbLoadingRelatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingRelatedProducts == null) {
        break missingId;
      }

      id = R.id.rvRelatedProducts;
      RecyclerView rvRelatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedProducts == null) {
        break missingId;
      }

      id = R.id.switchslidesRelatedProducts;
      SwitchCompat switchslidesRelatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (switchslidesRelatedProducts == null) {
        break missingId;
      }

      id = R.id.tvRelatedTopicSectionTitle;
      AppCompatTextView tvRelatedTopicSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedTopicSectionTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root is passed twice, once as the private
      // root and once as flRelatedProduct.
      return new LayoutProductRelatedProductsBinding((FrameLayout) rootView, flRelatedProduct, ibMore,
          pbLoadMoreRelatedProducts, pbLoadingRelatedProducts, rvRelatedProducts,
          switchslidesRelatedProducts, tvRelatedTopicSectionTitle);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form. For example,
    // a failed ibMore lookup yields a name ending in id/ibMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
