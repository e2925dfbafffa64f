/*
 * Wraps a layout with no required child views: the root LinearLayout is both getRoot() and
 * llParent. inflate inflates R.layout.activity_details_share and calls bind, which does no id
 * lookups.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belralor.lormetra.R;

public final class ActivityDetailsShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  private ActivityDetailsShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent) {
    this.rootView = rootView;
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_details_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsShareBinding bind(@NonNull View rootView) {
    // With no lookups before it, this check is what turns a null rootView into a
    // NullPointerException with the message "rootView". Without it, the cast below would pass null
    // through and build a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llParent and rootView refer to the same object; a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout llParent = (LinearLayout) rootView;

    return new ActivityDetailsShareBinding((LinearLayout) rootView, llParent);
  }
}
