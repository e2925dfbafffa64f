/*
 * Binds the kanban screen's layout, whose LinearLayout root holds an add button, a ViewPager2 and
 * two TabLayouts. Inflate builds the tree and bind checks each required child in order, throwing
 * with the name of the first missing ID.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lormetra.indicators.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentKanbanViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ViewPager2 pager;

  /**
   * tabLayout and tabsLayout are separate views bound from the different IDs tab_layout and
   * tabs_layout. Both must exist, or bind fails.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabLayout tabsLayout;

  private FragmentKanbanViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView addButton,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout, @NonNull TabLayout tabsLayout) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.tabsLayout = tabsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKanbanViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKanbanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kanban_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKanbanViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_button;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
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

      // Runs only after all four lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new FragmentKanbanViewBinding((LinearLayout) rootView, addButton, pager, tabLayout,
          tabsLayout);
    }
    // Turns the failing ID into its full resource name, such as one ending in ":id/pager", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
