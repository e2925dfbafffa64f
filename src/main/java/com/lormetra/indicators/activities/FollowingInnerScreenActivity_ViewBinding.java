/*
 * Binds the views of one screen's layout to fields of FollowingInnerScreenActivity and later
 * clears them again, through Butter Knife's Unbinder contract. The constructor looks up each view
 * by its resource id inside a source view and stores it straight into the activity's fields, so
 * those fields must not be private. The unbind method sets every one of those fields back to null
 * and drops the reference to the activity. The intended order is to construct after the layout is
 * set, then call unbind once when the views are no longer needed.
 */
package com.lormetra.indicators.activities;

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

import com.lormetra.indicators.R;

/**
 * Holds only the activity it filled in, so that unbind can find the same fields again.
 */
public class FollowingInnerScreenActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; null afterwards marks the binding as already
   * released.
   */
  private FollowingInnerScreenActivity target;

  /**
   * Searches the whole window, which requires the activity's content view to be set before this
   * constructor runs, or every required lookup fails.
   */
  public FollowingInnerScreenActivity_ViewBinding(FollowingInnerScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws at once if an id is missing from source, so a layout change that drops one
   * of these ids makes the screen fail to open rather than leaving a null field.
   */
  public FollowingInnerScreenActivity_ViewBinding(FollowingInnerScreenActivity target, View source) {
    this.target = target;

    // The quoted field description only feeds the library's error message when the view is absent
    // or has the wrong class.
    target.addActivityFrameLayout = Utils.findRequiredViewAsType(source, R.id.add_activity_frame_layout, "field 'addActivityFrameLayout'", FrameLayout.class);
    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pbLoadMore, "field 'pbLoadMore'", ProgressBar.class);
    target.userProfileCardView = Utils.findRequiredViewAsType(source, R.id.user_profile_card_view, "field 'userProfileCardView'", CardView.class);
    target.assignedNotStartedOverDueLinearLayout = Utils.findRequiredViewAsType(source, R.id.assigned_not_started_overdue_linear_layout, "field 'assignedNotStartedOverDueLinearLayout'", LinearLayout.class);
    // findRequiredView does no cast, so lineDividerView, lineEmptyView and emptyView only need to
    // be plain View fields and any widget with those ids is accepted.
    target.lineDividerView = Utils.findRequiredView(source, R.id.line_divider_view, "field 'lineDividerView'");
    target.lineEmptyView = Utils.findRequiredView(source, R.id.line_empty_view, "field 'lineEmptyView'");
    // The id and the field name differ here; the id alone decides which widget ends up in
    // addActivityMineButton.
    target.addActivityMineButton = Utils.findRequiredViewAsType(source, R.id.add_activity_following_button, "field 'addActivityMineButton'", Button.class);
    target.rvSelectedFilters = Utils.findRequiredViewAsType(source, R.id.rvSelectedFilters, "field 'rvSelectedFilters'", RecyclerView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageView.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageView.class);
    target.UserNameTextView = Utils.findRequiredViewAsType(source, R.id.user_text_view, "field 'UserNameTextView'", TextView.class);
    target.UserTitleTextView = Utils.findRequiredViewAsType(source, R.id.user_role_text_view, "field 'UserTitleTextView'", TextView.class);
    target.assignedTextView = Utils.findRequiredViewAsType(source, R.id.results_value_text_view, "field 'assignedTextView'", TextView.class);
    target.overdueTextView = Utils.findRequiredViewAsType(source, R.id.efforts_value_text_view, "field 'overdueTextView'", TextView.class);
    target.closedTextView = Utils.findRequiredViewAsType(source, R.id.overdue_value_text_view, "field 'closedTextView'", TextView.class);
    // The cast is to TextView, so any TextView subclass with this id passes the type check.
    target.listViewButton = Utils.findRequiredViewAsType(source, R.id.list_view_button, "field 'listViewButton'", TextView.class);
    target.graphicalViewButton = Utils.findRequiredViewAsType(source, R.id.graphical_view_button, "field 'graphicalViewButton'", Button.class);
    target.textViewAvatar = Utils.findRequiredViewAsType(source, R.id.text_view_avatar, "field 'textViewAvatar'", TextView.class);
    target.userImageView = Utils.findRequiredViewAsType(source, R.id.avatar_image_view, "field 'userImageView'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_following, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.addActivityDimmedLinearLayout = Utils.findRequiredViewAsType(source, R.id.add_activity_dimmed_linear_layout, "field 'addActivityDimmedLinearLayout'", LinearLayout.class);
    target.addActivityOptionsLinearLayout = Utils.findRequiredViewAsType(source, R.id.add_activity_options_linear_layout, "field 'addActivityOptionsLinearLayout'", LinearLayout.class);
    target.addActivityLinearLayout = Utils.findRequiredViewAsType(source, R.id.add_activity_linear_layout, "field 'addActivityLinearLayout'", LinearLayout.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    // The SwipeRefreshLayout class check means the view with id swipeRefreshView must be that
    // widget or a subclass.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
    target.filterFrameLayout = Utils.findRequiredViewAsType(source, R.id.flFilterView, "field 'filterFrameLayout'", FrameLayout.class);
    target.ibFilter = Utils.findRequiredViewAsType(source, R.id.ibFilter, "field 'ibFilter'", AppCompatImageButton.class);
    target.ivFilterActiveIndicator = Utils.findRequiredViewAsType(source, R.id.ivFilterActiveIndicator, "field 'ivFilterActiveIndicator'", ImageView.class);
    target.ibGroup = Utils.findRequiredViewAsType(source, R.id.ibGroup, "field 'ibGroup'", AppCompatImageButton.class);
    target.ibClear = Utils.findRequiredViewAsType(source, R.id.ibClear, "field 'ibClear'", ImageButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", FrameLayout.class);
  }

  /**
   * Releases the view references so the activity no longer keeps the layout's views reachable
   * through these fields.
   */
  @Override
  public void unbind() {
    FollowingInnerScreenActivity target = this.target;
    // A second call, or a call on an already-cleared binding, ends here with an exception instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call is caught by the check above.
    this.target = null;

    // After this point the activity's code must not read these fields, because each one is null
    // and any use throws a NullPointerException.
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
    target.emptyText = null;
    target.emptyImage = null;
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
