/*
 * Binds the fragment_vacancy_suggested_candidate_holder layout to typed fields: a RelativeLayout
 * root holding a NonSwipeableViewPager, a TabLayout and a LinearLayout. inflate builds the tree
 * detached, attaches it to parent only on request, and always ends in bind. bind checks the three
 * children in field order. It builds the instance only when all three are found; otherwise it
 * throws with the first missing id.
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

import com.google.android.material.tabs.TabLayout;
import com.landalin.vacancies.R;

import ui.CustomViews.NonSwipeableViewPager;

public final class FragmentVacancySuggestedCandidateHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NonSwipeableViewPager pagerSuggestedCandidate;

  @NonNull
  public final TabLayout tabSuggestedCandidate;

  @NonNull
  public final LinearLayout tabSuggestedCandidateLayout;

  private FragmentVacancySuggestedCandidateHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull NonSwipeableViewPager pagerSuggestedCandidate,
      @NonNull TabLayout tabSuggestedCandidate,
      @NonNull LinearLayout tabSuggestedCandidateLayout) {
    this.rootView = rootView;
    this.pagerSuggestedCandidate = pagerSuggestedCandidate;
    this.tabSuggestedCandidate = tabSuggestedCandidate;
    this.tabSuggestedCandidateLayout = tabSuggestedCandidateLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout parameters, and nothing is
   * attached.
   */
  @NonNull
  public static FragmentVacancySuggestedCandidateHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancySuggestedCandidateHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching anything. Attaching is left to the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vacancy_suggested_candidate_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancySuggestedCandidateHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run pager, then tab strip, then LinearLayout. If the pager exists but the TabLayout
    // does not, id is R.id.tab_suggested_candidate at the break, and the LinearLayout is never
    // searched.
    missingId: {
      id = R.id.pager_suggested_candidate;
      NonSwipeableViewPager pagerSuggestedCandidate = ViewBindings.findChildViewById(rootView, id);
      if (pagerSuggestedCandidate == null) {
        break missingId;
      }

      id = R.id.tab_suggested_candidate;
      TabLayout tabSuggestedCandidate = ViewBindings.findChildViewById(rootView, id);
      if (tabSuggestedCandidate == null) {
        break missingId;
      }

      id = R.id.tab_suggested_candidate_layout;
      LinearLayout tabSuggestedCandidateLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabSuggestedCandidateLayout == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException rather
      // than the missing-view exception.
      return new FragmentVacancySuggestedCandidateHolderBinding((RelativeLayout) rootView,
          pagerSuggestedCandidate, tabSuggestedCandidate, tabSuggestedCandidateLayout);
    }
    // The name is resolved through the root's Resources, so the message shows the resource name
    // rather than the integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
