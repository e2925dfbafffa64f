/*
 * Binds the candidate search layout, whose root is a RelativeLayout, to typed fields for its nine
 * required children. Either inflate overload loads the layout and passes the root to bind. Bind
 * looks up each child by ID, stops at the first one absent with an exception naming it, and
 * otherwise builds the binding through the private constructor. All references are final and fixed
 * at bind time.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomSearchBar;
import ui.CustomViews.CustomTextview;

public final class FragmentSearchCandidateBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView ivTagFilter;

  @NonNull
  public final LinearLayout linearSearchHint;

  @NonNull
  public final LinearLayout lnResultLayout;

  @NonNull
  public final ProgressBar pbSearchLoad;

  @NonNull
  public final RecyclerView rcCandidates;

  @NonNull
  public final CustomSearchBar sbSearchBar;

  @NonNull
  public final CustomTextview tvCandidateCount;

  @NonNull
  public final CustomTextview tvVacancyName;

  private FragmentSearchCandidateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHint,
      @NonNull ImageView ivTagFilter, @NonNull LinearLayout linearSearchHint,
      @NonNull LinearLayout lnResultLayout, @NonNull ProgressBar pbSearchLoad,
      @NonNull RecyclerView rcCandidates, @NonNull CustomSearchBar sbSearchBar,
      @NonNull CustomTextview tvCandidateCount, @NonNull CustomTextview tvVacancyName) {
    this.rootView = rootView;
    this.ivHint = ivHint;
    this.ivTagFilter = ivTagFilter;
    this.linearSearchHint = linearSearchHint;
    this.lnResultLayout = lnResultLayout;
    this.pbSearchLoad = pbSearchLoad;
    this.rcCandidates = rcCandidates;
    this.sbSearchBar = sbSearchBar;
    this.tvCandidateCount = tvCandidateCount;
    this.tvVacancyName = tvVacancyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout
    // parameters for that container while returning the layout root itself; attaching follows only
    // if asked.
    View root = inflater.inflate(R.layout.fragment_search_candidate, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCandidateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried, skipping
    // the constructor call.
    missingId: {
      id = R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.iv_tag_filter;
      ImageView ivTagFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivTagFilter == null) {
        break missingId;
      }

      id = R.id.linear_search_hint;
      LinearLayout linearSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (linearSearchHint == null) {
        break missingId;
      }

      id = R.id.ln_result_layout;
      LinearLayout lnResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnResultLayout == null) {
        break missingId;
      }

      id = R.id.pb_search_load;
      ProgressBar pbSearchLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbSearchLoad == null) {
        break missingId;
      }

      id = R.id.rc_candidates;
      RecyclerView rcCandidates = ViewBindings.findChildViewById(rootView, id);
      if (rcCandidates == null) {
        break missingId;
      }

      // This ID is written in camel case, unlike the others here; the lookup depends on that exact
      // resource name existing in the layout.
      id = R.id.sbSearchBar;
      CustomSearchBar sbSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (sbSearchBar == null) {
        break missingId;
      }

      id = R.id.tv_candidate_count;
      CustomTextview tvCandidateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCandidateCount == null) {
        break missingId;
      }

      id = R.id.tv_vacancy_name;
      CustomTextview tvVacancyName = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancyName == null) {
        break missingId;
      }

      // Reached only if all nine lookups found their views; the cast requires the layout root to
      // be a RelativeLayout.
      return new FragmentSearchCandidateBinding((RelativeLayout) rootView, ivHint, ivTagFilter,
          linearSearchHint, lnResultLayout, pbSearchLoad, rcCandidates, sbSearchBar,
          tvCandidateCount, tvVacancyName);
    }
    // The numeric ID is turned back into its resource name so the message says which view the
    // layout lacks; for example, if rc_candidates is absent, the message names that ID and the
    // three lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
