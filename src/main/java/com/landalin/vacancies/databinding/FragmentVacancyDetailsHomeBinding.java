/*
 * Binds the fragment_vacancy_details_home layout, whose root is a LinearLayout, to a TabLayout, a
 * ViewPager and three TabItem references. inflate inflates the layout and hands its root to bind.
 * bind requires all five ids, and the first one not found makes it throw a NullPointerException
 * naming that id. The root cast happens only after every lookup succeeds.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.landalin.vacancies.R;

public final class FragmentVacancyDetailsHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the three TabItem fields must resolve through findChildViewById like any other view,
   * or bind throws.
   */
  @NonNull
  public final TabItem tabInterviews;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabItem tabSubmission;

  @NonNull
  public final TabItem tabVacancyDetails;

  @NonNull
  public final ViewPager viewPager;

  private FragmentVacancyDetailsHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TabItem tabInterviews, @NonNull TabLayout tabLayout,
      @NonNull TabItem tabSubmission, @NonNull TabItem tabVacancyDetails,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabInterviews = tabInterviews;
    this.tabLayout = tabLayout;
    this.tabSubmission = tabSubmission;
    this.tabVacancyDetails = tabVacancyDetails;
    this.viewPager = viewPager;
  }

  /**
   * Returns the LinearLayout root, unlike the other two bindings, whose roots are RelativeLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacancyDetailsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The view is added after inflation and
   * before bind, so a failed bind leaves it attached.
   */
  @NonNull
  public static FragmentVacancyDetailsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vacancy_details_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyDetailsHomeBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check exits this block with id still set to the failed lookup. For
    // instance, if tab_submission is absent, id equals R.id.tab_submission, and that name appears
    // in the message.
    missingId: {
      id = R.id.tab_interviews;
      TabItem tabInterviews = ViewBindings.findChildViewById(rootView, id);
      if (tabInterviews == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_submission;
      TabItem tabSubmission = ViewBindings.findChildViewById(rootView, id);
      if (tabSubmission == null) {
        break missingId;
      }

      id = R.id.tab_vacancy_details;
      TabItem tabVacancyDetails = ViewBindings.findChildViewById(rootView, id);
      if (tabVacancyDetails == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of another type throws ClassCastException here rather than
      // the missing-view exception.
      return new FragmentVacancyDetailsHomeBinding((LinearLayout) rootView, tabInterviews, tabLayout,
          tabSubmission, tabVacancyDetails, viewPager);
    }
    // Reached only through a break, so id is always one of the five required ids assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
