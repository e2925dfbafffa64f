/*
 * Binds the applications screen layout, rooted at a RelativeLayout, to twelve typed child views,
 * among them two cards, two progress bars, a CustomRecycleView, a search bar, a spinner and a
 * swipe-to-refresh container. Either inflate overload builds the view tree and passes it to bind.
 * bind resolves every child by id in declaration order and stops at the first missing one,
 * throwing with that id's resource name. Only a fully resolved set reaches the private
 * constructor, so every public field is non-null for the binding's lifetime.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomRecycleView;
import ui.CustomViews.CustomSearchBar;

public final class FragmentJobSeekerApplicationsBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. bind casts the given view to RelativeLayout only after
   * all lookups succeed, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardApplicationsType;

  @NonNull
  public final CardView cardViewNoRecords;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llApplicationStatus;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbLoadingMore;

  @NonNull
  public final CustomRecycleView rcApplications;

  @NonNull
  public final CustomSearchBar searchBar;

  @NonNull
  public final Spinner spinnerApplicationTypes;

  @NonNull
  public final SwipeRefreshLayout swipeApplications;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvNoRecord;

  /**
   * The constructor is private, so instances come only from bind, which guarantees each argument
   * was found; the constructor stores references and does no checks.
   */
  private FragmentJobSeekerApplicationsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardApplicationsType, @NonNull CardView cardViewNoRecords,
      @NonNull ImageView ivSort, @NonNull LinearLayout llApplicationStatus,
      @NonNull ProgressBar pbLoading, @NonNull ProgressBar pbLoadingMore,
      @NonNull CustomRecycleView rcApplications, @NonNull CustomSearchBar searchBar,
      @NonNull Spinner spinnerApplicationTypes, @NonNull SwipeRefreshLayout swipeApplications,
      @NonNull TextView tvBadge, @NonNull TextView tvNoRecord) {
    this.rootView = rootView;
    this.cardApplicationsType = cardApplicationsType;
    this.cardViewNoRecords = cardViewNoRecords;
    this.ivSort = ivSort;
    this.llApplicationStatus = llApplicationStatus;
    this.pbLoading = pbLoading;
    this.pbLoadingMore = pbLoadingMore;
    this.rcApplications = rcApplications;
    this.searchBar = searchBar;
    this.spinnerApplicationTypes = spinnerApplicationTypes;
    this.swipeApplications = swipeApplications;
    this.tvBadge = tvBadge;
    this.tvNoRecord = tvNoRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobSeekerApplicationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobSeekerApplicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Adding to it happens after inflation, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_job_seeker_applications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobSeekerApplicationsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    // With twelve lookups, the first null breaks out at once and later ids are not checked. The
    // error therefore reports one missing view even if several are absent.
    missingId: {
      id = R.id.card_applications_type;
      CardView cardApplicationsType = ViewBindings.findChildViewById(rootView, id);
      if (cardApplicationsType == null) {
        break missingId;
      }

      id = R.id.card_view_no_records;
      CardView cardViewNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNoRecords == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ll_application_status;
      LinearLayout llApplicationStatus = ViewBindings.findChildViewById(rootView, id);
      if (llApplicationStatus == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pb_loading_more;
      ProgressBar pbLoadingMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingMore == null) {
        break missingId;
      }

      id = R.id.rc_applications;
      CustomRecycleView rcApplications = ViewBindings.findChildViewById(rootView, id);
      if (rcApplications == null) {
        break missingId;
      }

      id = R.id.searchBar;
      CustomSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.spinner_application_types;
      Spinner spinnerApplicationTypes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerApplicationTypes == null) {
        break missingId;
      }

      // Like every lookup here, this one searches beneath the root, so the root itself cannot
      // satisfy the id.
      id = R.id.swipe_applications;
      SwipeRefreshLayout swipeApplications = ViewBindings.findChildViewById(rootView, id);
      if (swipeApplications == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_no_record;
      TextView tvNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecord == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all twelve children were found. A root of
      // another type throws ClassCastException here instead of the missing-view error.
      return new FragmentJobSeekerApplicationsBinding((RelativeLayout) rootView,
          cardApplicationsType, cardViewNoRecords, ivSort, llApplicationStatus, pbLoading,
          pbLoadingMore, rcApplications, searchBar, spinnerApplicationTypes, swipeApplications,
          tvBadge, tvNoRecord);
    }
    // getResourceName maps the int id back to its package-qualified name; for example, a missing
    // R.id.tv_badge yields a message ending in id/tv_badge. The exception type is
    // NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
