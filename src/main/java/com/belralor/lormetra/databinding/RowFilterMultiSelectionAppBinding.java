/*
 * Wraps the row_filter_multi_selection_app layout: a LinearLayoutCompat root holding an ImageView
 * and an AppCompatTextView that are found by id. bind looks up ivChecked first and
 * tvMultiSelectionFilter second, stopping at the first one missing and throwing with its resource
 * name. llFilterCont needs no lookup because it is the root itself, cast once more.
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

public final class RowFilterMultiSelectionAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivChecked;

  /**
   * The same object as rootView, since bind takes it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final LinearLayoutCompat llFilterCont;

  @NonNull
  public final AppCompatTextView tvMultiSelectionFilter;

  private RowFilterMultiSelectionAppBinding(@NonNull LinearLayoutCompat rootView,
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
  public static RowFilterMultiSelectionAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFilterMultiSelectionAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the row itself is returned and then passed to bind.
    View root = inflater.inflate(R.layout.row_filter_multi_selection_app, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFilterMultiSelectionAppBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so that after a break the message can name it.
    int id;
    // A failed lookup breaks out of this block and skips the return. For example, if ivChecked is
    // absent, id stays R.id.ivChecked and tvMultiSelectionFilter is never searched.
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      // This cast runs between the two lookups, so a root that is not a LinearLayoutCompat throws
      // ClassCastException before tvMultiSelectionFilter is searched, rather than the missing-view
      // error.
      LinearLayoutCompat llFilterCont = (LinearLayoutCompat) rootView;

      id = R.id.tvMultiSelectionFilter;
      AppCompatTextView tvMultiSelectionFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiSelectionFilter == null) {
        break missingId;
      }

      return new RowFilterMultiSelectionAppBinding((LinearLayoutCompat) rootView, ivChecked,
          llFilterCont, tvMultiSelectionFilter);
    }
    // Reached only by a break; it resolves the id left in id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException with that name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
