/*
 * Binds the home page selection screen: a done button, a filterable search layout, and a topics
 * list with swipe refresh and load-more progress, all under a LinearLayout root. inflate produces
 * the tree and hands it to bind. bind looks up each child by id, wraps the search include in its
 * own binding, and either returns the holder or throws for the first missing id.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivitySelectHomePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ProgressBar pbLoadMore;

  /**
   * This list is named for topics, while the layout file is named for the home page.
   */
  @NonNull
  public final RecyclerView rvSelectTopicsList;

  @NonNull
  public final LayoutSearchWithFilterBinding searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private ActivitySelectHomePageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDone, @NonNull LinearLayout llParent,
      @NonNull ProgressBar pbLoadMore, @NonNull RecyclerView rvSelectTopicsList,
      @NonNull LayoutSearchWithFilterBinding searchView,
      @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.llParent = llParent;
    this.pbLoadMore = pbLoadMore;
    this.rvSelectTopicsList = rvSelectTopicsList;
    this.searchView = searchView;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent, so no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only determines layout params here. Attachment happens below, so attachToParent
    // set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectHomePageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten ahead of every lookup, so leaving the block through a break carries the
    // absent view's id to the error code. If btnDone is missing, no later view is checked.
    missingId: {
      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only among its
      // descendants. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llParent = (LinearLayout) rootView;

      // The resource id pb_load_more differs from the field name pbLoadMore.
      id = R.id.pb_load_more;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.rvSelectTopicsList;
      RecyclerView rvSelectTopicsList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectTopicsList == null) {
        break missingId;
      }

      id = R.id.searchView;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // The search include is checked for presence, then converted by
      // LayoutSearchWithFilterBinding.bind into the binding stored in searchView.
      LayoutSearchWithFilterBinding binding_searchView = LayoutSearchWithFilterBinding.bind(searchView);

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      return new ActivitySelectHomePageBinding((LinearLayout) rootView, btnDone, llParent, pbLoadMore,
          rvSelectTopicsList, binding_searchView, swipeRefreshView);
    }
    // For an absent rvSelectTopicsList, the message ends in "id/rvSelectTopicsList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
