/*
 * Binds one multi-selection popup row: a CheckBox and a title text view inside a RelativeLayout
 * root. bind finds the check box first and then the title, and calls the private constructor only
 * when both exist. Otherwise it throws a NullPointerException naming the first missing id. The
 * inflate overloads reach the same bind after inflating the row layout.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class ItemPopupMultiSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chbSelection;

  @NonNull
  public final CustomTextview tvPopupSelectionTitle;

  /**
   * Takes views that bind has already found, so the final fields are non-null from construction
   * on.
   */
  private ItemPopupMultiSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox chbSelection, @NonNull CustomTextview tvPopupSelectionTitle) {
    this.rootView = rootView;
    this.chbSelection = chbSelection;
    this.tvPopupSelectionTitle = tvPopupSelectionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupMultiSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupMultiSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the row root; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_popup_multi_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupMultiSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chb_selection;
      CheckBox chbSelection = ViewBindings.findChildViewById(rootView, id);
      if (chbSelection == null) {
        break missingId;
      }

      id = R.id.tv_popup_selection_title;
      CustomTextview tvPopupSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupSelectionTitle == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a RelativeLayout.
      return new ItemPopupMultiSelectionBinding((RelativeLayout) rootView, chbSelection,
          tvPopupSelectionTitle);
    }
    // id here is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
