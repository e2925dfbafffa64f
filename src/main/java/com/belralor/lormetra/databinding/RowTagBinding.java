/*
 * Wraps the tag row layout, whose top-level view is itself the tag text view, so the root and
 * tvTag are the same object. Inflation ends in bind as in the other bindings, but bind does no
 * child lookup.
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

public final class RowTagBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvTag;

  private RowTagBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTagBinding bind(@NonNull View rootView) {
    // The parameter is only annotated @NonNull, so this check makes a null root fail here with the
    // parameter name instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup is done; a root that is not an AppCompatTextView throws ClassCastException.
    AppCompatTextView tvTag = (AppCompatTextView) rootView;

    return new RowTagBinding((AppCompatTextView) rootView, tvTag);
  }
}
