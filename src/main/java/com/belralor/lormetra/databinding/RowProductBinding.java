/*
 * Binds the row_product layout, a LinearLayout root whose descendants include an ImageButton, two
 * AppCompatImageViews, a RoundedImageView, a FlexboxLayout, a CardView and four
 * AppCompatTextViews. inflate creates the view tree detached, optionally adds it to the parent and
 * hands it to bind. bind resolves all ten children by id before constructing the holder, so a
 * finished instance has no null field. None of the exposed public fields is the root itself.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RowProductBinding implements ViewBinding {
  /**
   * Returned by getRoot, and bind requires the root to be a LinearLayout because it casts before
   * constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibSocialShare;

  @NonNull
  public final AppCompatImageView ivHidden;

  @NonNull
  public final AppCompatImageView ivLocked;

  @NonNull
  public final RoundedImageView ivProduct;

  /**
   * Typed as FlexboxLayout from the Google flexbox library, so callers get that class's API
   * without casting.
   */
  @NonNull
  public final FlexboxLayout llTags;

  @NonNull
  public final CardView productCard;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvProductsCount;

  @NonNull
  public final AppCompatTextView tvProviderName;

  @NonNull
  public final AppCompatTextView tvSummery;

  private RowProductBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibSocialShare,
      @NonNull AppCompatImageView ivHidden, @NonNull AppCompatImageView ivLocked,
      @NonNull RoundedImageView ivProduct, @NonNull FlexboxLayout llTags,
      @NonNull CardView productCard, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvProductsCount, @NonNull AppCompatTextView tvProviderName,
      @NonNull AppCompatTextView tvSummery) {
    this.rootView = rootView;
    this.ibSocialShare = ibSocialShare;
    this.ivHidden = ivHidden;
    this.ivLocked = ivLocked;
    this.ivProduct = ivProduct;
    this.llTags = llTags;
    this.productCard = productCard;
    this.tvName = tvName;
    this.tvProductsCount = tvProductsCount;
    this.tvProviderName = tvProviderName;
    this.tvSummery = tvSummery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the convenience form with no parent, so the row gets no layout params from a parent
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the view tree is complete before
    // addView runs. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.row_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    missingId: {
      // Ten lookups follow, and each overwrites id before searching so the shared error path below
      // knows which one failed. The order is alphabetical by field name and decides which id is
      // reported when several are absent.
      id = R.id.ibSocialShare;
      ImageButton ibSocialShare = ViewBindings.findChildViewById(rootView, id);
      if (ibSocialShare == null) {
        break missingId;
      }

      id = R.id.ivHidden;
      AppCompatImageView ivHidden = ViewBindings.findChildViewById(rootView, id);
      if (ivHidden == null) {
        break missingId;
      }

      id = R.id.ivLocked;
      AppCompatImageView ivLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivLocked == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      RoundedImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.llTags;
      FlexboxLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.productCard;
      CardView productCard = ViewBindings.findChildViewById(rootView, id);
      if (productCard == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProductsCount;
      AppCompatTextView tvProductsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsCount == null) {
        break missingId;
      }

      id = R.id.tvProviderName;
      AppCompatTextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      id = R.id.tvSummery;
      AppCompatTextView tvSummery = ViewBindings.findChildViewById(rootView, id);
      if (tvSummery == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a LinearLayout fails only after every child
      // lookup has succeeded.
      return new RowProductBinding((LinearLayout) rootView, ibSocialShare, ivHidden, ivLocked,
          ivProduct, llTags, productCard, tvName, tvProductsCount, tvProviderName, tvSummery);
    }
    // This is reached only by a break. For example, if tvName is absent, id equals R.id.tvName and
    // the message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
