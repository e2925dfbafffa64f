/*
 * Binds the fragment_agency_vacancy_candidates layout to typed references for twenty-nine of its
 * views. These range from layout containers and progress bars to a list, a spinner, a refresh
 * container, a floating button and several of the app's custom views. Either inflate overload
 * builds the view tree and hands its root to bind, which fetches each required view by id in a
 * fixed order and stops at the first absent one. Only when all lookups succeed does the private
 * constructor store them, so a binding never carries a null field; otherwise the caller gets an
 * exception naming the missing id.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.landalin.vacancies.R;

import ui.CustomViews.CustomSearchBar;
import ui.CustomViews.CustomTextview;
import ui.CustomViews.Vac_NoInternetLayout;

/**
 * @noinspection ALL
 */
public final class FragmentAgencyVacancyCandidatesBinding implements ViewBinding {
  /**
   * The RelativeLayout root of the tree; getRoot returns this, and bind produces it by casting the
   * view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once from bind. The layout must contain a view with this id and a compatible type, or bind
   * fails before any binding exists.
   */
  @NonNull
  public final LinearLayout applicationStatusLayout;

  @NonNull
  public final CardView cardApplicationsType;

  @NonNull
  public final CardView cardNoRecords;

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
  public final LinearLayout lnResultLayout;

  /**
   * Typed as a custom view, so the view with id no_internet_layout must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final Vac_NoInternetLayout noInternetLayout;

  @NonNull
  public final ProgressBar pbCandiatesLoading;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView rcVacancies;

  @NonNull
  public final CustomSearchBar sbCandidates;

  @NonNull
  public final Spinner spinnerApplicationTypes;

  /**
   * The refresh container is found by id like the rest. Lookups search the whole tree below the
   * root, so it need not be a direct child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeCandidates;

  @NonNull
  public final LinearLayout totalCountLayout;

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
  public final CustomTextview tvNoRecords;

  @NonNull
  public final CustomTextview tvPotintailCount;

  @NonNull
  public final CustomTextview tvPotintailLable;

  @NonNull
  public final CustomTextview tvVacancyResultCount;

  /**
   * Declared as plain View, so any widget carrying this id satisfies the lookup with no narrower
   * type requirement.
   */
  @NonNull
  public final View viewHiredIndicator;

  @NonNull
  public final View viewPotintailIndicator;

  @NonNull
  public final View viewSuggestIndicator;

