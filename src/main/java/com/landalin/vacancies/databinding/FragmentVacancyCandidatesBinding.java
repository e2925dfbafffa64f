/*
 * Connects the views of the vacancy candidates layout to typed, non-null fields so a screen can
 * use them without looking each one up itself. Callers get an instance in one of three ways:
 * either inflate overload creates the layout from its resource, or bind wraps a view tree that
 * already exists. Both inflate paths finish in bind, which finds every required child by id and
 * hands them all to the private constructor. If any child is missing, bind throws instead of
 * returning, so a binding object only exists when all of its views were found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.landalin.vacancies.R;

import ui.CustomViews.CustomSearchBar;
import ui.CustomViews.CustomTextview;

/**
 * Instances hold only final references, so they reflect the view tree as it was when bind ran;
 * views added or replaced later are not picked up.
 */
public final class FragmentVacancyCandidatesBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the same RelativeLayout that bind
   * was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is non-null once construction succeeds, because bind passes a view on only
   * after checking it against null.
   */
  @NonNull
  public final FloatingActionButton fabSuggestCandidate;

  @NonNull
  public final LinearLayout linearClosed;

  @NonNull
  public final LinearLayout linearPotintail;

  @NonNull
  public final LinearLayout linearSuggested;

  @NonNull
  public final LinearLayout linearSummery;

  @NonNull
  public final LinearLayout lnNoRecords;

  @NonNull
  public final LinearLayout lnResultLayout;

  @NonNull
  public final ProgressBar pbCandiatesLoading;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView rcVacancies;

  @NonNull
  public final CustomSearchBar sbCandidates;

  @NonNull
  public final SwipeRefreshLayout swipeCandidates;

  @NonNull
  public final CustomTextview tvCandidateLabel;

  @NonNull
  public final CustomTextview tvCloseCount;

  @NonNull
  public final CustomTextview tvCloseLable;

  @NonNull
  public final CustomTextview tvClosedCount;

  @NonNull
  public final CustomTextview tvHiredLable;

  @NonNull
  public final CustomTextview tvPotintailCount;

  @NonNull
  public final CustomTextview tvPotintailLable;

  @NonNull
  public final CustomTextview tvVacancyResultCount;

  @NonNull
  public final View viewHiredIndicator;

  @NonNull
  public final View viewPotintailIndicator;

  @NonNull
  public final View viewSuggestIndicator;

  /**
   * Private, so bind is the only way to build an instance; that keeps the all-views-present rule
   * in one place.
   */
  private FragmentVacancyCandidatesBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabSuggestCandidate, @NonNull LinearLayout linearClosed,
      @NonNull LinearLayout linearPotintail, @NonNull LinearLayout linearSuggested,
      @NonNull LinearLayout linearSummery, @NonNull LinearLayout lnNoRecords,
      @NonNull LinearLayout lnResultLayout, @NonNull ProgressBar pbCandiatesLoading,
      @NonNull ProgressBar pbLoadMore, @NonNull RecyclerView rcVacancies,
      @NonNull CustomSearchBar sbCandidates, @NonNull SwipeRefreshLayout swipeCandidates,
      @NonNull CustomTextview tvCandidateLabel, @NonNull CustomTextview tvCloseCount,
      @NonNull CustomTextview tvCloseLable, @NonNull CustomTextview tvClosedCount,
      @NonNull CustomTextview tvHiredLable, @NonNull CustomTextview tvPotintailCount,
      @NonNull CustomTextview tvPotintailLable, @NonNull CustomTextview tvVacancyResultCount,
      @NonNull View viewHiredIndicator, @NonNull View viewPotintailIndicator,
      @NonNull View viewSuggestIndicator) {
    this.rootView = rootView;
    this.fabSuggestCandidate = fabSuggestCandidate;
    this.linearClosed = linearClosed;
    this.linearPotintail = linearPotintail;
    this.linearSuggested = linearSuggested;
    this.linearSummery = linearSummery;
    this.lnNoRecords = lnNoRecords;
    this.lnResultLayout = lnResultLayout;
    this.pbCandiatesLoading = pbCandiatesLoading;
    this.pbLoadMore = pbLoadMore;
    this.rcVacancies = rcVacancies;
    this.sbCandidates = sbCandidates;
    this.swipeCandidates = swipeCandidates;
    this.tvCandidateLabel = tvCandidateLabel;
    this.tvCloseCount = tvCloseCount;
    this.tvCloseLable = tvCloseLable;
    this.tvClosedCount = tvClosedCount;
    this.tvHiredLable = tvHiredLable;
    this.tvPotintailCount = tvPotintailCount;
    this.tvPotintailLable = tvPotintailLable;
    this.tvVacancyResultCount = tvVacancyResultCount;
    this.viewHiredIndicator = viewHiredIndicator;
    this.viewPotintailIndicator = viewPotintailIndicator;
    this.viewSuggestIndicator = viewSuggestIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Declared as RelativeLayout rather than View, so callers can use layout-specific methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentVacancyCandidatesBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created with a null parent and is not attached, so layout params that would come
    // from a parent are not applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancyCandidatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater returns the parent, not the
    // new layout, when it attaches. Attaching by hand below keeps root pointing at the layout's
    // own RelativeLayout, which bind needs.
    View root = inflater.inflate(R.layout.fragment_vacancy_candidates, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    // Uses the same lookup path as callers that bind an existing view, so both routes fail the
    // same way on a missing id.
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyCandidatesBinding bind(@NonNull View rootView) {
    // "id" holds the view id being looked up, so a missing view can be reported by name.
    int id;
    // Labelled block used as a single failure exit. Each null lookup breaks here with id still
    // holding the id that failed, and control jumps to the error code after the block. The return
    // inside is reached only if all 23 lookups succeed.
    missingId: {
      // Lookups run in a fixed order and stop at the first absence, so the error names only the
      // earliest missing view, even when several are missing.
      id = R.id.fab_suggest_candidate;
      FloatingActionButton fabSuggestCandidate = ViewBindings.findChildViewById(rootView, id);
      if (fabSuggestCandidate == null) {
        break missingId;
      }

      id = R.id.linear_closed;
      LinearLayout linearClosed = ViewBindings.findChildViewById(rootView, id);
      if (linearClosed == null) {
        break missingId;
      }

      id = R.id.linear_potintail;
      LinearLayout linearPotintail = ViewBindings.findChildViewById(rootView, id);
      if (linearPotintail == null) {
        break missingId;
      }

      id = R.id.linear_suggested;
      LinearLayout linearSuggested = ViewBindings.findChildViewById(rootView, id);
      if (linearSuggested == null) {
        break missingId;
      }

      id = R.id.linear_summery;
      LinearLayout linearSummery = ViewBindings.findChildViewById(rootView, id);
      if (linearSummery == null) {
        break missingId;
      }

      id = R.id.ln_no_records;
      LinearLayout lnNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (lnNoRecords == null) {
        break missingId;
      }

      id = R.id.ln_result_layout;
      LinearLayout lnResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnResultLayout == null) {
        break missingId;
      }

      id = R.id.pb_candiates_loading;
      ProgressBar pbCandiatesLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbCandiatesLoading == null) {
        break missingId;
      }

      id = R.id.pb_load_more;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      // Found and checked like every other child. Setting up its adapter and layout manager is
      // left to whoever uses the binding.
      id = R.id.rc_vacancies;
      RecyclerView rcVacancies = ViewBindings.findChildViewById(rootView, id);
      if (rcVacancies == null) {
        break missingId;
      }

      id = R.id.sb_candidates;
      CustomSearchBar sbCandidates = ViewBindings.findChildViewById(rootView, id);
      if (sbCandidates == null) {
        break missingId;
      }

      id = R.id.swipe_candidates;
      // A missing refresh layout fails here just like a missing label would; each of these ids is
      // required, and none is treated as optional.
      SwipeRefreshLayout swipeCandidates = ViewBindings.findChildViewById(rootView, id);
      if (swipeCandidates == null) {
        break missingId;
      }

      id = R.id.tv_candidate_label;
      CustomTextview tvCandidateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCandidateLabel == null) {
        break missingId;
      }

      id = R.id.tv_close_count;
      CustomTextview tvCloseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseCount == null) {
        break missingId;
      }

      id = R.id.tv_close_lable;
      CustomTextview tvCloseLable = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseLable == null) {
        break missingId;
      }

      id = R.id.tv_closed_count;
      CustomTextview tvClosedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvClosedCount == null) {
        break missingId;
      }

      id = R.id.tv_hired_lable;
      CustomTextview tvHiredLable = ViewBindings.findChildViewById(rootView, id);
      if (tvHiredLable == null) {
        break missingId;
      }

      id = R.id.tv_potintail_count;
      CustomTextview tvPotintailCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPotintailCount == null) {
        break missingId;
      }

      id = R.id.tv_potintail_lable;
      CustomTextview tvPotintailLable = ViewBindings.findChildViewById(rootView, id);
      if (tvPotintailLable == null) {
        break missingId;
      }

      id = R.id.tv_vacancy_result_count;
      CustomTextview tvVacancyResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancyResultCount == null) {
        break missingId;
      }

      id = R.id.view_hired_indicator;
      View viewHiredIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewHiredIndicator == null) {
        break missingId;
      }

      id = R.id.view_potintail_indicator;
      View viewPotintailIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPotintailIndicator == null) {
        break missingId;
      }

      // Last lookup. Passing this check means every reference for the constructor below is
      // non-null.
      id = R.id.view_suggest_indicator;
      View viewSuggestIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewSuggestIndicator == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout. Any other root type passes all the child lookups
      // above and then fails on this cast with a ClassCastException, not with the missing-view
      // error.
      return new FragmentVacancyCandidatesBinding((RelativeLayout) rootView, fabSuggestCandidate,
          linearClosed, linearPotintail, linearSuggested, linearSummery, lnNoRecords,
          lnResultLayout, pbCandiatesLoading, pbLoadMore, rcVacancies, sbCandidates,
          swipeCandidates, tvCandidateLabel, tvCloseCount, tvCloseLable, tvClosedCount,
          tvHiredLable, tvPotintailCount, tvPotintailLable, tvVacancyResultCount,
          viewHiredIndicator, viewPotintailIndicator, viewSuggestIndicator);
    }
    // Reached only through a break, so id is the id that failed. getResourceName gives the full
    // package:type/entry form, so a missing tv_close_count is reported under its resource name
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once with a descriptive message instead of returning null or a partly filled
    // binding. A layout change that drops or renames one of these ids therefore shows up on the
    // first bind, not at some later use of the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
