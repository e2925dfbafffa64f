/*
 * Gives typed access to the submission-requests bottom sheet layout: its LinearLayoutCompat root,
 * a RecyclerView and a SwipeRefreshLayout. Both inflate overloads end in bind, which looks up the
 * two children by ID and throws with the resource name of the first one absent.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class FragmentBottomSheetDialogSubmissionsRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final LinearLayoutCompat llParent;

  @NonNull
  public final RecyclerView rvSubmissionRequests;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private FragmentBottomSheetDialogSubmissionsRequestBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llParent, @NonNull RecyclerView rvSubmissionRequests,
      @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.rvSubmissionRequests = rvSubmissionRequests;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetDialogSubmissionsRequestBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetDialogSubmissionsRequestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_dialog_submissions_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetDialogSubmissionsRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast, not by lookup, because ViewBindings.findChildViewById searches only below
      // the given view and would never match the root. A root of another type throws
      // ClassCastException here before any ID is checked.
      LinearLayoutCompat llParent = (LinearLayoutCompat) rootView;

      id = R.id.rvSubmissionRequests;
      RecyclerView rvSubmissionRequests = ViewBindings.findChildViewById(rootView, id);
      if (rvSubmissionRequests == null) {
        break missingId;
      }

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // rootView is passed twice, so getRoot and llParent always return the same view.
      return new FragmentBottomSheetDialogSubmissionsRequestBinding((LinearLayoutCompat) rootView,
          llParent, rvSubmissionRequests, swipeRefreshView);
    }
    // Reached only by a break. If rvSubmissionRequests is missing, the message names it and
    // swipeRefreshView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
