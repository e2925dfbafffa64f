/*
 * Binds option_tab_menu, a RelativeLayout root with four required children: a menu icon, a
 * LinearLayout parent container, a divider view and an AppCompatTextView title. The inflate
 * overloads inflate without attaching, add the root to a parent if asked, then call bind. bind
 * finds the children in field order and stops at the first absent one, so a layout lacking several
 * ids reports only the earliest.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class OptionTabMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llParent;

  /**
   * Typed as plain View, so the divider element can be any view type in the layout.
   */
  @NonNull
  public final View tvDivider;

  @NonNull
  public final AppCompatTextView tvTitle;

  private OptionTabMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMenu,
      @NonNull LinearLayout llParent, @NonNull View tvDivider,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.llParent = llParent;
    this.tvDivider = tvDivider;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionTabMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTabMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the menu's own RelativeLayout; attachToParent true with a
    // null parent throws in addView.
    View root = inflater.inflate(R.layout.option_tab_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTabMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, R.id.ivMenu);
      if (ivMenu == null) {
        id = R.id.ivMenu;
        break missingId;
      }
      // This id comes from the com.lormetra.exceedersattachments R class, not this app's R. It
      // must exist there for both the lookup and the error message.
      LinearLayout llParent = ViewBindings.findChildViewById(rootView,
          com.lormetra.exceedersattachments.R.id.llParent);
      if (llParent == null) {
        id = com.lormetra.exceedersattachments.R.id.llParent;
        break missingId;
      }
      // Checked after llParent, so if both llParent and tvDivider are missing, the exception names
      // llParent.
      View tvDivider = ViewBindings.findChildViewById(rootView, R.id.tvDivider);
      if (tvDivider == null) {
        id = R.id.tvDivider;
        break missingId;
      }
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      // The RelativeLayout cast runs last, after all four children are found.
      return new OptionTabMenuBinding((RelativeLayout) rootView, ivMenu, llParent, tvDivider,
          tvTitle);
    }
    // Turns the failing id into its name for the message; an id not present in the resources makes
    // this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
