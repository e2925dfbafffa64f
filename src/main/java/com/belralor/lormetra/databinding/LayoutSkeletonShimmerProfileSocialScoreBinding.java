/*
 * Binds the shimmer placeholder layout for a profile social score, with a ShimmerFrameLayout root.
 * inflate reads layout_skeleton_shimmer_profile_social_score and calls bind, which rejects a null
 * root and casts it. The result exposes that one view twice: through getRoot and as
 * shimmerProgress. No child ids are resolved.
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

public final class LayoutSkeletonShimmerProfileSocialScoreBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Holds the same instance as rootView; it is public, whereas rootView is reached only through
   * getRoot.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerProgress;

  private LayoutSkeletonShimmerProfileSocialScoreBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerProgress) {
    this.rootView = rootView;
    this.shimmerProgress = shimmerProgress;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonShimmerProfileSocialScoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonShimmerProfileSocialScoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_skeleton_shimmer_profile_social_score, parent, false);
    // With attachToParent true the parent must be non-null; the one-argument inflate never
    // attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonShimmerProfileSocialScoreBinding bind(@NonNull View rootView) {
    // The explicit check reports a null root as a NullPointerException named rootView, before any
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Assigned by casting the root rather than by an id lookup, so a root of another type throws
    // ClassCastException here.
    ShimmerFrameLayout shimmerProgress = (ShimmerFrameLayout) rootView;

    return new LayoutSkeletonShimmerProfileSocialScoreBinding((ShimmerFrameLayout) rootView,
        shimmerProgress);
  }
}
