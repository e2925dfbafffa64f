/*
 * Wraps the fragment_announcement layout in a holder of typed view references, covering a
 * TabLayout and ViewPager besides a list, a search bar and an empty-state view. inflate builds the
 * tree and passes its root to bind. bind runs fourteen child lookups by id in a fixed order, wraps
 * the two included sub-layouts in their own holders and reuses the root as llParent. The first
 * lookup that returns null ends binding with an exception naming that id, so a constructed holder
 * always has every field filled.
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
import androidx.viewpager.widget.ViewPager;

import com.belralor.lormetra.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentAnnouncementBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; llParent points at this same object.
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

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LayoutEmptyViewFeedPostAnnouncementBinding llPostAnnouncementEmptyView;

  @NonNull
  public final LayoutSearchWithFilterBinding llSearchView;

  /**
   * Looked up separately from tabs; both must be present for bind to succeed.
   */
  @NonNull
  public final LinearLayout lltabs;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final CardView rowScheduledPosts;

  @NonNull
  public final RecyclerView rvAnnouncements;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  /**
   * tabs and viewpager are stored side by side. Nothing in this class links them, so any pairing
   * of tabs with pages is set up by the caller.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppCompatTextView tvSchedulePostsCount;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private; bind is the only caller and supplies each view after its null check, with rootView
   * and llParent being the same object.
   */
  private FragmentAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCreatePost, @NonNull AppCompatButton btnLatestNews,
      @NonNull FrameLayout flCreatePost, @NonNull LinearLayoutCompat llContentView,
      @NonNull LinearLayout llParent,
      @NonNull LayoutEmptyViewFeedPostAnnouncementBinding llPostAnnouncementEmptyView,
      @NonNull LayoutSearchWithFilterBinding llSearchView, @NonNull LinearLayout lltabs,
      @NonNull ProgressBar pbLoadMore, @NonNull CardView rowScheduledPosts,
      @NonNull RecyclerView rvAnnouncements, @NonNull SwipeRefreshLayout swipeRefreshView,
      @NonNull TabLayout tabs, @NonNull AppCompatTextView tvSchedulePostsCount,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnCreatePost = btnCreatePost;
    this.btnLatestNews = btnLatestNews;
    this.flCreatePost = flCreatePost;
    this.llContentView = llContentView;
    this.llParent = llParent;
    this.llPostAnnouncementEmptyView = llPostAnnouncementEmptyView;
    this.llSearchView = llSearchView;
    this.lltabs = lltabs;
    this.pbLoadMore = pbLoadMore;
    this.rowScheduledPosts = rowScheduledPosts;
    this.rvAnnouncements = rvAnnouncements;
    this.swipeRefreshView = swipeRefreshView;
    this.tabs = tabs;
    this.tvSchedulePostsCount = tvSchedulePostsCount;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form with no parent and no attaching, so the root gets no parent-based layout
   * params.
   */
  @NonNull
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here. The parent, if given, only supplies layout params, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_announcement, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException, so the two
    // must be passed together.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-view exception leaves the inflated root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared throw after this block. Because id is reassigned
    // just before each lookup, the message names the first view not found, and later views are
    // never checked.
    missingId: {
      id = R.id.btnCreatePost;
      AppCompatButton btnCreatePost = ViewBindings.findChildViewById(rootView, id);
      if (btnCreatePost == null) {
        break missingId;
      }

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

      // The root itself is cast rather than looked up. A root that is not a LinearLayout fails
      // here with ClassCastException, even though the four lookups before it succeeded.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.llPostAnnouncementEmptyView;
      View llPostAnnouncementEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llPostAnnouncementEmptyView == null) {
        break missingId;
      }
      // Wrapping the included view can throw from inside the nested bind if one of that layout's
      // own children is absent.
      LayoutEmptyViewFeedPostAnnouncementBinding binding_llPostAnnouncementEmptyView = LayoutEmptyViewFeedPostAnnouncementBinding.bind(llPostAnnouncementEmptyView);

      id = R.id.llSearchView;
      View llSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llSearchView == null) {
        break missingId;
      }
      LayoutSearchWithFilterBinding binding_llSearchView = LayoutSearchWithFilterBinding.bind(llSearchView);

      id = R.id.lltabs;
      LinearLayout lltabs = ViewBindings.findChildViewById(rootView, id);
      if (lltabs == null) {
        break missingId;
      }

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

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvSchedulePostsCount;
      AppCompatTextView tvSchedulePostsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulePostsCount == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Every argument here passed its null check; the root is cast once more for the rootView
      // field.
      return new FragmentAnnouncementBinding((LinearLayout) rootView, btnCreatePost, btnLatestNews,
          flCreatePost, llContentView, llParent, binding_llPostAnnouncementEmptyView,
          binding_llSearchView, lltabs, pbLoadMore, rowScheduledPosts, rvAnnouncements,
          swipeRefreshView, tabs, tvSchedulePostsCount, viewpager);
    }
    // The message carries the resource name, for example "com.belralor.lormetra:id/viewpager",
    // not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a null return, so a caller never holds a holder with
    // empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
