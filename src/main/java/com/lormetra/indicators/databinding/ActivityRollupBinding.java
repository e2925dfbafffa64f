/*
 * Binds the views of the activity_rollup layout to typed fields, including two included layouts
 * that get their own binding objects. The inflate methods inflate that layout and call bind. bind
 * finds each required child by ID, wraps the empty_view and search_bar views in their nested
 * bindings, and passes everything to the private constructor. A missing ID stops bind with an
 * exception naming it, and the root must be a LinearLayout.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class ActivityRollupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addRollupButton;

  /**
   * Nested binding for the included view with ID empty_view, built by
   * GeneralEmptyLayoutBinding.bind inside this class's bind; the views inside it are reached
   * through this object.
   */
  @NonNull
  public final GeneralEmptyLayoutBinding emptyView;

  /**
   * Same object as rootView; set by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RecyclerView rollupList;

  @NonNull
  public final LayoutSearchScoreCardKeyResultsBinding searchBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityRollupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addRollupButton, @NonNull GeneralEmptyLayoutBinding emptyView,
      @NonNull LinearLayout parent, @NonNull RecyclerView rollupList,
      @NonNull LayoutSearchScoreCardKeyResultsBinding searchBar,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.addRollupButton = addRollupButton;
    this.emptyView = emptyView;
    this.parent = parent;
    this.rollupList = rollupList;
    this.searchBar = searchBar;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRollupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRollupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when asked, is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rollup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRollupBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its ID.
    int id;
    // Each lookup sets id first, so a break leaves id holding the ID of the first view that was
    // not found.
    missingId: {
      id = R.id.add_rollup_button;
      ImageView addRollupButton = ViewBindings.findChildViewById(rootView, id);
      if (addRollupButton == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs right after empty_view is found and before rollup_list is looked up. If this nested
      // bind throws, it does so before the later views are checked and outside the missing-ID path
      // below.
      GeneralEmptyLayoutBinding binding_emptyView = GeneralEmptyLayoutBinding.bind(emptyView);

      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.rollup_list;
      RecyclerView rollupList = ViewBindings.findChildViewById(rootView, id);
      if (rollupList == null) {
        break missingId;
      }

      id = R.id.search_bar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // Wraps the included search_bar view the same way; the outer binding keeps only the nested
      // binding, not the raw View.
      LayoutSearchScoreCardKeyResultsBinding binding_searchBar = LayoutSearchScoreCardKeyResultsBinding.bind(searchBar);

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new ActivityRollupBinding((LinearLayout) rootView, addRollupButton,
          binding_emptyView, parent, rollupList, binding_searchBar, swipeRefresh);
    }
    // Reached only through a break; getResourceName gives the readable name of the missing ID for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
