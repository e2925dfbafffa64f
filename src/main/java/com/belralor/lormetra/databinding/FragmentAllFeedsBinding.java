/*
 * Wraps the fragment_all_feeds layout in a holder of typed view references. inflate builds the
 * view tree and hands its root to bind. bind looks up each required child by id in a fixed order
 * and passes the found views to the private constructor. Two included sub-layouts get their own
 * binding objects, and the root LinearLayout itself fills the llParent field. If any required view
 * is absent, bind stops at the first gap and throws with that view's resource name, so a holder
 * exists only when every child was found.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class FragmentAllFeedsBinding implements ViewBinding {
  /**
   * The view that bind received; getRoot returns it unchanged, and it is the same object as
   * llParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCreatePost;

  @NonNull
  public final AppCompatButton btnLatestNews;

  @NonNull
  public final FrameLayout flCreatePost;

  @NonNull
  public final LinearLayoutCompat llContentView;

  /**
   * This view is not searched for: bind casts the root view into this field, so it and rootView
   * refer to one object.
   */
  @NonNull
  public final LinearLayout llParent;

  /**
   * Holder for an included sub-layout, built by that layout's own bind. Its inner views are
   * reached through this object, not through this class.
   */
  @NonNull
  public final LayoutEmptyViewFeedPostAnnouncementBinding llPostAnnouncementEmptyView;

  @NonNull
  public final LayoutSearchWithFilterBinding llSearchView;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final CardView rowScheduledPosts;

  @NonNull
  public final RecyclerView rvAnnouncements;

  @NonNull
  public final RecyclerView rvSelectedFilters;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final AppCompatTextView tvSchedulePostsCount;

  /**
   * Private, so instances come only from bind, which passes each argument only after its null
   * check.
   */
  private FragmentAllFeedsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCreatePost, @NonNull AppCompatButton btnLatestNews,
      @NonNull FrameLayout flCreatePost, @NonNull LinearLayoutCompat llContentView,
      @NonNull LinearLayout llParent,
      @NonNull LayoutEmptyViewFeedPostAnnouncementBinding llPostAnnouncementEmptyView,
      @NonNull LayoutSearchWithFilterBinding llSearchView, @NonNull ProgressBar pbLoadMore,
      @NonNull CardView rowScheduledPosts, @NonNull RecyclerView rvAnnouncements,
      @NonNull RecyclerView rvSelectedFilters, @NonNull SwipeRefreshLayout swipeRefreshView,
      @NonNull AppCompatTextView tvSchedulePostsCount) {
    this.rootView = rootView;
    this.btnCreatePost = btnCreatePost;
    this.btnLatestNews = btnLatestNews;
    this.flCreatePost = flCreatePost;
    this.llContentView = llContentView;
    this.llParent = llParent;
    this.llPostAnnouncementEmptyView = llPostAnnouncementEmptyView;
    this.llSearchView = llSearchView;
    this.pbLoadMore = pbLoadMore;
    this.rowScheduledPosts = rowScheduledPosts;
    this.rvAnnouncements = rvAnnouncements;
    this.rvSelectedFilters = rvSelectedFilters;
    this.swipeRefreshView = swipeRefreshView;
    this.tvSchedulePostsCount = tvSchedulePostsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to derive layout params from, and the returned root
   * stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentAllFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false, so the inflater can take layout params from parent
    // without adding the view; the add happens in the step below.
    View root = inflater.inflate(R.layout.fragment_all_feeds, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllFeedsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the shared throw below. id is set before
    // each lookup, so at that point it holds the id of the first view not found.
    missingId: {
      id = R.id.btnCreatePost;
      AppCompatButton btnCreatePost = ViewBindings.findChildViewById(rootView, id);
      if (btnCreatePost == null) {
        break missingId;
      }

      // Lookups stop at the first null. If btnLatestNews and pbLoadMore were both absent, only
      // btnLatestNews is reported, since id still equals R.id.btnLatestNews when the break runs.
      id = R.id.btnLatestNews;
      AppCompatButton btnLatestNews = ViewBindings.findChildViewById(rootView, id);
      if (btnLatestNews == null) {
        break missingId;
      }

      id = R.id.flCreatePost;
      FrameLayout flCreatePost = ViewBindings.findChildViewById(rootView, id);
      if (flCreatePost == null) {
        break missingId;
      }

      id = R.id.llContentView;
      LinearLayoutCompat llContentView = ViewBindings.findChildViewById(rootView, id);
      if (llContentView == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is itself llParent. The cast throws
      // ClassCastException if bind was given a root that is not a LinearLayout.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.llPostAnnouncementEmptyView;
      View llPostAnnouncementEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llPostAnnouncementEmptyView == null) {
        break missingId;
      }
      // The nested bind may throw for views missing inside the included layout, before any of the
      // later lookups here run.
      LayoutEmptyViewFeedPostAnnouncementBinding binding_llPostAnnouncementEmptyView = LayoutEmptyViewFeedPostAnnouncementBinding.bind(llPostAnnouncementEmptyView);

      id = R.id.llSearchView;
      View llSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llSearchView == null) {
        break missingId;
      }
      LayoutSearchWithFilterBinding binding_llSearchView = LayoutSearchWithFilterBinding.bind(llSearchView);

      id = R.id.pb_load_more;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.rowScheduledPosts;
      CardView rowScheduledPosts = ViewBindings.findChildViewById(rootView, id);
      if (rowScheduledPosts == null) {
        break missingId;
      }

      id = R.id.rvAnnouncements;
      RecyclerView rvAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (rvAnnouncements == null) {
        break missingId;
      }

      id = R.id.rvSelectedFilters;
      RecyclerView rvSelectedFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedFilters == null) {
        break missingId;
      }

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = R.id.tvSchedulePostsCount;
      AppCompatTextView tvSchedulePostsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulePostsCount == null) {
        break missingId;
      }

      // Only reached when no break fired, so every constructor argument is non-null.
      return new FragmentAllFeedsBinding((LinearLayout) rootView, btnCreatePost, btnLatestNews,
          flCreatePost, llContentView, llParent, binding_llPostAnnouncementEmptyView,
          binding_llSearchView, pbLoadMore, rowScheduledPosts, rvAnnouncements, rvSelectedFilters,
          swipeRefreshView, tvSchedulePostsCount);
    }
    // Turns the numeric id into its full resource name for the message, for example
    // "com.belralor.lormetra:id/btnCreatePost".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
