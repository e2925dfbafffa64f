/*
 * Binds the select_all_item_view layout, a LinearLayout row with a text view and a radio button,
 * to typed fields. inflate builds the layout and passes its root to bind, which finds both
 * children and throws if either is missing; the root itself is exposed only through getRoot.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class SelectAllItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final AppCompatRadioButton selectAllButton;

  private SelectAllItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView selectAll,
      @NonNull AppCompatRadioButton selectAllButton) {
    this.rootView = rootView;
    this.selectAll = selectAll;
    this.selectAllButton = selectAllButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAllItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAllItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below when requested and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.select_all_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAllItemViewBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    // The text view is checked first, so when both views are absent the message names select_all;
    // only with both found does control reach the return.
    missingId: {
      id = R.id.select_all;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.select_all_button;
      AppCompatRadioButton selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout throws
      // ClassCastException here, not the missing-view error.
      return new SelectAllItemViewBinding((LinearLayout) rootView, selectAll, selectAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
