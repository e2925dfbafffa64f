/*
 * Binds a filter drop-down row, rooted in a LinearLayout, that holds a checkbox, an inner
 * background layout and a label. The inflate overloads build the tree from
 * R.layout.row_custom_filter_spinner_item and pass the root to bind. bind finds three child views
 * by id in a fixed order and wraps them with the root in a holder, or throws a
 * NullPointerException naming the first id it could not find. The holder has no state beyond these
 * references.
 */
package com.belralor.lormetra.databinding;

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

import com.belralor.lormetra.R;

public final class RowCustomFilterSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox filterAppCompatCheckBox;

  @NonNull
  public final LinearLayout filterDropDownBackground;

  @NonNull
  public final AppCompatTextView tvText;

  private RowCustomFilterSpinnerItemBinding(@NonNull LinearLayout rootView,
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
  public static RowCustomFilterSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCustomFilterSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated row rather than the parent depends on attach being false here. Any
    // attaching is then done by addView.
    View root = inflater.inflate(R.layout.row_custom_filter_spinner_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCustomFilterSpinnerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // filter_app_compat_check_box is tried first, then filter_drop_down_background, then tvText.
      // If the last two are absent, the message names filter_drop_down_background.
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

      // This cast throws ClassCastException when the root is not a LinearLayout, even though all
      // three lookups found their views.
      return new RowCustomFilterSpinnerItemBinding((LinearLayout) rootView, filterAppCompatCheckBox,
          filterDropDownBackground, tvText);
    }
    // id still equals the id whose lookup failed, so the message gives its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
