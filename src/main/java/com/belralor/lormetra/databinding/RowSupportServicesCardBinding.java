/*
 * Binds the views of the support-services card row: one button and five text views under a
 * LinearLayout root. Callers either inflate the layout through one of the two inflate overloads,
 * both of which end in bind, or pass an already inflated view straight to bind. bind looks each
 * child up by ID and throws a NullPointerException naming the first one it cannot find. A returned
 * binding therefore always has every field set.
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

public final class RowSupportServicesCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRequest;

  @NonNull
  public final AppCompatTextView tvCost;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvProductsCount;

  @NonNull
  public final AppCompatTextView tvSummery;

  @NonNull
  public final AppCompatTextView tvType;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private RowSupportServicesCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRequest, @NonNull AppCompatTextView tvCost,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvProductsCount,
      @NonNull AppCompatTextView tvSummery, @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.tvCost = tvCost;
    this.tvName = tvName;
    this.tvProductsCount = tvProductsCount;
    this.tvSummery = tvSummery;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root gets no layout params from a parent and
   * is not attached anywhere.
   */
  @NonNull
  public static RowSupportServicesCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSupportServicesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when not attaching so the inflater can build layout params for the
    // root from it. Attaching is done separately below, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_support_services_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSupportServicesCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, and any null result breaks out of this
    // block. At the break, id holds the ID of the first missing view in field order.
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

      id = R.id.tvProductsCount;
      AppCompatTextView tvProductsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsCount == null) {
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

      // Assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new RowSupportServicesCardBinding((LinearLayout) rootView, btnRequest, tvCost, tvName,
          tvProductsCount, tvSummery, tvType);
    }
    // Reached only through a break. If tvCost is absent, for example, the message ends with the
    // full resource name of R.id.tvCost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
