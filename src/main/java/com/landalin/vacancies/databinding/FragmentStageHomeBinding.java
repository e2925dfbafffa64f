/*
 * Gives typed access to the views of the fragment_stage_home layout, a RelativeLayout root holding
 * a ViewPager, a TabLayout and a LinearLayout. Both inflate overloads end in bind, which looks up
 * each child by id and passes the results to the private constructor. An instance therefore exists
 * only when all three views were found. The fields are final and set once, so a binding stays tied
 * to the view tree it was built from; inflating again yields a new tree and a new binding.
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

public final class FragmentStageHomeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager pagerHomeStages;

  @NonNull
  public final TabLayout tabHome;

  @NonNull
  public final LinearLayout tabHomeLayout;

  private FragmentStageHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager pagerHomeStages, @NonNull TabLayout tabHome,
      @NonNull LinearLayout tabHomeLayout) {
    this.rootView = rootView;
    this.pagerHomeStages = pagerHomeStages;
    this.tabHome = tabHome;
    this.tabHomeLayout = tabHomeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStageHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStageHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params for the root, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_stage_home, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStageHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pager_home_stages;
      ViewPager pagerHomeStages = ViewBindings.findChildViewById(rootView, id);
      if (pagerHomeStages == null) {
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

      return new FragmentStageHomeBinding((RelativeLayout) rootView, pagerHomeStages, tabHome,
          tabHomeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
