/*
 * Binds the row_selected_filter_chips layout, an image view and a text view inside a
 * LinearLayoutCompat root, to typed fields. inflate builds the layout and hands the root to bind;
 * bind can also be called directly on an existing root. Either path yields all three views or an
 * exception naming the first required one not found.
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

public final class RowSelectedFilterChipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same object as the root: bind casts the root into it, so it is the LinearLayoutCompat that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat llFilterCont;

  @NonNull
  public final AppCompatTextView tvMultiSelectionFilter;

  private RowSelectedFilterChipsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayoutCompat llFilterCont,
      @NonNull AppCompatTextView tvMultiSelectionFilter) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llFilterCont = llFilterCont;
    this.tvMultiSelectionFilter = tvMultiSelectionFilter;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSelectedFilterChipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSelectedFilterChipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches; attachment is done by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_selected_filter_chips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSelectedFilterChipsBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // not found; only when every lookup succeeds does control reach the return inside.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      LinearLayoutCompat llFilterCont = (LinearLayoutCompat) rootView;

      id = R.id.tvMultiSelectionFilter;
      AppCompatTextView tvMultiSelectionFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiSelectionFilter == null) {
        break missingId;
      }

      return new RowSelectedFilterChipsBinding((LinearLayoutCompat) rootView, ivClose,
          llFilterCont, tvMultiSelectionFilter);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so a missing text view yields a message ending in id/tvMultiSelectionFilter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
