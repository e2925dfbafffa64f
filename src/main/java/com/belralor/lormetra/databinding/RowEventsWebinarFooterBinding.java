/*
 * Wraps the row_events_webinar_footer layout, whose root is a LinearLayoutCompat and which exposes
 * no child views. inflate builds the tree and hands its root to bind, which checks it for null and
 * wraps it.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.belralor.lormetra.R;

public final class RowEventsWebinarFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private RowEventsWebinarFooterBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEventsWebinarFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEventsWebinarFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflated root is returned rather than parent; parent is still
    // passed so that LayoutParams are built.
    View root = inflater.inflate(R.layout.row_events_webinar_footer, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEventsWebinarFooterBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException whose message is "rootView", instead of a
    // failure later on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException.
    return new RowEventsWebinarFooterBinding((LinearLayoutCompat) rootView);
  }
}
