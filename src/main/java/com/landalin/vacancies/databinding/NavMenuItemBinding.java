/*
 * Binds the nav menu item layout: a LinearLayout root with an icon ImageView and a title
 * CustomTextview. Both inflate overloads end in bind, which finds the icon and then the title and
 * throws naming the first one missing; an instance always holds both.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class NavMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenuItemIcon;

  @NonNull
  public final CustomTextview tvMenuItemTitle;

  private NavMenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenuItemIcon,
      @NonNull CustomTextview tvMenuItemTitle) {
    this.rootView = rootView;
    this.ivMenuItemIcon = ivMenuItemIcon;
    this.tvMenuItemTitle = tvMenuItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the step below does, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.nav_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavMenuItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The icon is checked before the title, so a tree missing both reports iv_menu_item_icon.
      id = R.id.iv_menu_item_icon;
      ImageView ivMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_menu_item_title;
      CustomTextview tvMenuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItemTitle == null) {
        break missingId;
      }

      // Unlike the RelativeLayout-rooted bindings, this cast needs a LinearLayout root and throws
      // ClassCastException otherwise.
      return new NavMenuItemBinding((LinearLayout) rootView, ivMenuItemIcon, tvMenuItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
