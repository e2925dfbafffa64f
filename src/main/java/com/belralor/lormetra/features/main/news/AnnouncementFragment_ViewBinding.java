/*
 * Binds the views of an AnnouncementFragment's layout into that fragment's fields and routes
 * clicks on four of them to the fragment's single onClickListener method. The constructor finds
 * each view by id in the source hierarchy and casts it to the field's widget type. A missing id or
 * a wrong type throws while binding, not later when the field is used. Each view that also gets a
 * click handler is kept in a field of this object so that unbind can detach its listener. unbind
 * may run only once: it nulls every bound field on the fragment, removes the listeners and forgets
 * the target.
 */
package com.belralor.lormetra.features.main.news;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;
import com.google.android.material.tabs.TabLayout;

public class AnnouncementFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views. unbind sets this to null, and a second unbind call
   * detects that and throws.
   */
  private AnnouncementFragment target;

  /**
   * Kept only so unbind can remove the click listener from the toolbar right button. The three
   * view fields below serve the same purpose for their own buttons.
   */
  private View rightClickView;

  private View clearClickView;

  private View filterClickView;

  private View latestNewsClickView;

  /**
   * Ids come from three resource classes (the local R, com.belralor.lormetra.R and
   * com.valrelia.R), so the layout under source must contain ids from all of them. Lookups run in
   * the order written, and the first absent view throws, so no field after it gets bound.
   */
  public AnnouncementFragment_ViewBinding(final AnnouncementFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the view found once can be
    // cast and given a listener without a second lookup.
    View view;
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    // The description names both the field and the method, so the error for a missing view tells
    // which binding required it.
    view = Utils.findRequiredView(source, R.id.ibToolbarRight, "field 'ibToolbarRight' and method 'onClickListener'");
    // castView only checks that the view already found is an ImageButton. The uncast view is the
    // one stored for listener removal.
    target.ibToolbarRight = Utils.castView(view, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    rightClickView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick, so a
    // double tap normally reaches the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view in this class calls the same fragment method, which must tell the
        // views apart by clickedView's id.
        target.onClickListener(clickedView);
      }
    });
    // This field is filled from the view with id ivToolbarUnReadNotificationsCountActiveIndicator,
    // whose name differs from the field's. Renaming either side means updating this line.
    target.ivToolbarChatUnReadCountActiveIndicator = Utils.findRequiredViewAsType(source, R.id.ivToolbarUnReadNotificationsCountActiveIndicator, "field 'ivToolbarChatUnReadCountActiveIndicator'", ImageView.class);
    target.lltabs = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.lltabs, "field 'lltabs'", LinearLayout.class);
    // Bound as a plain View with no type check, so the layout may use any view class for this id.
    // The next line works the same way.
    target.llContentView = Utils.findRequiredView(source, com.belralor.lormetra.R.id.llContentView, "field 'llContentView'");
    target.llPostAnnouncementEmptyView = Utils.findRequiredView(source, com.belralor.lormetra.R.id.llPostAnnouncementEmptyView, "field 'llPostAnnouncementEmptyView'");
    target.tvFeedEmptyMessage = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvFeedEmptyMessage, "field 'tvFeedEmptyMessage'", TextView.class);
    // The field btnEmptyPostAnnouncement takes the view whose id is btnPostAnnouncement.
    target.btnEmptyPostAnnouncement = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.btnPostAnnouncement, "field 'btnEmptyPostAnnouncement'", Button.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    // This id and the next one come from the com.valrelia resource class, not from the app's own
    // R.
    target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
    target.llSearchView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llSearchView, "field 'llSearchView'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ibClear, "field 'ibClear' and method 'onClickListener'");
    target.ibClear = Utils.castView(view, R.id.ibClear, "field 'ibClear'", ImageButton.class);
    clearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    target.rvSelectedFilters = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvSelectedFilters, "field 'rvSelectedFilters'", RecyclerView.class);
    target.ivFilterActiveIndicator = Utils.findRequiredViewAsType(source, R.id.ivFilterActiveIndicator, "field 'ivFilterActiveIndicator'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ibFilter, "field 'ibFilter' and method 'onClickListener'");
    target.ibFilter = Utils.castView(view, R.id.ibFilter, "field 'ibFilter'", ImageButton.class);
    filterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    // The field mSwipeRefreshLayout maps to the id swiperefresh_layout.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvAnnouncements = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvAnnouncements, "field 'rvAnnouncements'", RecyclerView.class);
    target.pbLoadMore = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnLatestNews, "field 'btnLatestNews' and method 'onClickListener'");
    target.btnLatestNews = Utils.castView(view, com.belralor.lormetra.R.id.btnLatestNews, "field 'btnLatestNews'", Button.class);
    latestNewsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    target.flCreatePost = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.flCreatePost, "field 'flCreatePost'", FrameLayout.class);
    target.btnCreatePost = Utils.findRequiredViewAsType(source, R.id.btnCreatePost, "field 'btnCreatePost'", Button.class);
    // The view with id rowScheduledPosts is bound into llScheduledPostsView and must be a
    // CardView, despite the field's prefix.
    target.llScheduledPostsView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rowScheduledPosts, "field 'llScheduledPostsView'", CardView.class);
    target.tvSchedulePostsCount = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvSchedulePostsCount, "field 'tvSchedulePostsCount'", TextView.class);
    // The tab strip and the pager are bound with no listener. Nothing here links the tabs to the
    // pager.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local first, so the null check and all the clearing below use one
    // snapshot.
    AnnouncementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else marks the binding as spent, so a repeated call
    // fails at the check above.
    this.target = null;

    // Nulling each view field stops the fragment from holding the old view hierarchy after its
    // view is gone.
    target.llParent = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.ivToolbarChatUnReadCountActiveIndicator = null;
    target.lltabs = null;
    target.llContentView = null;
    target.llPostAnnouncementEmptyView = null;
    target.tvFeedEmptyMessage = null;
    target.btnEmptyPostAnnouncement = null;
    target.llEmptyView = null;
    target.ivEmpty = null;
    target.tvEmptyMsg = null;
    target.tvEmptyDesc = null;
    target.llSearchView = null;
    target.etSearch = null;
    target.ibClear = null;
    target.rvSelectedFilters = null;
    target.ivFilterActiveIndicator = null;
    target.ibFilter = null;
    target.mSwipeRefreshLayout = null;
    target.rvAnnouncements = null;
    target.pbLoadMore = null;
    target.btnLatestNews = null;
    target.flCreatePost = null;
    target.btnCreatePost = null;
    target.llScheduledPostsView = null;
    target.tvSchedulePostsCount = null;
    target.tabs = null;
    target.pager = null;

    // Removing the listeners drops the anonymous classes, which capture target, from the views.
    // The view references this object holds are then released.
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    clearClickView.setOnClickListener(null);
    clearClickView = null;
    filterClickView.setOnClickListener(null);
    filterClickView = null;
    latestNewsClickView.setOnClickListener(null);
    latestNewsClickView = null;
  }
}
