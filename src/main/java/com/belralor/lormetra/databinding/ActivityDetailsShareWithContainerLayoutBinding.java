/*
 * Wraps the inflated share-with container layout, whose root is a single FrameLayout, and exposes
 * that frame both as the root and as a named field. Callers either use one of the two inflate
 * overloads, which both end in bind, or call bind directly on a view they already hold.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belralor.lormetra.R;

public final class ActivityDetailsShareWithContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both arguments, so there
   * is no child lookup and nothing here can be missing.
   */
  @NonNull
  public final FrameLayout frameLayoutActivityDetailsShareWithActivitiesContainer;

  private ActivityDetailsShareWithContainerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutActivityDetailsShareWithActivitiesContainer) {
    this.rootView = rootView;
    this.frameLayoutActivityDetailsShareWithActivitiesContainer = frameLayoutActivityDetailsShareWithActivitiesContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsShareWithContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsShareWithContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false in every case, so parent only supplies layout params.
    // When attachToParent is true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_details_share_with_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsShareWithContainerLayoutBinding bind(@NonNull View rootView) {
    // The explicit check gives a named message for a null root, while a root that is not a
    // FrameLayout fails with ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout frameLayoutActivityDetailsShareWithActivitiesContainer = (FrameLayout) rootView;

    return new ActivityDetailsShareWithContainerLayoutBinding((FrameLayout) rootView,
        frameLayoutActivityDetailsShareWithActivitiesContainer);
  }
}
