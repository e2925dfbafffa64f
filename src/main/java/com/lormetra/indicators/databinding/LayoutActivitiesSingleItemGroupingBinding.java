/*
 * Binds the layout_activities_single_item_grouping row, a LinearLayout holding a radio button and
 * its label text. inflate creates the view tree and delegates to bind. bind finds both children by
 * id and returns them with the root. If either is absent, it throws a NullPointerException naming
 * whichever child was found missing first.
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

public final class LayoutActivitiesSingleItemGroupingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton rbGroupingMenu;

  @NonNull
  public final TextView tvGroupingMenu;

  private LayoutActivitiesSingleItemGroupingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton rbGroupingMenu, @NonNull TextView tvGroupingMenu) {
    this.rootView = rootView;
    this.rbGroupingMenu = rbGroupingMenu;
    this.tvGroupingMenu = tvGroupingMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivitiesSingleItemGroupingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivitiesSingleItemGroupingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added with addView only on request. In that case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.layout_activities_single_item_grouping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivitiesSingleItemGroupingBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // If rbGroupingMenu is absent, the block exits at once and tvGroupingMenu is never searched.
    // The message then names R.id.rbGroupingMenu even when both children are missing.
    missingId: {
      id = R.id.rbGroupingMenu;
      AppCompatRadioButton rbGroupingMenu = ViewBindings.findChildViewById(rootView, id);
      if (rbGroupingMenu == null) {
        break missingId;
      }

      id = R.id.tvGroupingMenu;
      TextView tvGroupingMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupingMenu == null) {
        break missingId;
      }

      // Both lookups succeeded by this point. The cast still requires a LinearLayout root, or it
      // throws ClassCastException.
      return new LayoutActivitiesSingleItemGroupingBinding((LinearLayout) rootView, rbGroupingMenu,
          tvGroupingMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