  /**
   * Only bind calls this, after confirming all twenty-nine views, so the non-null annotations on
   * the parameters hold.
   */
  private FragmentAgencyVacancyCandidatesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout applicationStatusLayout, @NonNull CardView cardApplicationsType,
      @NonNull CardView cardNoRecords, @NonNull FloatingActionButton fabSuggestCandidate,
      @NonNull LinearLayout linearClosed, @NonNull LinearLayout linearPotintail,
      @NonNull LinearLayout linearSuggested, @NonNull LinearLayout linearSummery,
      @NonNull LinearLayout lnResultLayout, @NonNull Vac_NoInternetLayout noInternetLayout,
      @NonNull ProgressBar pbCandiatesLoading, @NonNull ProgressBar pbLoadMore,
      @NonNull RecyclerView rcVacancies, @NonNull CustomSearchBar sbCandidates,
      @NonNull Spinner spinnerApplicationTypes, @NonNull SwipeRefreshLayout swipeCandidates,
      @NonNull LinearLayout totalCountLayout, @NonNull CustomTextview tvCandidateLabel,
      @NonNull CustomTextview tvCloseCount, @NonNull CustomTextview tvCloseLable,
      @NonNull CustomTextview tvClosedCount, @NonNull CustomTextview tvHiredLable,
      @NonNull CustomTextview tvNoRecords, @NonNull CustomTextview tvPotintailCount,
      @NonNull CustomTextview tvPotintailLable, @NonNull CustomTextview tvVacancyResultCount,
      @NonNull View viewHiredIndicator, @NonNull View viewPotintailIndicator,
      @NonNull View viewSuggestIndicator) {
    this.rootView = rootView;
    this.applicationStatusLayout = applicationStatusLayout;
    this.cardApplicationsType = cardApplicationsType;
    this.cardNoRecords = cardNoRecords;
    this.fabSuggestCandidate = fabSuggestCandidate;
    this.linearClosed = linearClosed;
    this.linearPotintail = linearPotintail;
    this.linearSuggested = linearSuggested;
    this.linearSummery = linearSummery;
    this.lnResultLayout = lnResultLayout;
    this.noInternetLayout = noInternetLayout;
    this.pbCandiatesLoading = pbCandiatesLoading;
    this.pbLoadMore = pbLoadMore;
    this.rcVacancies = rcVacancies;
    this.sbCandidates = sbCandidates;
    this.spinnerApplicationTypes = spinnerApplicationTypes;
    this.swipeCandidates = swipeCandidates;
    this.totalCountLayout = totalCountLayout;
    this.tvCandidateLabel = tvCandidateLabel;
    this.tvCloseCount = tvCloseCount;
    this.tvCloseLable = tvCloseLable;
    this.tvClosedCount = tvClosedCount;
    this.tvHiredLable = tvHiredLable;
    this.tvNoRecords = tvNoRecords;
    this.tvPotintailCount = tvPotintailCount;
    this.tvPotintailLable = tvPotintailLable;
    this.tvVacancyResultCount = tvVacancyResultCount;
    this.viewHiredIndicator = viewHiredIndicator;
    this.viewPotintailIndicator = viewPotintailIndicator;
    this.viewSuggestIndicator = viewSuggestIndicator;
  }

  /**
   * Returns the root stored at construction; it is the same view that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is neither given container layout params nor
   * attached.
   */
  @NonNull
  public static FragmentAgencyVacancyCandidatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgencyVacancyCandidatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. The parent only supplies layout params, and the
    // explicit addView below attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_agency_vacancy_candidates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup throws while the root may already be in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAgencyVacancyCandidatesBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so that, on a break, the code past the block can name
    // the failing view.
    int id;
    // Labelled block used as an early exit: any null lookup breaks to the error path, and only a
    // full pass reaches the return inside.
    missingId: {
      id = R.id.application_status_layout;
      // Looks beneath rootView for the id and returns null when nothing matches, which the check
      // below turns into a break.
      LinearLayout applicationStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (applicationStatusLayout == null) {
        break missingId;
      }

      id = R.id.card_applications_type;
      CardView cardApplicationsType = ViewBindings.findChildViewById(rootView, id);
      if (cardApplicationsType == null) {
        break missingId;
      }

      id = R.id.cardNoRecords;
      CardView cardNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (cardNoRecords == null) {
        break missingId;
      }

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

      id = R.id.ln_result_layout;
      LinearLayout lnResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnResultLayout == null) {
        break missingId;
      }

      // The no-internet view is checked like the rest, so a layout variant without it cannot be
      // bound by this class.
      id = R.id.no_internet_layout;
      Vac_NoInternetLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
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

      // Lookup order follows the field order. If both rc_vacancies and sb_candidates are missing,
      // only rc_vacancies is reported, since the block exits at the first null.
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

      id = R.id.spinner_application_types;
      Spinner spinnerApplicationTypes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerApplicationTypes == null) {
        break missingId;
      }

      id = R.id.swipe_candidates;
      SwipeRefreshLayout swipeCandidates = ViewBindings.findChildViewById(rootView, id);
      if (swipeCandidates == null) {
        break missingId;
      }

      id = R.id.total_count_layout;
      LinearLayout totalCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalCountLayout == null) {
        break missingId;
      }

      // The nine custom text views that follow share one type, so any one of them missing or of
      // another class stops the binding at that point.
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

      id = R.id.tv_no_records;
      CustomTextview tvNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecords == null) {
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

      // The three indicator views use the View type, so any view with these ids is accepted.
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

      id = R.id.view_suggest_indicator;
      View viewSuggestIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewSuggestIndicator == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws a ClassCastException if the root passed to bind is
      // another type, even though every child was found.
      return new FragmentAgencyVacancyCandidatesBinding((RelativeLayout) rootView,
          applicationStatusLayout, cardApplicationsType, cardNoRecords, fabSuggestCandidate,
          linearClosed, linearPotintail, linearSuggested, linearSummery, lnResultLayout,
          noInternetLayout, pbCandiatesLoading, pbLoadMore, rcVacancies, sbCandidates,
          spinnerApplicationTypes, swipeCandidates, totalCountLayout, tvCandidateLabel,
          tvCloseCount, tvCloseLable, tvClosedCount, tvHiredLable, tvNoRecords, tvPotintailCount,
          tvPotintailLable, tvVacancyResultCount, viewHiredIndicator, viewPotintailIndicator,
          viewSuggestIndicator);
    }
    // Example: with view_hired_indicator absent, id still equals R.id.view_hired_indicator here.
    // getResourceName then yields a full name of the form package:id/view_hired_indicator for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as a NullPointerException carrying the resource name, rather than leaving
    // any field null for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
