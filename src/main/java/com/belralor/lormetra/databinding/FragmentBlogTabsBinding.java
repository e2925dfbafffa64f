/*
 * Binds the fragment_blog_tabs layout, which holds a TabLayout and a ViewPager. bind takes the
 * root LinearLayout as llParent, then looks up lltabs, tabs and viewpager in that order. It throws
 * with the resource name of the first missing id.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belralor.lormetra.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentBlogTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; no lookup is made for it.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout lltabs;

  /**
   * Stored independently of viewpager; any link between tabs and pages is made by the caller.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  private FragmentBlogTabsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent,
      @NonNull LinearLayout lltabs, @NonNull TabLayout tabs, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.lltabs = lltabs;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlogTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached explicitly below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_blog_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast cannot break, so id is always assigned by the time any break runs. A root that
      // is not a LinearLayout fails here with ClassCastException.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.lltabs;
      LinearLayout lltabs = ViewBindings.findChildViewById(rootView, id);
      if (lltabs == null) {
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

      // Only reached when all three lookups succeeded.
      return new FragmentBlogTabsBinding((LinearLayout) rootView, llParent, lltabs, tabs, viewpager);
    }
    // Names the missing view, for example id/viewpager when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
