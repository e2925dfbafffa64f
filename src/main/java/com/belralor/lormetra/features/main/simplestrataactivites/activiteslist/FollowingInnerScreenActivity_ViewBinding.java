/*
 * Connects the following-activities screen to its layout: the constructor finds each view by id
 * under a root view and stores it in a field of the activity, and unbind sets each of those fields
 * back to null. Every lookup is required, so a view that is absent or of the wrong type stops
 * binding with an exception. Ids come from three resource classes (this module's R, com.valrelia.R
 * and the attachments module's R), so the layout has to contain views from all three. Each binding
 * object is meant to be unbound once, and a second unbind throws.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class FollowingInnerScreenActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it stays set while views are bound and becomes null
   * in unbind, which is how a repeated unbind is detected.
   */
  private FollowingInnerScreenActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise the first required lookup finds nothing and throws.
   */
  public FollowingInnerScreenActivity_ViewBinding(FollowingInnerScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned in the order written, so if a lookup fails part-way, the earlier fields
   * stay set and the later ones are never assigned.
   */
  public FollowingInnerScreenActivity_ViewBinding(FollowingInnerScreenActivity target, View source) {
    this.target = target;

    target.addActivityFrameLayout = Utils.findRequiredViewAsType(source, R.id.add_activity_frame_layout, "field 'addActivityFrameLayout'", FrameLayout.class);
    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pbLoadMore, "field 'pbLoadMore'", ProgressBar.class);
    target.userProfileCardView = Utils.findRequiredViewAsType(source, R.id.user_profile_card_view, "field 'userProfileCardView'", CardView.class);
    target.assignedNotStartedOverDueLinearLayout = Utils.findRequiredViewAsType(source, R.id.assigned_not_started_overdue_linear_layout, "field 'assignedNotStartedOverDueLinearLayout'", LinearLayout.class);
    // These two are taken as plain View with no type check, so any widget under these ids is
    // accepted.
    target.lineDividerView = Utils.findRequiredView(source, R.id.line_divider_view, "field 'lineDividerView'");
    target.lineEmptyView = Utils.findRequiredView(source, R.id.line_empty_view, "field 'lineEmptyView'");
    // The field named for the "mine" button is bound to the add_activity_following_button id.
    target.addActivityMineButton = Utils.findRequiredViewAsType(source, R.id.add_activity_following_button, "field 'addActivityMineButton'", Button.class);
    target.rvSelectedFilters = Utils.findRequiredViewAsType(source, R.id.rvSelectedFilters, "field 'rvSelectedFilters'", RecyclerView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // Both toolbar buttons take their ids from the attachments module's R, while tvToolbarTitle
    // above uses this module's R.
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    target.UserNameTextView = Utils.findRequiredViewAsType(source, R.id.user_text_view, "field 'UserNameTextView'", TextView.class);
    target.UserTitleTextView = Utils.findRequiredViewAsType(source, R.id.user_role_text_view, "field 'UserTitleTextView'", TextView.class);
    // These three fields take the results, efforts and overdue value ids in turn, so text set on
    // assignedTextView goes to the view with id results_value_text_view, overdueTextView to
    // efforts_value_text_view and closedTextView to overdue_value_text_view.
    target.assignedTextView = Utils.findRequiredViewAsType(source, R.id.results_value_text_view, "field 'assignedTextView'", TextView.class);
    target.overdueTextView = Utils.findRequiredViewAsType(source, R.id.efforts_value_text_view, "field 'overdueTextView'", TextView.class);
    target.closedTextView = Utils.findRequiredViewAsType(source, R.id.overdue_value_text_view, "field 'closedTextView'", TextView.class);
    // listViewButton only has to be a TextView, while graphicalViewButton must be a Button.
    target.listViewButton = Utils.findRequiredViewAsType(source, R.id.list_view_button, "field 'listViewButton'", TextView.class);
    target.graphicalViewButton = Utils.findRequiredViewAsType(source, R.id.graphical_view_button, "field 'graphicalViewButton'", Button.class);
    target.textViewAvatar = Utils.findRequiredViewAsType(source, R.id.text_view_avatar, "field 'textViewAvatar'", TextView.class);
    target.userImageView = Utils.findRequiredViewAsType(source, R.id.avatar_image_view, "field 'userImageView'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_following, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    target.addActivityDimmedLinearLayout = Utils.findRequiredViewAsType(source, R.id.add_activity_dimmed_linear_layout, "field 'addActivityDimmedLinearLayout'", LinearLayout.class);
    target.addActivityOptionsLinearLayout = Utils.findRequiredViewAsType(source, R.id.add_activity_options_linear_layout, "field 'addActivityOptionsLinearLayout'", LinearLayout.class);
    target.addActivityLinearLayout = Utils.findRequiredViewAsType(source, R.id.add_activity_linear_layout, "field 'addActivityLinearLayout'", LinearLayout.class);
    // The empty-message text uses the id from com.valrelia.R rather than this module's R, so
    // it resolves only if that module's view is part of this layout.
    target.emptyDesc = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'emptyDesc'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
    target.filterFrameLayout = Utils.findRequiredViewAsType(source, R.id.flFilterView, "field 'filterFrameLayout'", FrameLayout.class);
    target.ibFilter = Utils.findRequiredViewAsType(source, R.id.ibFilter, "field 'ibFilter'", AppCompatImageButton.class);
    target.ivFilterActiveIndicator = Utils.findRequiredViewAsType(source, R.id.ivFilterActiveIndicator, "field 'ivFilterActiveIndicator'", ImageView.class);
    target.ibGroup = Utils.findRequiredViewAsType(source, R.id.ibGroup, "field 'ibGroup'", AppCompatImageButton.class);
    target.ibClear = Utils.findRequiredViewAsType(source, R.id.ibClear, "field 'ibClear'", ImageButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any views are cleared, so the
    // guard rejects any later call.
    FollowingInnerScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set. A field bound above but left out here would keep its
    // view after unbind, and through it the view's context.
    target.addActivityFrameLayout = null;
    target.pbLoadMore = null;
    target.userProfileCardView = null;
    target.assignedNotStartedOverDueLinearLayout = null;
    target.lineDividerView = null;
    target.lineEmptyView = null;
    target.addActivityMineButton = null;
    target.rvSelectedFilters = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.UserNameTextView = null;
    target.UserTitleTextView = null;
    target.assignedTextView = null;
    target.overdueTextView = null;
    target.closedTextView = null;
    target.listViewButton = null;
    target.graphicalViewButton = null;
    target.textViewAvatar = null;
    target.userImageView = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.addActivityDimmedLinearLayout = null;
    target.addActivityOptionsLinearLayout = null;
    target.addActivityLinearLayout = null;
    target.emptyDesc = null;
    target.swipeRefreshLayout = null;
    target.etSearch = null;
    target.filterFrameLayout = null;
    target.ibFilter = null;
    target.ivFilterActiveIndicator = null;
    target.ibGroup = null;
    target.ibClear = null;
    target.progressBar = null;
    target.rootLayout = null;
  }
}
