/*
 * Binds the fragment_vacancy_suggested_candidates layout to typed fields: ten required views under
 * a RelativeLayout root. They include a FloatingActionButton, a SwipeRefreshLayout, a
 * RecyclerView, a ProgressBar and several CustomTextview and Vac_NoInternetLayout views. inflate
 * builds the tree detached, attaches it when asked, and passes it to bind. bind looks up each
 * child in field order and returns a fully populated instance, or throws naming the first id it
 * could not find. The instance holds only view references, each set once in the private
 * constructor.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;
import ui.CustomViews.Vac_NoInternetLayout;

public final class FragmentVacancySuggestedCandidatesBinding implements ViewBinding {
  /**
   * Returned by getRoot with the concrete RelativeLayout type, so callers can use layout-specific
   * methods without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabSuggestCandidate;

  @NonNull
  public final ImageView ivTagFilter;

  @NonNull
  public final LinearLayout lnResultLayout;

  @NonNull
  public final Vac_NoInternetLayout noInternetLayout;

  @NonNull
  public final ProgressBar pbCandiatesLoading;

  @NonNull
  public final RecyclerView rcVacancies;

  @NonNull
  public final SwipeRefreshLayout swipeCandidates;

  @NonNull
  public final TextView tvNoRecords;

  @NonNull
  public final CustomTextview tvVacancyName;

  @NonNull
  public final CustomTextview tvVacancyResultCount;

  /**
   * Private and called only from bind after all ten null checks pass, so no field can be null on a
   * constructed instance.
   */
  private FragmentVacancySuggestedCandidatesBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabSuggestCandidate, @NonNull ImageView ivTagFilter,
      @NonNull LinearLayout lnResultLayout, @NonNull Vac_NoInternetLayout noInternetLayout,
      @NonNull ProgressBar pbCandiatesLoading, @NonNull RecyclerView rcVacancies,
      @NonNull SwipeRefreshLayout swipeCandidates, @NonNull TextView tvNoRecords,
      @NonNull CustomTextview tvVacancyName, @NonNull CustomTextview tvVacancyResultCount) {
    this.rootView = rootView;
    this.fabSuggestCandidate = fabSuggestCandidate;
    this.ivTagFilter = ivTagFilter;
    this.lnResultLayout = lnResultLayout;
    this.noInternetLayout = noInternetLayout;
    this.pbCandiatesLoading = pbCandiatesLoading;
    this.rcVacancies = rcVacancies;
    this.swipeCandidates = swipeCandidates;
    this.tvNoRecords = tvNoRecords;
    this.tvVacancyName = tvVacancyName;
    this.tvVacancyResultCount = tvVacancyResultCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent for layout parameters and
   * stays detached.
   */
  @NonNull
  public static FragmentVacancySuggestedCandidatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancySuggestedCandidatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens only through the explicit addView
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vacancy_suggested_candidates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws after the tree has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVacancySuggestedCandidatesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if fab_suggest_candidate, iv_tag_filter and ln_result_layout exist but
    // no_internet_layout does not, the fourth break fires with id equal to
    // R.id.no_internet_layout. The remaining six lookups are skipped.
    missingId: {
      id = R.id.fab_suggest_candidate;
      FloatingActionButton fabSuggestCandidate = ViewBindings.findChildViewById(rootView, id);
      if (fabSuggestCandidate == null) {
        break missingId;
      }

      id = R.id.iv_tag_filter;
      ImageView ivTagFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivTagFilter == null) {
        break missingId;
      }

      id = R.id.ln_result_layout;
      LinearLayout lnResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnResultLayout == null) {
        break missingId;
      }

      id = R.id.no_internet_layout;
      // findChildViewById is generic, so a view of another type under this id is not treated as
      // missing. It fails with ClassCastException at this assignment instead of reaching the
      // exception below.
      Vac_NoInternetLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = R.id.pb_candiates_loading;
      ProgressBar pbCandiatesLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbCandiatesLoading == null) {
        break missingId;
      }

      id = R.id.rc_vacancies;
      RecyclerView rcVacancies = ViewBindings.findChildViewById(rootView, id);
      if (rcVacancies == null) {
        break missingId;
      }

      id = R.id.swipe_candidates;
      SwipeRefreshLayout swipeCandidates = ViewBindings.findChildViewById(rootView, id);
      if (swipeCandidates == null) {
        break missingId;
      }

      id = R.id.tv_no_records;
      TextView tvNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecords == null) {
        break missingId;
      }

      id = R.id.tv_vacancy_name;
      CustomTextview tvVacancyName = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancyName == null) {
        break missingId;
      }

      id = R.id.tv_vacancy_result_count;
      CustomTextview tvVacancyResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancyResultCount == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentVacancySuggestedCandidatesBinding((RelativeLayout) rootView,
          fabSuggestCandidate, ivTagFilter, lnResultLayout, noInternetLayout, pbCandiatesLoading,
          rcVacancies, swipeCandidates, tvNoRecords, tvVacancyName, tvVacancyResultCount);
    }
    // Converts the id of the first failed lookup into its resource name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
