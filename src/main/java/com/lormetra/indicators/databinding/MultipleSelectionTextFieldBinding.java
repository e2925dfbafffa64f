/*
 * Wraps the multiple_selection_text_field layout, whose root is a FrameLayout, with final
 * references to five child views: an image, a FlowLayout, two labels and a RelativeLayout. inflate
 * builds the tree and forwards its root to bind. bind resolves each child by ID in a fixed order
 * and constructs the binding only once all five are present.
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

public final class MultipleSelectionTextFieldBinding implements ViewBinding {
  /**
   * Private root, returned unchanged by getRoot.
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

  private MultipleSelectionTextFieldBinding(@NonNull FrameLayout rootView,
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
  public static MultipleSelectionTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleSelectionTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root, which bind needs;
    // a parent, if given, only supplies layout parameters at this point.
    View root = inflater.inflate(R.layout.multiple_selection_text_field, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is then called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleSelectionTextFieldBinding bind(@NonNull View rootView) {
    // Each assignment to id comes before its lookup, so a break leaves id naming the first absent
    // view, and later views are not searched.
    int id;
    missingId: {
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

      // This ID is searched among the descendants of rootView, so it must belong to a child view,
      // not to the FrameLayout root.
      id = R.id.root_multiple_selection;
      RelativeLayout rootMultipleSelection = ViewBindings.findChildViewById(rootView, id);
      if (rootMultipleSelection == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if bind is given a tree whose root is
      // another view type.
      return new MultipleSelectionTextFieldBinding((FrameLayout) rootView, linkDropDownImage,
          multiChipContainer, multiMiddleLabel, multiTopLabel, rootMultipleSelection);
    }
    // Runs only after a break out of the block and turns the failing ID into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
