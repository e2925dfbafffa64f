/*
 * Binds the material item layout, a LinearLayout root holding one image view and two text views,
 * into an object with direct references to them. inflate reads the layout resource and hands its
 * root to bind. bind looks up the three children in order and throws, naming the first one that is
 * absent. The root is exposed twice, through getRoot and through the public root field.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutProductResourcesMaterialItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMaterial;

  /**
   * This is the same LinearLayout as rootView: the cast root, not a looked-up child.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvMaterialCount;

  @NonNull
  public final TextView tvMaterialName;

  private LayoutProductResourcesMaterialItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMaterial, @NonNull LinearLayout root, @NonNull TextView tvMaterialCount,
      @NonNull TextView tvMaterialName) {
    this.rootView = rootView;
    this.ivMaterial = ivMaterial;
    this.root = root;
    this.tvMaterialCount = tvMaterialCount;
    this.tvMaterialName = tvMaterialName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductResourcesMaterialItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, which suits callers that add the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductResourcesMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view stays the item root. Attaching happens through
    // addView below, so bind sees the item rather than the parent.
    View root = inflater.inflate(R.layout.layout_product_resources_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductResourcesMaterialItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup fails, the break jumps past the return with id still set to
      // R.id.ivMaterial, and the error message then names that ID.
      id = R.id.ivMaterial;
      ImageView ivMaterial = ViewBindings.findChildViewById(rootView, id);
      if (ivMaterial == null) {
        break missingId;
      }

      // This line sits between the lookups but needs no null check, since it is the root itself. A
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvMaterialCount;
      TextView tvMaterialCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialCount == null) {
        break missingId;
      }

      id = R.id.tvMaterialName;
      TextView tvMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialName == null) {
        break missingId;
      }

      return new LayoutProductResourcesMaterialItemBinding((LinearLayout) rootView, ivMaterial,
          root, tvMaterialCount, tvMaterialName);
    }
    // The message carries the resource name of whichever lookup failed first. Views after it are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
