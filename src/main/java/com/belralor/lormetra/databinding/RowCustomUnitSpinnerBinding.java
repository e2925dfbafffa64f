package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belralor.lormetra.R;

/**
 * Use the static factory methods to create instances of this class.
 */
@SuppressWarnings("CheckReturnValue")
public final class RowCustomUnitSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvText;

  private RowCustomUnitSpinnerBinding(@NonNull TextView rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout from the given {@link LayoutInflater}.
   */
  @NonNull
  public static RowCustomUnitSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout from the given {@link LayoutInflater} and optionally
   * attach it to the given {@code parent} {@link ViewGroup} (depending on
   * {@code attachToParent}).
   */
  @NonNull
  public static RowCustomUnitSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_custom_unit_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the specified {@code view} to an instance of this layout.
   */
  @NonNull
  public static RowCustomUnitSpinnerBinding bind(@NonNull View rootView) {
    // Without this check a null root would be cast to null without error, and the binding would
    // hold null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is itself the text view, so rootView and tvText hold the same object. A
    // root of any other type throws ClassCastException here.
    TextView view = (TextView) rootView;
    return new RowCustomUnitSpinnerBinding((TextView) rootView, view);
  }
}
