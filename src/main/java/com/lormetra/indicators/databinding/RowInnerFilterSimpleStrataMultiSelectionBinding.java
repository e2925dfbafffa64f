/*
 * Gives typed access to the row__inner_filter_simple_strata_multi_selection layout: a check image
 * and an AppCompatTextView under a LinearLayoutCompat root. The root is also exposed as
 * llFilterCont. The layout, ids and binding steps follow the multi-selection row binding, except
 * that tvMultiSelectionFilter is typed AppCompatTextView. bind builds the holder only when both
 * children are found.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class RowInnerFilterSimpleStrataMultiSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final LinearLayoutCompat llFilterCont;

  @NonNull
  public final AppCompatTextView tvMultiSelectionFilter;

  private RowInnerFilterSimpleStrataMultiSelectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivChecked, @NonNull LinearLayoutCompat llFilterCont,
      @NonNull AppCompatTextView tvMultiSelectionFilter) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.llFilterCont = llFilterCont;
    this.tvMultiSelectionFilter = tvMultiSelectionFilter;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInnerFilterSimpleStrataMultiSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInnerFilterSimpleStrataMultiSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns this row's root rather than parent; parent
    // supplies layout parameters only and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row__inner_filter_simple_strata_multi_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInnerFilterSimpleStrataMultiSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checked before the text view, so a row lacking both reports ivChecked in the exception.
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      // Same object as the root, so no lookup guards it; a root that is not a LinearLayoutCompat
      // throws ClassCastException here.
      LinearLayoutCompat llFilterCont = (LinearLayoutCompat) rootView;

      id = R.id.tvMultiSelectionFilter;
      // The found view is cast to AppCompatTextView on assignment; a plain TextView with this id
      // would throw ClassCastException rather than be reported missing.
      AppCompatTextView tvMultiSelectionFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiSelectionFilter == null) {
        break missingId;
      }

      return new RowInnerFilterSimpleStrataMultiSelectionBinding((LinearLayoutCompat) rootView,
          ivChecked, llFilterCont, tvMultiSelectionFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
