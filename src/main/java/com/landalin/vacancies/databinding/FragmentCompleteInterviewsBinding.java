/*
 * Gives typed access to the five child views of the fragment_complete_interviews layout. inflate
 * builds the tree from that layout and passes its root to bind, which finds each child by id in a
 * fixed order and then calls the private constructor. The root must be a RelativeLayout. A missing
 * child stops construction with an exception that names its id.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.Vac_NoInternetLayout;

public final class FragmentCompleteInterviewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Vac_NoInternetLayout noInternetLayout;

  @NonNull
  public final ProgressBar pbInterviewsLoading;

  @NonNull
  public final RecyclerView rcInterviewUpcoming;

  @NonNull
  public final SwipeRefreshLayout swipeInterview;

  @NonNull
  public final TextView tvNoRecords;

  /**
   * Private, so bind is the only source of instances, and all six references are set together.
   */
  private FragmentCompleteInterviewsBinding(@NonNull RelativeLayout rootView,
      @NonNull Vac_NoInternetLayout noInternetLayout, @NonNull ProgressBar pbInterviewsLoading,
      @NonNull RecyclerView rcInterviewUpcoming, @NonNull SwipeRefreshLayout swipeInterview,
      @NonNull TextView tvNoRecords) {
    this.rootView = rootView;
    this.noInternetLayout = noInternetLayout;
    this.pbInterviewsLoading = pbInterviewsLoading;
    this.rcInterviewUpcoming = rcInterviewUpcoming;
    this.swipeInterview = swipeInterview;
    this.tvNoRecords = tvNoRecords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteInterviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must place getRoot into its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteInterviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and attaching by hand still keeps the layout params from
    // parent. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_complete_interviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks stop at the first absent view. If pb_interviews_loading is missing,
   * rc_interview_upcoming and the later ids are never looked up, and the message names
   * pb_interviews_loading.
   */
  @NonNull
  public static FragmentCompleteInterviewsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; its id is then reported in the exception.
    int id;
    missingId: {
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

      id = R.id.rc_interview_upcoming;
      RecyclerView rcInterviewUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (rcInterviewUpcoming == null) {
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

      // The root is cast only here, after every child was found, so a root that is not a
      // RelativeLayout fails with ClassCastException at this point.
      return new FragmentCompleteInterviewsBinding((RelativeLayout) rootView, noInternetLayout,
          pbInterviewsLoading, rcInterviewUpcoming, swipeInterview, tvNoRecords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
