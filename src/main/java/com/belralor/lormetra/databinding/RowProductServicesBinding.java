/*
 * Wraps an inflated row_product_services layout, exposing its LinearLayout root, an
 * AppCompatButton and four text views as fields. The inflate overloads inflate the layout and pass
 * it to bind, which may also be called directly on a view already inflated. bind looks up each
 * child by id in a fixed order. It returns the binding when all five are found and otherwise
 * throws with the name of the first id missing.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowProductServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRequest;

  @NonNull
  public final AppCompatTextView tvCost;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSummery;

  @NonNull
  public final AppCompatTextView tvType;

  private RowProductServicesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRequest, @NonNull AppCompatTextView tvCost,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvSummery,
      @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.tvCost = tvCost;
    this.tvName = tvName;
    this.tvSummery = tvSummery;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the root take layout params from parent. When
    // attachToParent is true, the root is then added by hand, so parent must be non-null.
    View root = inflater.inflate(R.layout.row_product_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductServicesBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // If only tvName and tvType are absent, btnRequest and tvCost are found first and the break
    // leaves id as R.id.tvName, which the message then names.
    missingId: {
      id = R.id.btnRequest;
      AppCompatButton btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.tvCost;
      AppCompatTextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSummery;
      AppCompatTextView tvSummery = ViewBindings.findChildViewById(rootView, id);
      if (tvSummery == null) {
        break missingId;
      }

      id = R.id.tvType;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found, so a different
      // root type throws ClassCastException here instead of the missing-view message.
      return new RowProductServicesBinding((LinearLayout) rootView, btnRequest, tvCost, tvName,
          tvSummery, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
