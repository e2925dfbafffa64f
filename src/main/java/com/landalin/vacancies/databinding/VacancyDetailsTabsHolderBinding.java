/*
 * Gives typed access to the four views of the vacancy_details_tabs_holder layout under a
 * RelativeLayout root: a NoSwipePager, a ProgressBar, a LinearLayout and a TabLayout. The inflate
 * overloads build the view tree and hand its root to bind, which looks up each view by id and
 * wraps them together, throwing if any is absent.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.landalin.vacancies.R;

import ui.CustomViews.NoSwipePager;

public final class VacancyDetailsTabsHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoSwipePager pagerVacancyDetails;

  @NonNull
  public final ProgressBar pbLoadCounts;

  @NonNull
  public final LinearLayout tabHomeLayout;

  @NonNull
  public final TabLayout tabVacancyDetails;

  private VacancyDetailsTabsHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull NoSwipePager pagerVacancyDetails, @NonNull ProgressBar pbLoadCounts,
      @NonNull LinearLayout tabHomeLayout, @NonNull TabLayout tabVacancyDetails) {
    this.rootView = rootView;
    this.pagerVacancyDetails = pagerVacancyDetails;
    this.pbLoadCounts = pbLoadCounts;
    this.tabHomeLayout = tabHomeLayout;
    this.tabVacancyDetails = tabVacancyDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VacancyDetailsTabsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws; the inflater is called
   * with attach set to false so it can take layout params from parent without adding the view
   * itself.
   */
  @NonNull
  public static VacancyDetailsTabsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vacancy_details_tabs_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VacancyDetailsTabsHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Lookups run in field order and id is reassigned before each one, so after a break it holds
    // the id that failed; the views found so far are scoped to this block and dropped on that
    // path.
    missingId: {
      id = R.id.pager_vacancy_details;
      NoSwipePager pagerVacancyDetails = ViewBindings.findChildViewById(rootView, id);
      if (pagerVacancyDetails == null) {
        break missingId;
      }

      id = R.id.pb_load_counts;
      ProgressBar pbLoadCounts = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadCounts == null) {
        break missingId;
      }

      id = R.id.tab_home_layout;
      LinearLayout tabHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeLayout == null) {
        break missingId;
      }

      id = R.id.tab_vacancy_details;
      TabLayout tabVacancyDetails = ViewBindings.findChildViewById(rootView, id);
      if (tabVacancyDetails == null) {
        break missingId;
      }

      // Reached only once all four children were found; the cast throws ClassCastException if the
      // root passed in is not a RelativeLayout.
      return new VacancyDetailsTabsHolderBinding((RelativeLayout) rootView, pagerVacancyDetails,
          pbLoadCounts, tabHomeLayout, tabVacancyDetails);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
