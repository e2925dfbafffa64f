/*
 * Wraps the row_filter_header layout, whose whole tree is one AppCompatTextView. bind casts the
 * root and exposes it twice, as the root and as tvHeader, so no id lookup takes place and only a
 * null root or a root of the wrong class can fail.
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

public final class RowFilterHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * The same object as rootView, because bind sets both from one cast.
   */
  @NonNull
  public final AppCompatTextView tvHeader;

  private RowFilterHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the text view itself is returned; parent is used only to
    // build its LayoutParams.
    View root = inflater.inflate(R.layout.row_filter_header, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFilterHeaderBinding bind(@NonNull View rootView) {
    // Throws with the message "rootView" on null, ahead of the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView throws ClassCastException here.
    AppCompatTextView tvHeader = (AppCompatTextView) rootView;

    return new RowFilterHeaderBinding((AppCompatTextView) rootView, tvHeader);
  }
}
