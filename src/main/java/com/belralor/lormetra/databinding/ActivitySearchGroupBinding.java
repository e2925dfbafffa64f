/*
 * Gives typed access to a group search screen: a swipe-to-refresh container, a group list and a
 * load-more progress bar under a LinearLayout root. inflate builds the view tree and hands its
 * root to bind, which resolves each child by id and either returns the holder or throws for the
 * first id not found.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivitySearchGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView rvGroupsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private ActivitySearchGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull ProgressBar pbLoadMore,
      @NonNull RecyclerView rvGroupsList, @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.pbLoadMore = pbLoadMore;
    this.rvGroupsList = rvGroupsList;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand below, which works
    // only when parent is non-null.
    View root = inflater.inflate(R.layout.activity_search_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the missing view, and the error
    // message is built from that id after the block.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing child is reported.
      LinearLayout llParent = (LinearLayout) rootView;

      // The resource id here is pb_load_more, even though the field is pbLoadMore.
      id = R.id.pb_load_more;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.rvGroupsList;
      RecyclerView rvGroupsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupsList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      return new ActivitySearchGroupBinding((LinearLayout) rootView, llParent, pbLoadMore,
          rvGroupsList, swipeRefreshView);
    }
    // getResourceName returns the full package:type/entry name for the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
