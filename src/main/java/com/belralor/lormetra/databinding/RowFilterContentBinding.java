/*
 * Wraps the row_filter_content layout, whose root element is itself a RecyclerView. For that
 * reason bind needs no id lookup: it casts the root and stores that one object both as the root
 * and as rvFilterItems.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belralor.lormetra.R;

public final class RowFilterContentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView, since bind assigns both from a single cast, so settings made
   * through either name affect the same list.
   */
  @NonNull
  public final RecyclerView rvFilterItems;

  private RowFilterContentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvFilterItems) {
    this.rootView = rootView;
    this.rvFilterItems = rvFilterItems;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFilterContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFilterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that this call returns the RecyclerView itself; adding it to
    // parent is done below by hand.
    View root = inflater.inflate(R.layout.row_filter_content, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFilterContentBinding bind(@NonNull View rootView) {
    // Fails fast on null with the message "rootView", before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView.
    RecyclerView rvFilterItems = (RecyclerView) rootView;

    return new RowFilterContentBinding((RecyclerView) rootView, rvFilterItems);
  }
}
