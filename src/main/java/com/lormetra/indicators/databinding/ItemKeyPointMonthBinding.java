/*
 * Binds the item_key_point_month layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up the four required children by id and
 * stores them, together with the LinearLayout root, in an immutable holder. Callers either inflate
 * a new tree or pass an existing root straight to bind. Both paths run the same lookups and fail
 * the same way when a child is missing.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class ItemKeyPointMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lookupRow;

  @NonNull
  public final AppCompatRadioButton rbChecked;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvMonth;

  private ItemKeyPointMonthBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lookupRow,
      @NonNull AppCompatRadioButton rbChecked, @NonNull TextView tvInterval,
      @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.lookupRow = lookupRow;
    this.rbChecked = rbChecked;
    this.tvInterval = tvInterval;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyPointMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the result is a detached root that gets no
    // layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyPointMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root joins parent only through addView below.
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_key_point_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyPointMonthBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Lookups run in a fixed order, so only the first missing child is reported. For example, if
    // tvInterval and tvMonth are both absent, id is R.id.tvInterval at the break and tvMonth is
    // never searched.
    missingId: {
      id = R.id.lookup_row;
      LinearLayout lookupRow = ViewBindings.findChildViewById(rootView, id);
      if (lookupRow == null) {
        break missingId;
      }

      id = R.id.rbChecked;
      AppCompatRadioButton rbChecked = ViewBindings.findChildViewById(rootView, id);
      if (rbChecked == null) {
        break missingId;
      }

      id = R.id.tvInterval;
      TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout, and any other root type throws
      // ClassCastException here.
      return new ItemKeyPointMonthBinding((LinearLayout) rootView, lookupRow, rbChecked, tvInterval,
          tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
