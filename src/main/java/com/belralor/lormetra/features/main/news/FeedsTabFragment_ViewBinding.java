/*
 * Binds the views of a FeedsTabFragment's layout into its fields and sends clicks on three of them
 * to the fragment's onClickListener. Each view is found by id under source and cast to the field's
 * type, and a missing or mistyped view throws during construction. The three clickable views are
 * also kept here so unbind can detach their listeners. unbind may run only once: it nulls the
 * fragment's view fields, removes the listeners and forgets the target.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class FeedsTabFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It becomes null after unbind, which is how a repeated unbind is caught.
   */
  private FeedsTabFragment target;

  /**
   * Held only so unbind can clear this view's listener. The filter and latest-news fields below
   * are kept for the same reason.
   */
  private View clearClickView;

  private View filterClickView;

  private View latestNewsClickView;

  /**
   * Ids come from several resource classes, so source must hold views from each of them. The first
   * lookup that fails stops the constructor, and no later field gets bound.
   */
  public FeedsTabFragment_ViewBinding(final FeedsTabFragment target, View source) {
    this.target = target;

    // Shared by the three bindings that need both a typed field and a listener on the same view.
    View view;
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    // No type is checked here, so any View subclass with this id is accepted. The next line is
    // bound the same way.
    target.llContentView = Utils.findRequiredView(source, com.belralor.lormetra.R.id.llContentView, "field 'llContentView'");
    target.llPostAnnouncementEmptyView = Utils.findRequiredView(source, com.belralor.lormetra.R.id.llPostAnnouncementEmptyView, "field 'llPostAnnouncementEmptyView'");
    target.tvFeedEmptyMessage = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvFeedEmptyMessage, "field 'tvFeedEmptyMessage'", TextView.class);
    // The view with id btnPostAnnouncement lands in the field btnEmptyPostAnnouncement.
    target.btnEmptyPostAnnouncement = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.btnPostAnnouncement, "field 'btnEmptyPostAnnouncement'", Button.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    // This id and tvEmptyMsg's id are taken from com.valrelia.R.
    target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
    target.llSearchView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llSearchView, "field 'llSearchView'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // The description names the method as well as the field, so a missing clear button is reported
    // with both.
    view = Utils.findRequiredView(source, R.id.ibClear, "field 'ibClear' and method 'onClickListener'");
    target.ibClear = Utils.castView(view, R.id.ibClear, "field 'ibClear'", ImageButton.class);
    clearClickView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap normally
    // calls the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clear, filter and latest-news buttons all reach this one method, which has to branch
        // on clickedView's id.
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
    // The view with id rowScheduledPosts is bound into llScheduledPostsView and has to be a
    // CardView.
    target.llScheduledPostsView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rowScheduledPosts, "field 'llScheduledPostsView'", CardView.class);
    target.tvSchedulePostsCount = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvSchedulePostsCount, "field 'tvSchedulePostsCount'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local so the check and the clearing both use the same reference.
    FeedsTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call throws at the check above.
    this.target = null;

    // Dropping every view reference lets the old hierarchy be freed while the fragment instance
    // lives on.
    target.llParent = null;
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

    // Removing each listener detaches the anonymous class that captures target. This object's own
    // view reference is then released.
    clearClickView.setOnClickListener(null);
    clearClickView = null;
    filterClickView.setOnClickListener(null);
    filterClickView = null;
    latestNewsClickView.setOnClickListener(null);
    latestNewsClickView = null;
  }
}
