/*
 * Binds the row_related_product layout, a LinearLayout root holding a product card with image,
 * status icons, rating, texts, tags and a share button. inflate builds the tree and delegates to
 * bind, which checks each required view by id before the private constructor stores them. The
 * widget types include RoundedImageView from a rounded-image library and the app's own
 * RatingBarSvg. The layout must declare those exact classes, or subclasses of them, under the
 * matching ids.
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
import com.belralor.lormetra.core.helper.view.RatingBarSvg;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RowRelatedProductBinding implements ViewBinding {
  /**
   * Returned by getRoot(); kept private so it is only reached through the ViewBinding method.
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

  @NonNull
  public final LinearLayout llTags;

  /**
   * A CardView found as a child under R.id.productCard; unlike the slides row, the card is not the
   * root here.
   */
  @NonNull
  public final CardView productCard;

  @NonNull
  public final RatingBarSvg rbRating;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvProviderName;

  @NonNull
  public final AppCompatTextView tvSummery;

  /**
   * Private; each argument has been null-checked by bind before it arrives.
   */
  private RowRelatedProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibSocialShare, @NonNull AppCompatImageView ivHidden,
      @NonNull AppCompatImageView ivLocked, @NonNull RoundedImageView ivProduct,
      @NonNull LinearLayout llTags, @NonNull CardView productCard, @NonNull RatingBarSvg rbRating,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvProviderName,
      @NonNull AppCompatTextView tvSummery) {
    this.rootView = rootView;
    this.ibSocialShare = ibSocialShare;
    this.ivHidden = ivHidden;
    this.ivLocked = ivLocked;
    this.ivProduct = ivProduct;
    this.llTags = llTags;
    this.productCard = productCard;
    this.rbRating = rbRating;
    this.tvName = tvName;
    this.tvProviderName = tvProviderName;
    this.tvSummery = tvSummery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRelatedProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRelatedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets this layout's root rather than the parent. If
    // attachToParent is true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.row_related_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ten views in field order and stops at the first one absent. The error names it,
   * e.g. "Missing required view with ID: com.belralor.lormetra:id/tvName".
   */
  @NonNull
  public static RowRelatedProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves the failing id for the message
      // below.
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
      // The assignment casts to RoundedImageView; a plain ImageView declared under R.id.ivProduct
      // would throw ClassCastException here.
      RoundedImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.llTags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.productCard;
      CardView productCard = ViewBindings.findChildViewById(rootView, id);
      if (productCard == null) {
        break missingId;
      }

      id = R.id.rbRating;
      // RatingBarSvg is an app-defined view, so the layout must use that class (or a subclass) for
      // R.id.rbRating.
      RatingBarSvg rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // Reached only when all ten lookups succeed. The LinearLayout cast of the root happens last,
      // so a missing view is reported before any root-type mismatch.
      return new RowRelatedProductBinding((LinearLayout) rootView, ibSocialShare, ivHidden, ivLocked,
          ivProduct, llTags, productCard, rbRating, tvName, tvProviderName, tvSummery);
    }
    // Example: if ivHidden alone is absent, id still equals R.id.ivHidden here, and the later
    // eight views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
