/*
 * Gives typed access to the nine views of the fragment_upcoming_interviews layout, among them two
 * progress bars, a spinner, a swipe-refresh container and a CustomRecycleView. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks up each id in a fixed order
 * and constructs the binding only after every lookup returned a view. Any missing view ends bind
 * with an exception that names it, so callers never get a partly filled binding. The instance
 * keeps its fields fixed, tying it to one inflated tree.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import ui.CustomViews.Vac_NoInternetLayout;

public final class FragmentUpcomingInterviewsBinding implements ViewBinding {
  /**
   * Root of the tree; returned by getRoot with the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewInterview;

  @NonNull
  public final LinearLayout llSpinner;

  @NonNull
  public final Vac_NoInternetLayout noInternetLayout;

  /**
   * One of two separate progress bars, each found by its own id, pb_interviews_loading and
   * pb_loading_more.
   */
  @NonNull
  public final ProgressBar pbInterviewsLoading;

  @NonNull
  public final ProgressBar pbLoadingMore;

  @NonNull
  public final CustomRecycleView rcInterviewUpcoming;

  @NonNull
  public final Spinner spinnerInterviewViewBy;

  @NonNull
  public final SwipeRefreshLayout swipeInterview;

  @NonNull
  public final TextView tvNoRecords;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked for null.
   */
  private FragmentUpcomingInterviewsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewInterview, @NonNull LinearLayout llSpinner,
      @NonNull Vac_NoInternetLayout noInternetLayout, @NonNull ProgressBar pbInterviewsLoading,
      @NonNull ProgressBar pbLoadingMore, @NonNull CustomRecycleView rcInterviewUpcoming,
      @NonNull Spinner spinnerInterviewViewBy, @NonNull SwipeRefreshLayout swipeInterview,
      @NonNull TextView tvNoRecords) {
    this.rootView = rootView;
    this.cardViewInterview = cardViewInterview;
    this.llSpinner = llSpinner;
    this.noInternetLayout = noInternetLayout;
    this.pbInterviewsLoading = pbInterviewsLoading;
    this.pbLoadingMore = pbLoadingMore;
    this.rcInterviewUpcoming = rcInterviewUpcoming;
    this.spinnerInterviewViewBy = spinnerInterviewViewBy;
    this.swipeInterview = swipeInterview;
    this.tvNoRecords = tvNoRecords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static FragmentUpcomingInterviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingInterviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when a parent is given; attaching happens through addView and needs
    // that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_upcoming_interviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingInterviewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each miss breaks out with id naming that view; for example, if spinnerInterviewViewBy is
    // absent, the swipe_interview and tv_no_records lookups never run.
    missingId: {
      id = R.id.cardViewInterview;
      CardView cardViewInterview = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInterview == null) {
        break missingId;
      }

      id = R.id.ll_spinner;
      LinearLayout llSpinner = ViewBindings.findChildViewById(rootView, id);
      if (llSpinner == null) {
        break missingId;
      }

      id = R.id.no_internet_layout;
      Vac_NoInternetLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = R.id.pb_interviews_loading;
      ProgressBar pbInterviewsLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbInterviewsLoading == null) {
        break missingId;
      }

      id = R.id.pb_loading_more;
      ProgressBar pbLoadingMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingMore == null) {
        break missingId;
      }

      id = R.id.rc_interview_upcoming;
      // The generic lookup casts to the declared type, so a view with this id but another class
      // throws ClassCastException instead of reaching the missing-id path.
      CustomRecycleView rcInterviewUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (rcInterviewUpcoming == null) {
        break missingId;
      }

      id = R.id.spinnerInterviewViewBy;
      Spinner spinnerInterviewViewBy = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInterviewViewBy == null) {
        break missingId;
      }

      id = R.id.swipe_interview;
      SwipeRefreshLayout swipeInterview = ViewBindings.findChildViewById(rootView, id);
      if (swipeInterview == null) {
        break missingId;
      }

      id = R.id.tv_no_records;
      TextView tvNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecords == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with another root type throws here.
      return new FragmentUpcomingInterviewsBinding((RelativeLayout) rootView, cardViewInterview,
          llSpinner, noInternetLayout, pbInterviewsLoading, pbLoadingMore, rcInterviewUpcoming,
          spinnerInterviewViewBy, swipeInterview, tvNoRecords);
    }
    // getResourceName converts the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
