/*
 * Binds the following-activities list layout: a FrameLayout root with an empty-state view, two
 * progress bars and a RecyclerView. bind looks up the four children in order and wraps empty_view
 * in its own binding. It then either builds the instance or throws, naming the first absent id.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class FragmentActivitiesFollowingBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the public fields, it comes from casting the view given to bind
   * rather than from an id lookup.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the object that GeneralEmptyLayoutBinding.bind built from the empty_view view, not the
   * view itself.
   */
  @NonNull
  public final GeneralEmptyLayoutBinding emptyView;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerViewFollowing;

  private FragmentActivitiesFollowingBinding(@NonNull FrameLayout rootView,
      @NonNull GeneralEmptyLayoutBinding emptyView, @NonNull ProgressBar pbLoadMore,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerViewFollowing) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.pbLoadMore = pbLoadMore;
    this.progressbar = progressbar;
    this.recyclerViewFollowing = recyclerViewFollowing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivitiesFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivitiesFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot is false, so the layout's own root is
    // returned and attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_activities_following, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivitiesFollowingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Built before the remaining three lookups, so it exists even if a later id is then found
      // missing.
      GeneralEmptyLayoutBinding binding_emptyView = GeneralEmptyLayoutBinding.bind(emptyView);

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

      // The root cast happens only after all four lookups succeed; a root that is not a
      // FrameLayout throws ClassCastException here.
      return new FragmentActivitiesFollowingBinding((FrameLayout) rootView, binding_emptyView,
          pbLoadMore, progressbar, recyclerViewFollowing);
    }
    // id holds the last value assigned before the break; for example, a missing list gives
    // "com.lormetra.indicators:id/recycler_view_following" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
