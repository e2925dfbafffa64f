/*
 * Inflates activity_group_join_requests, or takes a root that is already inflated, and holds typed
 * references to seven views. These are two buttons, a nested LinearLayout, a RecyclerView, a
 * SwipeRefreshLayout, a text view and llParent, which is the root itself. bind looks up six of
 * them by id in order and throws a NullPointerException naming the first one that is absent. A
 * returned binding therefore has every field set.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityGroupJoinRequestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnApprove;

  @NonNull
  public final AppCompatButton btnIgnore;

  /**
   * Found by id inside the root, so it is a different LinearLayout from llParent.
   */
  @NonNull
  public final LinearLayout llIgnoreApproveBtnCont;

  /**
   * Not a lookup result but the root cast to LinearLayout, the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvGroupJoinRequestsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final AppCompatTextView tvJoinRequestsCount;

  private ActivityGroupJoinRequestsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnApprove, @NonNull AppCompatButton btnIgnore,
      @NonNull LinearLayout llIgnoreApproveBtnCont, @NonNull LinearLayout llParent,
      @NonNull RecyclerView rvGroupJoinRequestsList, @NonNull SwipeRefreshLayout swipeRefreshView,
      @NonNull AppCompatTextView tvJoinRequestsCount) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnIgnore = btnIgnore;
    this.llIgnoreApproveBtnCont = llIgnoreApproveBtnCont;
    this.llParent = llParent;
    this.rvGroupJoinRequestsList = rvGroupJoinRequestsList;
    this.swipeRefreshView = swipeRefreshView;
    this.tvJoinRequestsCount = tvJoinRequestsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupJoinRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupJoinRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view by hand if attachToParent is true. That path needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_join_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupJoinRequestsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If swipeRefreshView is the first missing view, id is R.id.swipeRefreshView at the break, and
    // tvJoinRequestsCount is never searched.
    missingId: {
      id = R.id.btnApprove;
      AppCompatButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnIgnore;
      AppCompatButton btnIgnore = ViewBindings.findChildViewById(rootView, id);
      if (btnIgnore == null) {
        break missingId;
      }

      id = R.id.llIgnoreApproveBtnCont;
      LinearLayout llIgnoreApproveBtnCont = ViewBindings.findChildViewById(rootView, id);
      if (llIgnoreApproveBtnCont == null) {
        break missingId;
      }

      // This cast runs after three lookups, so a root that is not a LinearLayout throws
      // ClassCastException only if btnApprove, btnIgnore and llIgnoreApproveBtnCont all exist.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.rvGroupJoinRequestsList;
      RecyclerView rvGroupJoinRequestsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupJoinRequestsList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = R.id.tvJoinRequestsCount;
      AppCompatTextView tvJoinRequestsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinRequestsCount == null) {
        break missingId;
      }

      return new ActivityGroupJoinRequestsBinding((LinearLayout) rootView, btnApprove, btnIgnore,
          llIgnoreApproveBtnCont, llParent, rvGroupJoinRequestsList, swipeRefreshView,
          tvJoinRequestsCount);
    }
    // id here is always one of the six looked-up ids, never the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
