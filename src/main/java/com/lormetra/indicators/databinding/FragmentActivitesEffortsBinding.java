/*
 * Binds the fragment_activites_efforts layout: a FrameLayout root with a container FrameLayout, a
 * log_effort Button, and a nested view bound as GeneralEmptyLayoutBinding. bind finds the nested
 * view by ID and wraps it in that binding, so callers reach its children through emptyView. All
 * three parts must be present; otherwise bind throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class FragmentActivitesEffortsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A binding object, not a View. Its root is the view found under R.id.empty_view.
   */
  @NonNull
  public final GeneralEmptyLayoutBinding emptyView;

  @NonNull
  public final FrameLayout frameLayoutEffortsActivitiesContainer;

  @NonNull
  public final Button logEffort;

  private FragmentActivitesEffortsBinding(@NonNull FrameLayout rootView,
      @NonNull GeneralEmptyLayoutBinding emptyView,
      @NonNull FrameLayout frameLayoutEffortsActivitiesContainer, @NonNull Button logEffort) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.frameLayoutEffortsActivitiesContainer = frameLayoutEffortsActivitiesContainer;
    this.logEffort = logEffort;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivitesEffortsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivitesEffortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_activites_efforts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivitesEffortsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.empty_view;
      // Fetched as a plain View because it serves only as the root handed to
      // GeneralEmptyLayoutBinding.bind.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs before the container and the button are checked, so it completes for
      // empty_view first even if a later lookup then fails.
      GeneralEmptyLayoutBinding binding_emptyView = GeneralEmptyLayoutBinding.bind(emptyView);

      id = R.id.frame_layout_efforts_activities_container;
      FrameLayout frameLayoutEffortsActivitiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutEffortsActivitiesContainer == null) {
        break missingId;
      }

      id = R.id.log_effort;
      Button logEffort = ViewBindings.findChildViewById(rootView, id);
      if (logEffort == null) {
        break missingId;
      }

      return new FragmentActivitesEffortsBinding((FrameLayout) rootView, binding_emptyView,
          frameLayoutEffortsActivitiesContainer, logEffort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
