/*
 * Holds typed references to the views of the fragment_agencies_home layout: a RelativeLayout root
 * with a ViewPager, a TabLayout and a LinearLayout inside it. Callers either call inflate, which
 * builds the view tree and hands its root to bind, or call bind on a root they inflated
 * themselves. bind finds each required child by id and, if one is absent, throws with that id's
 * resource name.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.landalin.vacancies.R;

public final class FragmentAgenciesHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager pagerHomeAgencies;

  @NonNull
  public final TabLayout tabHome;

  @NonNull
  public final LinearLayout tabHomeLayout;

  private FragmentAgenciesHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager pagerHomeAgencies, @NonNull TabLayout tabHome,
      @NonNull LinearLayout tabHomeLayout) {
    this.rootView = rootView;
    this.pagerHomeAgencies = pagerHomeAgencies;
    this.tabHome = tabHome;
    this.tabHomeLayout = tabHomeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgenciesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root element's layout_* attributes are not resolved against any
    // container, and nothing is attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgenciesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so a non-null parent only supplies
    // layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_agencies_home, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException,
      // so callers passing true must also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgenciesHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id and is reported below.
    int id;
    missingId: {
      id = R.id.pager_home_agencies;
      ViewPager pagerHomeAgencies = ViewBindings.findChildViewById(rootView, id);
      if (pagerHomeAgencies == null) {
        break missingId;
      }

      id = R.id.tab_home;
      TabLayout tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_home_layout;
      LinearLayout tabHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here, after all three children were found.
      return new FragmentAgenciesHomeBinding((RelativeLayout) rootView, pagerHomeAgencies, tabHome,
          tabHomeLayout);
    }
    // Reached only through a break, so id holds the first id in lookup order that was not found;
    // getResourceName turns it into a "package:type/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
