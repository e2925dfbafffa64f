/*
 * Wraps an inflated row_product_pricing_feature layout, exposing its ConstraintLayout root, an
 * ImageView and a text view as fields. The inflate overloads inflate the layout and pass it to
 * bind. bind can also take a view inflated elsewhere, and it throws naming the first of its two
 * ids that it cannot find.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowProductPricingFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final AppCompatTextView tvFeature;

  private RowProductPricingFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull AppCompatTextView tvFeature) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvFeature = tvFeature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductPricingFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductPricingFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attach set to false gives the root layout params without
    // adding it. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.row_product_pricing_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductPricingFeatureBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // ivCheck is checked first, so a row missing both views reports ivCheck. The cast to
    // ConstraintLayout happens only after both lookups succeed, so a wrong root type surfaces as
    // ClassCastException rather than as this message.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvFeature;
      AppCompatTextView tvFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature == null) {
        break missingId;
      }

      return new RowProductPricingFeatureBinding((ConstraintLayout) rootView, ivCheck, tvFeature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
