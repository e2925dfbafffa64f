/*
 * Binds the dash_spinner_item_view layout, whose root is itself the AppCompatTextView, so no id
 * lookup is needed and rootView and tvText are the same object.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lormetra.indicators.R;

public final class DashSpinnerItemViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvText;

  private DashSpinnerItemViewBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashSpinnerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashSpinnerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dash_spinner_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bindings here, this one checks rootView for null explicitly and then casts
   * it; a root of another type throws ClassCastException rather than a missing-view exception.
   */
  @NonNull
  public static DashSpinnerItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView tvText = (AppCompatTextView) rootView;

    // The same view fills both constructor parameters, so getRoot and tvText return one reference.
    return new DashSpinnerItemViewBinding(tvText, tvText);
  }
}
