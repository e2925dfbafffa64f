/*
 * Binds the multiple_selection_text_field_no_margin layout, whose root is a FrameLayout, looking
 * up the same five IDs into fields of the same names and types as
 * MultipleSelectionTextFieldBinding. The layout must therefore declare all five IDs. inflate
 * creates the view tree and passes its root to bind. bind checks each child in turn and builds the
 * binding only when none is missing.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.nex3z.flowlayout.FlowLayout;

public final class MultipleSelectionTextFieldNoMarginBinding implements ViewBinding {
  /**
   * Private root handed back by getRoot; the five public fields all lie beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView linkDropDownImage;

  @NonNull
  public final FlowLayout multiChipContainer;

  @NonNull
  public final TextView multiMiddleLabel;

  @NonNull
  public final TextView multiTopLabel;

  @NonNull
  public final RelativeLayout rootMultipleSelection;

  private MultipleSelectionTextFieldNoMarginBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView linkDropDownImage, @NonNull FlowLayout multiChipContainer,
      @NonNull TextView multiMiddleLabel, @NonNull TextView multiTopLabel,
      @NonNull RelativeLayout rootMultipleSelection) {
    this.rootView = rootView;
    this.linkDropDownImage = linkDropDownImage;
    this.multiChipContainer = multiChipContainer;
    this.multiMiddleLabel = multiMiddleLabel;
    this.multiTopLabel = multiTopLabel;
    this.rootMultipleSelection = rootMultipleSelection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleSelectionTextFieldNoMarginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, which leaves placing getRoot in a
    // container to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleSelectionTextFieldNoMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's result as the layout root instead of the parent, so bind
    // always receives the FrameLayout root.
    View root = inflater.inflate(R.layout.multiple_selection_text_field_no_margin, parent, false);
    // When attachToParent is true, parent must not be null, because addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleSelectionTextFieldNoMarginBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, so that after a break the exception can name exactly
    // the first missing view.
    int id;
    missingId: {
      // findChildViewById returns null when no descendant of rootView carries this ID, which sends
      // control straight to the exception below.
      id = R.id.link_drop_down_image;
      ImageView linkDropDownImage = ViewBindings.findChildViewById(rootView, id);
      if (linkDropDownImage == null) {
        break missingId;
      }

      id = R.id.multi_chip_container;
      FlowLayout multiChipContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiChipContainer == null) {
        break missingId;
      }

      id = R.id.multi_middle_label;
      TextView multiMiddleLabel = ViewBindings.findChildViewById(rootView, id);
      if (multiMiddleLabel == null) {
        break missingId;
      }

      id = R.id.multi_top_label;
      TextView multiTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (multiTopLabel == null) {
        break missingId;
      }

      id = R.id.root_multiple_selection;
      RelativeLayout rootMultipleSelection = ViewBindings.findChildViewById(rootView, id);
      if (rootMultipleSelection == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a FrameLayout; any other type throws
      // ClassCastException here.
      return new MultipleSelectionTextFieldNoMarginBinding((FrameLayout) rootView, linkDropDownImage,
          multiChipContainer, multiMiddleLabel, multiTopLabel, rootMultipleSelection);
    }
    // Only a break reaches this point, so id always names the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
