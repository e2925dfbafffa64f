/*
 * Binds the item_general_check layout: a RelativeLayout root holding a CheckBox and a custom text
 * view, both required. Either inflate overload ends in bind, which checks both lookups before
 * building an instance, so callers can use chbItem and tvTitle without null checks.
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

public final class ItemGeneralCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chbItem;

  @NonNull
  public final CustomTextview tvTitle;

  private ItemGeneralCheckBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chbItem,
      @NonNull CustomTextview tvTitle) {
    this.rootView = rootView;
    this.chbItem = chbItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is a separate step that needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_general_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralCheckBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // chb_item is checked first, so when both views are missing the error names chb_item.
      id = R.id.chb_item;
      CheckBox chbItem = ViewBindings.findChildViewById(rootView, id);
      if (chbItem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextview tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a wrong root type is reported only once both
      // children have been found.
      return new ItemGeneralCheckBinding((RelativeLayout) rootView, chbItem, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
