/*
 * Wraps an inflated row_product_pricing layout, exposing its LinearLayout root, a button, an image
 * button, a RecyclerView and several text views as fields. The inflate overloads inflate the
 * layout and route it through bind, which can also bind a view inflated elsewhere. bind finds each
 * child by id in a fixed order and throws, naming the first one absent. llPrice is not looked up
 * at all but is the root itself, so llPrice and getRoot return the same object.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowProductPricingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final ImageButton ibMore;

  /**
   * Holds the same LinearLayout as rootView; bind sets it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView mtvPrice;

  /**
   * Only bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvPricingFeature;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvLormetraRecommends;

  @NonNull
  public final AppCompatTextView tvFeatures;

  @NonNull
  public final AppCompatTextView tvStartAt;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnit;

  private RowProductPricingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAction, @NonNull ImageButton ibMore,
      @NonNull LinearLayout llPrice, @NonNull TextView mtvPrice,
      @NonNull RecyclerView rvPricingFeature, @NonNull AppCompatTextView tvCurrency,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvLormetraRecommends,
      @NonNull AppCompatTextView tvFeatures, @NonNull AppCompatTextView tvStartAt,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ibMore = ibMore;
    this.llPrice = llPrice;
    this.mtvPrice = mtvPrice;
    this.rvPricingFeature = rvPricingFeature;
    this.tvCurrency = tvCurrency;
    this.tvDesc = tvDesc;
    this.tvLormetraRecommends = tvLormetraRecommends;
    this.tvFeatures = tvFeatures;
    this.tvStartAt = tvStartAt;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductPricingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take parent's layout params.
    // The addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_product_pricing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductPricingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view's
    // id. For example, with mtvPrice and tvUnit both absent, btnAction and ibMore are found,
    // llPrice is taken from the root, and the break leaves id as R.id.mtvPrice.
    missingId: {
      id = R.id.btnAction;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ibMore;
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      // findChildViewById looks only below rootView, so the root is cast instead of searched. A
      // root that is not a LinearLayout throws ClassCastException here, before any later lookup
      // runs.
      LinearLayout llPrice = (LinearLayout) rootView;

      id = R.id.mtvPrice;
      TextView mtvPrice = ViewBindings.findChildViewById(rootView, id);
      if (mtvPrice == null) {
        break missingId;
      }

      id = R.id.rvPricingFeature;
      RecyclerView rvPricingFeature = ViewBindings.findChildViewById(rootView, id);
      if (rvPricingFeature == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLormetraRecommends;
      AppCompatTextView tvLormetraRecommends = ViewBindings.findChildViewById(rootView, id);
      if (tvLormetraRecommends == null) {
        break missingId;
      }

      id = R.id.tvFeatures;
      AppCompatTextView tvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatures == null) {
        break missingId;
      }

      id = R.id.tvStartAt;
      AppCompatTextView tvStartAt = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAt == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // rootView goes in twice: once as the root and once, already cast above, as llPrice.
      return new RowProductPricingBinding((LinearLayout) rootView, btnAction, ibMore, llPrice,
          mtvPrice, rvPricingFeature, tvCurrency, tvDesc, tvLormetraRecommends, tvFeatures,
          tvStartAt, tvTitle, tvUnit);
    }
    // The message carries the resource name of the id that broke out, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
