/*
 * Binds a tab-selection indicator whose LinearLayout root acts as an outlined circle, with a
 * filled-circle frame and a check image as children. Both inflate overloads build the tree from
 * R.layout.row_custom_tab_selection and pass the root to bind. bind looks up the two children by
 * id, reuses the root as llOutlinedCircle, and returns a holder with all references set. If a
 * child is not found, it throws a NullPointerException naming the first missing id.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowCustomTabSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFilledCircle;

  @NonNull
  public final ImageView ivChecked;

  /**
   * Same object as rootView, because bind stores the cast root here rather than looking up a
   * child.
   */
  @NonNull
  public final LinearLayout llOutlinedCircle;

  private RowCustomTabSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFilledCircle, @NonNull ImageView ivChecked,
      @NonNull LinearLayout llOutlinedCircle) {
    this.rootView = rootView;
    this.flFilledCircle = flFilledCircle;
    this.ivChecked = ivChecked;
    this.llOutlinedCircle = llOutlinedCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCustomTabSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCustomTabSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflated root comes back directly for bind, and any attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.row_custom_tab_selection, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because addView is called whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCustomTabSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // flFilledCircle is checked before ivChecked. If both are missing, only flFilledCircle is
      // named in the exception.
      id = R.id.flFilledCircle;
      FrameLayout flFilledCircle = ViewBindings.findChildViewById(rootView, id);
      if (flFilledCircle == null) {
        break missingId;
      }

      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      // This cast comes after both lookups, so a root that is not a LinearLayout throws
      // ClassCastException only when both children were found.
      LinearLayout llOutlinedCircle = (LinearLayout) rootView;

      return new RowCustomTabSelectionBinding((LinearLayout) rootView, flFilledCircle, ivChecked,
          llOutlinedCircle);
    }
    // id holds the failed lookup's id, which getResourceName turns into a package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
