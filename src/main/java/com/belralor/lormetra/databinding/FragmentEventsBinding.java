/*
 * Binds the fragment_events layout, whose root FrameLayout is also its only exposed view,
 * fragmentEventsContainer. There are no child lookups, so bind cannot fail on a missing id, only
 * on a null root or a root of the wrong type.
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

public final class FragmentEventsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentEventsContainer;

  private FragmentEventsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentEventsContainer) {
    this.rootView = rootView;
    this.fragmentEventsContainer = fragmentEventsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching is done separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsBinding bind(@NonNull View rootView) {
    // Without an id lookup nothing else checks rootView first, so a null root fails here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root, taken by cast. A root of any other type throws ClassCastException.
    FrameLayout fragmentEventsContainer = (FrameLayout) rootView;

    return new FragmentEventsBinding((FrameLayout) rootView, fragmentEventsContainer);
  }
}
