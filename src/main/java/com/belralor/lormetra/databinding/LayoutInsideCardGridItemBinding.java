/*
 * Binds the grid-item layout, whose ConstraintLayout root holds one required FrameLayout; inflate
 * passes the new tree to bind, which checks that single child and wraps both views.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutInsideCardGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutCardGridItem;

  private LayoutInsideCardGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutCardGridItem) {
    this.rootView = rootView;
    this.layoutCardGridItem = layoutCardGridItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInsideCardGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInsideCardGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. If attachToParent is true, the
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_inside_card_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInsideCardGridItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // There is only one lookup, so on failure the recorded id is always layoutCardGridItem, and
      // the thrown message names it.
      id = R.id.layoutCardGridItem;
      FrameLayout layoutCardGridItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardGridItem == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after the lookup. A root of another type therefore
      // passes the check and then fails here with ClassCastException.
      return new LayoutInsideCardGridItemBinding((ConstraintLayout) rootView, layoutCardGridItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
