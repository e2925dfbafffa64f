/*
 * Binds the views of the score-card key-results screen to typed fields, so callers can reach them
 * without repeated lookups. inflate builds the view tree from
 * R.layout.activity_score_card_key_results, may add it to a parent, and passes the root to bind.
 * bind looks up each required id in a fixed order. It either builds the immutable holder or throws
 * at the first id it cannot find. The empty-state and search areas are held as nested bindings
 * rather than raw views, and rootLayout is the root itself.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityScoreCardKeyResultsBinding implements ViewBinding {
  /**
   * Backs getRoot. It and rootLayout hold the same FrameLayout, because bind passes the one cast
   * root into both constructor slots.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout ablHeader;

  @NonNull
  public final ImageView addBoardButton;

  @NonNull
  public final ImageView addJobButton;

  /**
   * Nested binding built from the view found under R.id.empty_view; the inner views of that
   * include are reached through it.
   */
  @NonNull
  public final GeneralEmptyLayoutBinding emptyView;

  @NonNull
  public final LinearLayout jobOptionsContainer;

  @NonNull
  public final LinearLayout linkProject;

  /**
   * Nested binding over the search include found under R.id.llSearchView, not the raw view.
   */
  @NonNull
  public final LayoutSearchScoreCardKeyResultsBinding llSearchView;

  @NonNull
  public final LinearLayout newJob;

  @NonNull
  public final TextView newJobTitle;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerViewFollowing;

  @NonNull
  public final TextView resultsValueTextView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  /**
   * Private, so instances come only from bind, which reaches this call only after every argument
   * was found.
   */
  private ActivityScoreCardKeyResultsBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout ablHeader, @NonNull ImageView addBoardButton,
      @NonNull ImageView addJobButton, @NonNull GeneralEmptyLayoutBinding emptyView,
      @NonNull LinearLayout jobOptionsContainer, @NonNull LinearLayout linkProject,
      @NonNull LayoutSearchScoreCardKeyResultsBinding llSearchView, @NonNull LinearLayout newJob,
      @NonNull TextView newJobTitle, @NonNull ProgressBar pbLoadMore,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerViewFollowing,
      @NonNull TextView resultsValueTextView, @NonNull FrameLayout rootLayout,
      @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.ablHeader = ablHeader;
    this.addBoardButton = addBoardButton;
    this.addJobButton = addJobButton;
    this.emptyView = emptyView;
    this.jobOptionsContainer = jobOptionsContainer;
    this.linkProject = linkProject;
    this.llSearchView = llSearchView;
    this.newJob = newJob;
    this.newJobTitle = newJobTitle;
    this.pbLoadMore = pbLoadMore;
    this.progressbar = progressbar;
    this.recyclerViewFollowing = recyclerViewFollowing;
    this.resultsValueTextView = resultsValueTextView;
    this.rootLayout = rootLayout;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreCardKeyResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to resolve
    // against until the caller attaches getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreCardKeyResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachment is done by hand. This keeps the
    // returned view the inflated root and not the parent. attachToParent true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_score_card_key_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreCardKeyResultsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id it was
    // searching for. Success returns from inside the block, so the code after it runs only on a
    // failure.
    missingId: {
      id = R.id.ablHeader;
      AppBarLayout ablHeader = ViewBindings.findChildViewById(rootView, id);
      if (ablHeader == null) {
        break missingId;
      }

      id = R.id.add_board_button;
      ImageView addBoardButton = ViewBindings.findChildViewById(rootView, id);
      if (addBoardButton == null) {
        break missingId;
      }

      id = R.id.add_job_button;
      ImageView addJobButton = ViewBindings.findChildViewById(rootView, id);
      if (addJobButton == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Fetched as a plain View, because checking the include's own children is left to
      // GeneralEmptyLayoutBinding.bind.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      GeneralEmptyLayoutBinding binding_emptyView = GeneralEmptyLayoutBinding.bind(emptyView);

      id = R.id.job_options_container;
      LinearLayout jobOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (jobOptionsContainer == null) {
        break missingId;
      }

      id = R.id.link_project;
      LinearLayout linkProject = ViewBindings.findChildViewById(rootView, id);
      if (linkProject == null) {
        break missingId;
      }

      id = R.id.llSearchView;
      // Also fetched as a plain View and then wrapped, so llSearchView exposes the search
      // include's inner views.
      View llSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llSearchView == null) {
        break missingId;
      }
      LayoutSearchScoreCardKeyResultsBinding binding_llSearchView = LayoutSearchScoreCardKeyResultsBinding.bind(llSearchView);

      id = R.id.new_job;
      LinearLayout newJob = ViewBindings.findChildViewById(rootView, id);
      if (newJob == null) {
        break missingId;
      }

      id = R.id.new_job_title;
      TextView newJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (newJobTitle == null) {
        break missingId;
      }

      id = R.id.pbLoadMore;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recycler_view_following;
      RecyclerView recyclerViewFollowing = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFollowing == null) {
        break missingId;
      }

      id = R.id.results_value_text_view;
      TextView resultsValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultsValueTextView == null) {
        break missingId;
      }

      // A cast rather than a lookup, and id is not changed. A root that is not a FrameLayout
      // raises ClassCastException here, before the swipeRefreshView check, and not through the
      // missing-view path.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // Reached only when all 14 lookups succeeded. The same root object is passed twice, as
      // rootView and as rootLayout.
      return new ActivityScoreCardKeyResultsBinding((FrameLayout) rootView, ablHeader,
          addBoardButton, addJobButton, binding_emptyView, jobOptionsContainer, linkProject,
          binding_llSearchView, newJob, newJobTitle, pbLoadMore, progressbar, recyclerViewFollowing,
          resultsValueTextView, rootLayout, swipeRefreshView);
    }
    // Reached only through a break. The resource name, such as
    // "com.lormetra.indicators:id/ablHeader", identifies the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means no holder with a null field is ever returned. Lookups after the failing one
    // are not attempted. For example, if link_project is absent, ablHeader through
    // job_options_container were found and the rest are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
