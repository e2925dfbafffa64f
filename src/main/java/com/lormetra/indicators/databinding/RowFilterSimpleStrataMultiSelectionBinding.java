/*
 * Gives typed access to the row_filter_simple_strata_multi_selection layout: a check image, a text
 * view and the LinearLayoutCompat root. The root is exposed both through getRoot() and as
 * llFilterCont. bind must find the two children beneath the root before it builds the holder;
 * otherwise it throws, naming the missing id.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class RowFilterSimpleStrataMultiSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final LinearLayoutCompat llFilterCont;

  @NonNull
  public final TextView tvMultiSelectionFilter;

  private RowFilterSimpleStrataMultiSelectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivChecked, @NonNull LinearLayoutCompat llFilterCont,
      @NonNull TextView tvMultiSelectionFilter) {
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
  public static RowFilterSimpleStrataMultiSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFilterSimpleStrataMultiSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the row root, not parent; parent gives only layout parameters
    // and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_filter_simple_strata_multi_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFilterSimpleStrataMultiSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // ivChecked is checked first, so a row missing both children reports ivChecked. A row missing
    // only the text view reports tvMultiSelectionFilter.
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      // llFilterCont is the root object itself, not a child lookup, so it cannot be missing. The
      // cast throws ClassCastException if the root is not a LinearLayoutCompat, even when both
      // children exist.
      LinearLayoutCompat llFilterCont = (LinearLayoutCompat) rootView;

      id = R.id.tvMultiSelectionFilter;
      TextView tvMultiSelectionFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiSelectionFilter == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so llFilterCont and getRoot() return the
      // same object.
      return new RowFilterSimpleStrataMultiSelectionBinding((LinearLayoutCompat) rootView,
          ivChecked, llFilterCont, tvMultiSelectionFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
