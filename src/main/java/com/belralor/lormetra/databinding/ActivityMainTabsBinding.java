/*
 * Binds the main tabs screen from activity_main_tabs, with a FrameLayout root over an
 * AHBottomNavigation bar, a RelativeLayout, an inner FrameLayout and a ViewPager2. bind looks up
 * the four children in order and throws a NullPointerException naming the first missing id. Both
 * inflate overloads go through bind.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.belralor.lormetra.R;

public final class ActivityMainTabsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AHBottomNavigation bottomNavigation;

  @NonNull
  public final RelativeLayout layoutWaiting;

  /**
   * Found by a lookup under the root, so this is a separate view from the one getRoot returns,
   * even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ViewPager2 vpMain;

  private ActivityMainTabsBinding(@NonNull FrameLayout rootView,
      @NonNull AHBottomNavigation bottomNavigation, @NonNull RelativeLayout layoutWaiting,
      @NonNull FrameLayout rootLayout, @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.layoutWaiting = layoutWaiting;
    this.rootLayout = rootLayout;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here so the inflater returns the layout's root rather than the parent;
    // the parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_main_tabs, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTabsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block, keeping its id for the error below.
    int id;
    // Order matters only for the message: with both layoutWaiting and vpMain absent, the error
    // names layoutWaiting.
    missingId: {
      id = R.id.bottomNavigation;
      AHBottomNavigation bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.layoutWaiting;
      RelativeLayout layoutWaiting = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaiting == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.vpMain;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four lookups pass; another root class
      // throws ClassCastException.
      return new ActivityMainTabsBinding((FrameLayout) rootView, bottomNavigation, layoutWaiting,
          rootLayout, vpMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
