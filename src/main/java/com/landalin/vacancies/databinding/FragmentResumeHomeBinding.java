/*
 * Binds the resume home screen's RelativeLayout root to its ViewPager, its TabLayout and the
 * LinearLayout that holds the tabs, exposing them as final fields. Both inflate overloads end in
 * bind, which looks up the three IDs in order and throws on the first missing one, so an instance
 * always holds all three views.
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

public final class FragmentResumeHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager pagerHomeResumes;

  @NonNull
  public final TabLayout tabHome;

  @NonNull
  public final LinearLayout tabHomeLayout;

  private FragmentResumeHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager pagerHomeResumes, @NonNull TabLayout tabHome,
      @NonNull LinearLayout tabHomeLayout) {
    this.rootView = rootView;
    this.pagerHomeResumes = pagerHomeResumes;
    this.tabHome = tabHome;
    this.tabHomeLayout = tabHomeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResumeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params; when attachToParent is
    // true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_resume_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResumeHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path when a required view is missing.
    int id;
    // The lookups run pager, then tab bar, then tab layout; if several are absent, the error names
    // the earliest one, since id holds the last ID tried.
    missingId: {
      id = R.id.pager_home_resumes;
      ViewPager pagerHomeResumes = ViewBindings.findChildViewById(rootView, id);
      if (pagerHomeResumes == null) {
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

      // The cast fails with ClassCastException unless the view given to bind is the layout's
      // RelativeLayout root.
      return new FragmentResumeHomeBinding((RelativeLayout) rootView, pagerHomeResumes, tabHome,
          tabHomeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
