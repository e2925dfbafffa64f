/*
 * Wraps the fragment_tabs layout, whose root is a CoordinatorLayout, in an object holding typed
 * references to its invite button, tab strip and view pager. Both inflate overloads end in bind,
 * so every instance is made the same way: the layout is inflated and optionally attached, then
 * each required child is looked up by id, and construction fails at once if any child is absent.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belralor.lormetra.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTabsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnInviteMembers;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  private FragmentTabsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnInviteMembers, @NonNull TabLayout tabs,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnInviteMembers = btnInviteMembers;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params. It also
    // returns the inflated root rather than the parent, which is the view bind has to search;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_tabs, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnInviteMembers;
      AppCompatButton btnInviteMembers = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteMembers == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here rather than a missing-view error.
      return new FragmentTabsBinding((CoordinatorLayout) rootView, btnInviteMembers, tabs,
          viewpager);
    }
    // Reached only after a break, so id holds the first lookup that failed. For example, if the
    // button and tabs are found but the pager is not, id is R.id.viewpager and the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
