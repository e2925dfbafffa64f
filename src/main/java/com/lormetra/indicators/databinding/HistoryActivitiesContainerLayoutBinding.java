/*
 * Binds the history_activities_container_layout layout, whose FrameLayout root is the only view it
 * exposes. No child is looked up, so bind succeeds for any FrameLayout root.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lormetra.indicators.R;

public final class HistoryActivitiesContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, not a child of it.
   */
  @NonNull
  public final FrameLayout frameLayoutHistoryActivitiesContainer;

  private HistoryActivitiesContainerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutHistoryActivitiesContainer) {
    this.rootView = rootView;
    this.frameLayoutHistoryActivitiesContainer = frameLayoutHistoryActivitiesContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryActivitiesContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryActivitiesContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_activities_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryActivitiesContainerLayoutBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check bind would return a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout frameLayoutHistoryActivitiesContainer = (FrameLayout) rootView;

    return new HistoryActivitiesContainerLayoutBinding((FrameLayout) rootView,
        frameLayoutHistoryActivitiesContainer);
  }
}
