/*
 * Wraps the list items bottom sheet layout and exposes its LinearLayout root and one text view,
 * expandedListItems. inflate builds the tree and passes it to bind. bind returns a binding only
 * when that text view is found under the root.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ListItemsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expandedListItems;

  private ListItemsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expandedListItems) {
    this.rootView = rootView;
    this.expandedListItems = expandedListItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent shape the layout parameters. The explicit addView then
    // attaches, and it throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.list_items_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This single lookup is the one way out of the labelled block, so any failure names
      // expandedListItems.
      id = R.id.expandedListItems;
      TextView expandedListItems = ViewBindings.findChildViewById(rootView, id);
      if (expandedListItems == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ListItemsBottomSheetBinding((LinearLayout) rootView, expandedListItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
