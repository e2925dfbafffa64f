/*
 * Gives typed access to the views of the owned and assigned task layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate the layout resource and pass the result to bind.
 * bind resolves eight child views by ID in declaration order and throws a NullPointerException
 * naming the first ID it cannot find. On success the private constructor stores the root and every
 * child in final fields, so a binding never holds a partial set of views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class FragmentOwnedAssignedTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewInterview;

  @NonNull
  public final LinearLayout llSpinner;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbLoadingMore;

  @NonNull
  public final RecyclerView rcTasks;

  @NonNull
  public final Spinner spinnerTasks;

  @NonNull
  public final SwipeRefreshLayout swRefresh;

  @NonNull
  public final TextView tvNoRecords;

  private FragmentOwnedAssignedTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewInterview, @NonNull LinearLayout llSpinner,
      @NonNull ProgressBar pbLoading, @NonNull ProgressBar pbLoadingMore,
      @NonNull RecyclerView rcTasks, @NonNull Spinner spinnerTasks,
      @NonNull SwipeRefreshLayout swRefresh, @NonNull TextView tvNoRecords) {
    this.rootView = rootView;
    this.cardViewInterview = cardViewInterview;
    this.llSpinner = llSpinner;
    this.pbLoading = pbLoading;
    this.pbLoadingMore = pbLoadingMore;
    this.rcTasks = rcTasks;
    this.spinnerTasks = spinnerTasks;
    this.swRefresh = swRefresh;
    this.tvNoRecords = tvNoRecords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOwnedAssignedTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root is built detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnedAssignedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the inflater from returning the parent; any attachment is
    // done by addView, so bind still receives the layout root.
    View root = inflater.inflate(R.layout.fragment_owned_assigned_task, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnedAssignedTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, and id always
    // holds the ID of the view just tried. For example, if only pb_loading_more is absent, the
    // first three lookups pass, id is set to R.id.pb_loading_more, the null check breaks, and the
    // message names that ID.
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

      id = R.id.rcTasks;
      RecyclerView rcTasks = ViewBindings.findChildViewById(rootView, id);
      if (rcTasks == null) {
        break missingId;
      }

      id = R.id.spinnerTasks;
      Spinner spinnerTasks = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTasks == null) {
        break missingId;
      }

      id = R.id.sw_refresh;
      SwipeRefreshLayout swRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swRefresh == null) {
        break missingId;
      }

      id = R.id.tv_no_records;
      TextView tvNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecords == null) {
        break missingId;
      }

      // Only reached when all eight children were found; the cast fails with ClassCastException if
      // the view passed to bind is not a RelativeLayout.
      return new FragmentOwnedAssignedTaskBinding((RelativeLayout) rootView, cardViewInterview,
          llSpinner, pbLoading, pbLoadingMore, rcTasks, spinnerTasks, swRefresh, tvNoRecords);
    }
    // Resolves the numeric ID back to its resource name so the exception says which view is
    // missing instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
