/*
 * Wraps the row_filter_simple_strata_multi_selection layout: a LinearLayoutCompat root with an
 * ImageView and an AppCompatTextView found by id. bind searches ivChecked and then
 * tvMultiSelectionFilter, stops at the first that is missing and throws naming it. llFilterCont is
 * not looked up but is the root, cast again, so it and getRoot return the same object.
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

public final class RowFilterSimpleStrataMultiSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivChecked;

  /**
   * The same object as rootView, taken from the root rather than from a child lookup.
   */
  @NonNull
  public final LinearLayoutCompat llFilterCont;

  @NonNull
  public final AppCompatTextView tvMultiSelectionFilter;

  private RowFilterSimpleStrataMultiSelectionBinding(@NonNull LinearLayoutCompat rootView,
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
  public static RowFilterSimpleStrataMultiSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFilterSimpleStrataMultiSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the row itself is returned and passed to bind.
    View root = inflater.inflate(R.layout.row_filter_simple_strata_multi_selection, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFilterSimpleStrataMultiSelectionBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so the message after a break names the missing view.
    int id;
    // Each failed lookup breaks out of this block past the return. If tvMultiSelectionFilter is
    // absent, ivChecked has already been found and id ends at R.id.tvMultiSelectionFilter.
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      // Runs between the two lookups, so a root of the wrong class throws ClassCastException
      // before tvMultiSelectionFilter is searched.
      LinearLayoutCompat llFilterCont = (LinearLayoutCompat) rootView;

      id = R.id.tvMultiSelectionFilter;
      AppCompatTextView tvMultiSelectionFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiSelectionFilter == null) {
        break missingId;
      }

      return new RowFilterSimpleStrataMultiSelectionBinding((LinearLayoutCompat) rootView, ivChecked,
          llFilterCont, tvMultiSelectionFilter);
    }
    // Reached only through a break; it resolves the id still held in id to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
