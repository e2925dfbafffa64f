/*
 * Binds the selection_item_view layout, a LinearLayout row containing an inner container, a name
 * label and two selection controls (a radio button and a checkbox), to typed fields. inflate
 * builds the layout and hands the root to bind. bind requires all four children and throws for the
 * first one it cannot find. Here the container is a separate child found by id, not the root
 * reused.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class SelectionItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root, so it is a distinct view from getRoot, not an alias of it.
   */
  @NonNull
  public final LinearLayout lookupContainer;

  @NonNull
  public final TextView lookupName;

  @NonNull
  public final AppCompatRadioButton selectionButton;

  @NonNull
  public final AppCompatCheckBox selectionCheckButton;

  private SelectionItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lookupContainer, @NonNull TextView lookupName,
      @NonNull AppCompatRadioButton selectionButton,
      @NonNull AppCompatCheckBox selectionCheckButton) {
    this.rootView = rootView;
    this.lookupContainer = lookupContainer;
    this.lookupName = lookupName;
    this.selectionButton = selectionButton;
    this.selectionCheckButton = selectionCheckButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, and attachment comes from the branch below, so attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.selection_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionItemViewBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    // Lookups run container, name, radio button, then checkbox; each failure breaks out with id
    // set to that view, so when the name and the checkbox are both missing the message names
    // lookup_name.
    missingId: {
      id = R.id.lookup_container;
      LinearLayout lookupContainer = ViewBindings.findChildViewById(rootView, id);
      if (lookupContainer == null) {
        break missingId;
      }

      id = R.id.lookup_name;
      TextView lookupName = ViewBindings.findChildViewById(rootView, id);
      if (lookupName == null) {
        break missingId;
      }

      id = R.id.selection_button;
      AppCompatRadioButton selectionButton = ViewBindings.findChildViewById(rootView, id);
      if (selectionButton == null) {
        break missingId;
      }

      // Required like the radio button, so a layout lacking either control makes bind throw.
      id = R.id.selection_check_button;
      AppCompatCheckBox selectionCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckButton == null) {
        break missingId;
      }

      return new SelectionItemViewBinding((LinearLayout) rootView, lookupContainer, lookupName,
          selectionButton, selectionCheckButton);
    }
    // The message carries the full resource name of the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
