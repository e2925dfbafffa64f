/*
 * Gives typed access to the fragment_tasks layout: a CardView, a ViewPager, a Spinner and a
 * LinearLayout under a RelativeLayout root. Each inflate overload produces a root view and hands
 * it to bind. bind resolves the four ids in turn and builds the binding through the private
 * constructor only when none is missing. The layout shares the tab_home_layout id with
 * fragment_stage_home; lookups are scoped to the given root, so each binding finds its own copy.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.landalin.vacancies.R;

public final class FragmentTasksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ViewPager pagerHomeInterviews;

  @NonNull
  public final Spinner spinnerTasks;

  @NonNull
  public final LinearLayout tabHomeLayout;

  private FragmentTasksBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView2,
      @NonNull ViewPager pagerHomeInterviews, @NonNull Spinner spinnerTasks,
      @NonNull LinearLayout tabHomeLayout) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.pagerHomeInterviews = pagerHomeInterviews;
    this.spinnerTasks = spinnerTasks;
    this.tabHomeLayout = tabHomeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached in every case; attaching, if asked for, happens through addView, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTasksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still naming that view, skipping the remaining lookups
    // and the constructor.
    missingId: {
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.pager_home_interviews;
      ViewPager pagerHomeInterviews = ViewBindings.findChildViewById(rootView, id);
      if (pagerHomeInterviews == null) {
        break missingId;
      }

      id = R.id.spinnerTasks;
      Spinner spinnerTasks = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTasks == null) {
        break missingId;
      }

      id = R.id.tab_home_layout;
      LinearLayout tabHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeLayout == null) {
        break missingId;
      }

      // The cast assumes the root element is a RelativeLayout; any other root throws
      // ClassCastException here.
      return new FragmentTasksBinding((RelativeLayout) rootView, cardView2, pagerHomeInterviews,
          spinnerTasks, tabHomeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports only the first missing id by resource name; for example, a layout
    // without spinnerTasks names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
