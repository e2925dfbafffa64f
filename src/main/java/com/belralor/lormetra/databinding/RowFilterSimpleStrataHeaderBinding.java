/*
 * Wraps the row_filter_simple_strata_header layout, whose single root view is an
 * AppCompatTextView. bind checks the root for null and then casts it, and the one object serves
 * both as the root and as tvHeader, so the layout needs no id lookup.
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

public final class RowFilterSimpleStrataHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * The same object as rootView, set from the same cast in bind.
   */
  @NonNull
  public final AppCompatTextView tvHeader;

  private RowFilterSimpleStrataHeaderBinding(@NonNull AppCompatTextView rootView,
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
  public static RowFilterSimpleStrataHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFilterSimpleStrataHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the text view is returned rather than parent; parent only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.row_filter_simple_strata_header, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFilterSimpleStrataHeaderBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AppCompatTextView.
    AppCompatTextView tvHeader = (AppCompatTextView) rootView;

    return new RowFilterSimpleStrataHeaderBinding((AppCompatTextView) rootView, tvHeader);
  }
}
