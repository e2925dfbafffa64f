/*
 * Binds a news card row layout to typed fields: an apply button, a product image, footer and
 * product containers, a separator, and six text views for applied state, title, product name,
 * start date, summary and tag. The root CardView is also exposed as cvProductRepresentative.
 * inflate builds the layout and hands the root to bind. bind performs eleven ID lookups in a fixed
 * order and builds the binding only if every one succeeds.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowNewsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final CardView cvProductRepresentative;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayoutCompat llFooter;

  @NonNull
  public final LinearLayoutCompat llProduct;

  @NonNull
  public final View seperatorLine;

  @NonNull
  public final AppCompatTextView tvApplied;

  @NonNull
  public final AppCompatTextView tvEventTitle;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvStartDate;

  @NonNull
  public final AppCompatTextView tvSummery;

  @NonNull
  public final AppCompatTextView tvTag;

  private RowNewsBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnApply,
      @NonNull CardView cvProductRepresentative, @NonNull ImageView ivProduct,
      @NonNull LinearLayoutCompat llFooter, @NonNull LinearLayoutCompat llProduct,
      @NonNull View seperatorLine, @NonNull AppCompatTextView tvApplied,
      @NonNull AppCompatTextView tvEventTitle, @NonNull AppCompatTextView tvProductName,
      @NonNull AppCompatTextView tvStartDate, @NonNull AppCompatTextView tvSummery,
      @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.cvProductRepresentative = cvProductRepresentative;
    this.ivProduct = ivProduct;
    this.llFooter = llFooter;
    this.llProduct = llProduct;
    this.seperatorLine = seperatorLine;
    this.tvApplied = tvApplied;
    this.tvEventTitle = tvEventTitle;
    this.tvProductName = tvProductName;
    this.tvStartDate = tvStartDate;
    this.tvSummery = tvSummery;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but attach off applies the parent's layout params without adding the
    // view. attachToParent true then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the lookup, so the first null result leaves id
    // pointing at that view. For example, if btnApply and ivProduct are found but llFooter is
    // absent, the break happens at the third lookup and the error names llFooter.
    missingId: {
      id = R.id.btnApply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      // cvProductRepresentative is the root itself, cast rather than looked up. A root that is not
      // a CardView fails with ClassCastException right after btnApply is found.
      CardView cvProductRepresentative = (CardView) rootView;

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayoutCompat llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llProduct;
      LinearLayoutCompat llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.seperatorLine;
      // Typed as plain View, so a view of any class carrying this ID satisfies the lookup.
      View seperatorLine = ViewBindings.findChildViewById(rootView, id);
      if (seperatorLine == null) {
        break missingId;
      }

      id = R.id.tvApplied;
      AppCompatTextView tvApplied = ViewBindings.findChildViewById(rootView, id);
      if (tvApplied == null) {
        break missingId;
      }

      id = R.id.tvEventTitle;
      AppCompatTextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      AppCompatTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvSummery;
      AppCompatTextView tvSummery = ViewBindings.findChildViewById(rootView, id);
      if (tvSummery == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // All eleven children have been found by this point. The constructor receives rootView
      // twice, once as the root and once through cvProductRepresentative.
      return new RowNewsBinding((CardView) rootView, btnApply, cvProductRepresentative, ivProduct,
          llFooter, llProduct, seperatorLine, tvApplied, tvEventTitle, tvProductName, tvStartDate,
          tvSummery, tvTag);
    }
    // Only the first missing view is reported. Fixing it and rebinding can surface the next
    // missing ID in the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
