/*
 * Binds the slide-detail bottom-sheet layout, whose root is a NestedScrollView. bind resolves
 * seven children: an image button, two buttons named btnmore and btnmore2, an ImageView, and three
 * text views. Both inflate methods end in bind. The resulting holder keeps the scroll view as its
 * root, and getRoot returns it with that type.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutBottomSheetSlideDetailBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatButton btnmore;

  @NonNull
  public final AppCompatButton btnmore2;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final AppCompatTextView tvSlideDetail;

  @NonNull
  public final AppCompatTextView txtdescription;

  @NonNull
  public final AppCompatTextView txttitle;

  private LayoutBottomSheetSlideDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull AppCompatButton btnmore,
      @NonNull AppCompatButton btnmore2, @NonNull ImageView ivImage,
      @NonNull AppCompatTextView tvSlideDetail, @NonNull AppCompatTextView txtdescription,
      @NonNull AppCompatTextView txttitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnmore = btnmore;
    this.btnmore2 = btnmore2;
    this.ivImage = ivImage;
    this.tvSlideDetail = tvSlideDetail;
    this.txtdescription = txtdescription;
    this.txttitle = txttitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetSlideDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetSlideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_slide_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetSlideDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Seven lookups share one id variable, and each assignment happens just before its search, so
    // a break leaves id naming the first absent view. Example: if only txtdescription is missing,
    // btnClose through tvSlideDetail are found, the break happens at txtdescription, and txttitle
    // is never checked.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnmore;
      AppCompatButton btnmore = ViewBindings.findChildViewById(rootView, id);
      if (btnmore == null) {
        break missingId;
      }

      id = R.id.btnmore2;
      AppCompatButton btnmore2 = ViewBindings.findChildViewById(rootView, id);
      if (btnmore2 == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvSlideDetail;
      AppCompatTextView tvSlideDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideDetail == null) {
        break missingId;
      }

      id = R.id.txtdescription;
      AppCompatTextView txtdescription = ViewBindings.findChildViewById(rootView, id);
      if (txtdescription == null) {
        break missingId;
      }

      id = R.id.txttitle;
      AppCompatTextView txttitle = ViewBindings.findChildViewById(rootView, id);
      if (txttitle == null) {
        break missingId;
      }

      // The root cast happens only after all seven children are found. A root of another type
      // throws ClassCastException here.
      return new LayoutBottomSheetSlideDetailBinding((NestedScrollView) rootView, btnClose, btnmore,
          btnmore2, ivImage, tvSlideDetail, txtdescription, txttitle);
    }
    // This line is reached only through a break. getResourceName yields a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
