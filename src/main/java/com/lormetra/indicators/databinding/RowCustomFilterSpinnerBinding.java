/*
 * Gives typed access to the three child views of the row_custom_filter_spinner layout: a check
 * box, a LinearLayout background and a text view. The inflate methods create the row and pass its
 * root to bind. bind looks up each child by id in a fixed order and builds the holder only when
 * every lookup succeeds. Otherwise it throws, naming the first id it could not find.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class RowCustomFilterSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox filterAppCompatCheckBox;

  @NonNull
  public final LinearLayout filterDropDownBackground;

  @NonNull
  public final AppCompatTextView tvText;

  private RowCustomFilterSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox filterAppCompatCheckBox,
      @NonNull LinearLayout filterDropDownBackground, @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.filterAppCompatCheckBox = filterAppCompatCheckBox;
    this.filterDropDownBackground = filterDropDownBackground;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCustomFilterSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCustomFilterSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the row root that bind needs;
    // attaching through the inflater would return parent instead. parent still supplies layout
    // parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_custom_filter_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCustomFilterSpinnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Check order decides which id is reported: if both the check box and tvText are absent, the
    // message names filter_app_compat_check_box.
    missingId: {
      id = R.id.filter_app_compat_check_box;
      AppCompatCheckBox filterAppCompatCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (filterAppCompatCheckBox == null) {
        break missingId;
      }

      id = R.id.filter_drop_down_background;
      LinearLayout filterDropDownBackground = ViewBindings.findChildViewById(rootView, id);
      if (filterDropDownBackground == null) {
        break missingId;
      }

      id = R.id.tvText;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new RowCustomFilterSpinnerBinding((LinearLayout) rootView, filterAppCompatCheckBox,
          filterDropDownBackground, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
