/*
 * Holds typed references to the views of the filter_drop_down_item layout, so callers avoid
 * repeated ID lookups. Callers get an instance from an inflate method, which builds the layout and
 * passes its root to bind, or they call bind on a root that is already inflated. bind resolves the
 * seven child views in a fixed order and creates the object only when it finds all of them;
 * otherwise it throws. Every reference is final, so an instance stays tied to the single view tree
 * it was bound to.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.lormetra.indicators.views.multiselectspinner.MultiSelectSpinnerView;
import com.nex3z.flowlayout.FlowLayout;

public final class FilterDropDownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout chipContainer;

  @NonNull
  public final ImageView dropDownImage;

  @NonNull
  public final TextView middleLabel;

  @NonNull
  public final FrameLayout rootDropdown;

  @NonNull
  public final MultiSelectSpinnerView spinnerView;

  @NonNull
  public final RelativeLayout topDropdown;

  @NonNull
  public final TextView topLabel;

  private FilterDropDownItemBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout chipContainer, @NonNull ImageView dropDownImage,
      @NonNull TextView middleLabel, @NonNull FrameLayout rootDropdown,
      @NonNull MultiSelectSpinnerView spinnerView, @NonNull RelativeLayout topDropdown,
      @NonNull TextView topLabel) {
    this.rootView = rootView;
    this.chipContainer = chipContainer;
    this.dropDownImage = dropDownImage;
    this.middleLabel = middleLabel;
    this.rootDropdown = rootDropdown;
    this.spinnerView = spinnerView;
    this.topDropdown = topDropdown;
    this.topLabel = topLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDropDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDropDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // adding the view. Attaching is done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.filter_drop_down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDropDownItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in declaration order and stop at the first absent view, so only that ID is
    // reported. If drop_down_image and top_label were both absent, the message would name
    // drop_down_image.
    missingId: {
      id = R.id.chip_container;
      FlowLayout chipContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipContainer == null) {
        break missingId;
      }

      id = R.id.drop_down_image;
      ImageView dropDownImage = ViewBindings.findChildViewById(rootView, id);
      if (dropDownImage == null) {
        break missingId;
      }

      id = R.id.middle_label;
      TextView middleLabel = ViewBindings.findChildViewById(rootView, id);
      if (middleLabel == null) {
        break missingId;
      }

      id = R.id.root_dropdown;
      FrameLayout rootDropdown = ViewBindings.findChildViewById(rootView, id);
      if (rootDropdown == null) {
        break missingId;
      }

      id = R.id.spinner_view;
      MultiSelectSpinnerView spinnerView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerView == null) {
        break missingId;
      }

      id = R.id.top_dropdown;
      RelativeLayout topDropdown = ViewBindings.findChildViewById(rootView, id);
      if (topDropdown == null) {
        break missingId;
      }

      id = R.id.top_label;
      TextView topLabel = ViewBindings.findChildViewById(rootView, id);
      if (topLabel == null) {
        break missingId;
      }

      return new FilterDropDownItemBinding((LinearLayout) rootView, chipContainer, dropDownImage,
          middleLabel, rootDropdown, spinnerView, topDropdown, topLabel);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, such as
    // com.lormetra.indicators:id/chip_container, so the message names the view rather than giving
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
