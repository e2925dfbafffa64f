/*
 * Gives typed access to R.layout.activity_collaboration_detail: three ImageViews, a ViewPager2,
 * two TabLayouts and a TextView. inflate builds the tree and calls bind. bind looks up each id in
 * order and throws on the first one it cannot find, naming that id, so a returned instance has
 * every field set.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lormetra.indicators.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCollaborationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A second TabLayout under its own id, tabs_layout, alongside tabLayout. Both are required, so a
   * layout containing only one of them fails bind.
   */
  @NonNull
  public final TabLayout tabsLayout;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private; only bind constructs instances, after every lookup has succeeded.
   */
  private ActivityCollaborationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addButton, @NonNull ImageView backButton, @NonNull ImageView filter,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout, @NonNull TabLayout tabsLayout,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.backButton = backButton;
    this.filter = filter;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.tabsLayout = tabsLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollaborationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollaborationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and then added by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_collaboration_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollaborationDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break hands the failing id to the error
    // path. Example: if only tabs_layout is missing, the first five lookups succeed, and the sixth
    // breaks with id set to tabs_layout.
    missingId: {
      id = R.id.add_button;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabs_layout;
      TabLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different root type throws
      // ClassCastException here.
      return new ActivityCollaborationDetailBinding((LinearLayout) rootView, addButton, backButton,
          filter, pager, tabLayout, tabsLayout, toolbarTitle);
    }
    // Reached only on a break. It converts the stored id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
