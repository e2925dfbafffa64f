/*
 * Wraps a layout whose root is a single FrameLayout and exposes that root both through getRoot()
 * and as frameLayoutHistoryActivitiesContainer. Callers either use an inflate overload, which
 * inflates the layout resource and passes the result to bind, or call bind on a view they have
 * already inflated.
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

public final class HistoryActivitiesContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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
  public static HistoryActivitiesContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes get no parent to build layout
    // params from, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryActivitiesContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view; attaching is done in the next step, and a true flag with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.history_activities_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryActivitiesContainerLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass the cast below without error and be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root view itself, so both fields hold the same object; a root that is
    // not a FrameLayout throws ClassCastException here.
    FrameLayout frameLayoutHistoryActivitiesContainer = (FrameLayout) rootView;

    return new HistoryActivitiesContainerLayoutBinding((FrameLayout) rootView,
        frameLayoutHistoryActivitiesContainer);
  }
}
