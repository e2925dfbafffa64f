/*
 * Exposes the root ShimmerFrameLayout of the webinars-list placeholder layout and nothing else.
 * inflate builds it from layout_skeleton_shimmer_material_webinars_list and passes it to bind,
 * which verifies only that the root is non-null and of the expected type.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belralor.lormetra.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutSkeletonShimmerMaterialWebinarsListBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private LayoutSkeletonShimmerMaterialWebinarsListBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonShimmerMaterialWebinarsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonShimmerMaterialWebinarsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only provides layout params; attaching is handled by the
    // addView below.
    View root = inflater.inflate(R.layout.layout_skeleton_shimmer_material_webinars_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonShimmerMaterialWebinarsListBinding bind(@NonNull View rootView) {
    // This check throws a NullPointerException naming rootView before any cast, covering callers
    // that pass null despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child ids to resolve, the only other failure is a ClassCastException from a root of
    // another type.
    return new LayoutSkeletonShimmerMaterialWebinarsListBinding((ShimmerFrameLayout) rootView);
  }
}
