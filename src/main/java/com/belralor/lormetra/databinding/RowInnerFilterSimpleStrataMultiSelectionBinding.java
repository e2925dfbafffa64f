/*
 * Holds typed references to the views of a row with a check image and a filter label inside a
 * LinearLayoutCompat root. bind looks up the image, casts the root, looks up the label and throws,
 * naming the first child that is absent; both inflate methods end in bind. llFilterCont is the
 * root itself, so it and rootView are one object.
 */
package com.belralor.lormetra.databinding;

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

import com.belralor.lormetra.R;

public final class RowInnerFilterSimpleStrataMultiSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivChecked;

  /**
   * Same object as rootView, taken from the cast root rather than by id.
   */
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
    // Without a parent, the row is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInnerFilterSimpleStrataMultiSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name has a double underscore after row, unlike the class name. Parent only
    // supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.row__inner_filter_simple_strata_multi_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInnerFilterSimpleStrataMultiSelectionBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, after ivChecked
      // has been found.
      LinearLayoutCompat llFilterCont = (LinearLayoutCompat) rootView;

      id = R.id.tvMultiSelectionFilter;
      AppCompatTextView tvMultiSelectionFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiSelectionFilter == null) {
        break missingId;
      }

      return new RowInnerFilterSimpleStrataMultiSelectionBinding((LinearLayoutCompat) rootView,
          ivChecked, llFilterCont, tvMultiSelectionFilter);
    }
    // id holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
