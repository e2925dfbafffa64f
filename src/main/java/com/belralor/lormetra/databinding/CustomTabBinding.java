/*
 * Binds the custom_tab layout, whose root is a single AppCompatTextView, so there are no children
 * to look up. bind casts the given view and stores it twice, as the root and as tvTab.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.belralor.lormetra.R;

public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvTab;

  private CustomTabBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is what rejects a null view before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView tvTab = (AppCompatTextView) rootView;

    // tvTab and getRoot() return the same object. A root of any other type fails the cast with
    // ClassCastException.
    return new CustomTabBinding((AppCompatTextView) rootView, tvTab);
  }
}
