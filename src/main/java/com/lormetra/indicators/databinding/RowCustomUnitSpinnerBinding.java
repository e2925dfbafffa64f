/*
 * Gives typed access to the row_custom_unit_spinner layout, whose root is itself the text view, so
 * binding needs no child lookup and never reports a missing view.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lormetra.indicators.R;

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

  @NonNull
  public static RowCustomUnitSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCustomUnitSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_custom_unit_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCustomUnitSpinnerBinding bind(@NonNull View rootView) {
    // Checks the annotated parameter at run time, because casting null succeeds and would
    // otherwise build a holder whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvText and the root are the same TextView object; a root of any other type throws
    // ClassCastException here.
    TextView tvText = (TextView) rootView;

    return new RowCustomUnitSpinnerBinding((TextView) rootView, tvText);
  }
}
