/*
 * Binds include_arrow_item, a RelativeLayout row holding an arrow image, a content container, a
 * label and a data text. bind resolves iv_arrow, ln_arrow_content, tv_item_data and tv_item_lable
 * in that order and constructs the instance only when all four exist. The first missing ID ends
 * the lookups and produces a NullPointerException carrying that view's resource name.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class IncludeArrowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout lnArrowContent;

  @NonNull
  public final CustomTextview tvItemData;

  @NonNull
  public final CustomTextview tvItemLable;

  private IncludeArrowItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout lnArrowContent, @NonNull CustomTextview tvItemData,
      @NonNull CustomTextview tvItemLable) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.lnArrowContent = lnArrowContent;
    this.tvItemData = tvItemData;
    this.tvItemLable = tvItemLable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeArrowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeArrowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent for layout parameters only. A true attachToParent then adds
    // the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_arrow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeArrowItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the four lookups, so if, for example, tv_item_data is missing,
    // the message ends in id/tv_item_data and tv_item_lable is never searched.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ln_arrow_content;
      LinearLayout lnArrowContent = ViewBindings.findChildViewById(rootView, id);
      if (lnArrowContent == null) {
        break missingId;
      }

      id = R.id.tv_item_data;
      CustomTextview tvItemData = ViewBindings.findChildViewById(rootView, id);
      if (tvItemData == null) {
        break missingId;
      }

      id = R.id.tv_item_lable;
      CustomTextview tvItemLable = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLable == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all four lookups, so a mismatched root type surfaces as
      // a ClassCastException only once every child has been found.
      return new IncludeArrowItemBinding((RelativeLayout) rootView, ivArrow, lnArrowContent,
          tvItemData, tvItemLable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
