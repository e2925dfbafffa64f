/*
 * Binds the row_app_appearance_selection layout, whose LinearLayout root contains a filled-circle
 * FrameLayout and a check ImageView. The inflate methods create the view tree and pass it to bind.
 * bind finds the two children by id and throws a NullPointerException naming the first one that is
 * absent.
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

public final class RowAppAppearanceSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFilledCircle;

  @NonNull
  public final ImageView ivChecked;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout llOutlinedCircle;

  private RowAppAppearanceSelectionBinding(@NonNull LinearLayout rootView,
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
  public static RowAppAppearanceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAppAppearanceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_app_appearance_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAppAppearanceSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the two child lookups can fail, and id is set before each one, so the thrown message
    // names the missing view.
    missingId: {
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

      // There is no lookup or null check because the root is this layout. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llOutlinedCircle = (LinearLayout) rootView;

      return new RowAppAppearanceSelectionBinding((LinearLayout) rootView, flFilledCircle, ivChecked,
          llOutlinedCircle);
    }
    // Reached only after a break, when id still holds the last id that was searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
