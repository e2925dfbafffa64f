/*
 * Binds the backlog activity list layout. inflate builds the tree, and bind resolves each required
 * child by id in a fixed order, leaving the labelled block at the first absent one and throwing
 * with that id's resource name. Two children, empty_view and llSearchView, are wrapped in their
 * own binding classes, GeneralEmptyLayoutBinding and LayoutSearchWithGroupingBinding, and those
 * bindings are stored instead of the raw views. The root FrameLayout is held both privately for
 * getRoot and as the public rootLayout field. Every field is set once by the private constructor,
 * which only bind calls after null-checking each lookup, so a built instance has no null fields.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentActivitiesBackLogListBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as rootLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout ablHeader;

  @NonNull
  public final AppCompatButton addActivityBackLogButton;

  @NonNull
  public final LinearLayout addActivityBackLogButtonGradientBackGroundLinearLayout;

  @NonNull
  public final LinearLayout addActivityBackLogLinearLayout;

  /**
   * Fields named ...MainActivity hold LinearLayout views and those named ...MainLayout hold
   * AppCompatButton views, as bind types them. Check the declared type, not the name, before
   * calling widget-specific methods.
   */
  @NonNull
  public final LinearLayout addActivityButtonBackLogMainActivity;

  @NonNull
  public final AppCompatButton addActivityButtonBackLogMainLayout;

  @NonNull
  public final LinearLayout addActivityButtonFollowingMainActivity;

  @NonNull
  public final AppCompatButton addActivityButtonFollowingMainLayout;

  @NonNull
  public final LinearLayout addActivityButtonMineMainActivity;

  @NonNull
  public final AppCompatButton addActivityButtonMineMainLayout;

  @NonNull
  public final LinearLayout addActivityCallMineLinearLayout;

  @NonNull
  public final LinearLayout addActivityFollowingLinearLayout;

  @NonNull
  public final LinearLayout addActivityMeetingMineLinearLayout;

  @NonNull
  public final LinearLayout addActivityOptionsBackLogLinearLayout;

  @NonNull
  public final LinearLayout addActivityOptionsFollowingLinearLayout;

  @NonNull
  public final LinearLayout addActivityOptionsMineLinearLayout;

  @NonNull
  public final LinearLayout addActivityProposalMineLinearLayout;

  @NonNull
  public final LinearLayout addActivityTaskMineLinearLayout;

  /**
   * Holds the object that GeneralEmptyLayoutBinding.bind built from the view with id empty_view,
   * not that view itself.
   */
  @NonNull
  public final GeneralEmptyLayoutBinding emptyView;

  @NonNull
  public final LinearLayout llParent;

  /**
   * Holds the object that LayoutSearchWithGroupingBinding.bind built from the view with id
   * llSearchView, not that view itself.
   */
  @NonNull
  public final LayoutSearchWithGroupingBinding llSearchView;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView rvActivitiesList;

  /**
   * Declared as FrameLayout, so the view carrying this id must be a FrameLayout or a subclass, or
   * bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final FrameLayout swipeRefreshView;

  /**
   * Private so that only bind creates instances, and only after every lookup has returned a
   * non-null view.
   */
  private FragmentActivitiesBackLogListBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout ablHeader, @NonNull AppCompatButton addActivityBackLogButton,
      @NonNull LinearLayout addActivityBackLogButtonGradientBackGroundLinearLayout,
      @NonNull LinearLayout addActivityBackLogLinearLayout,
      @NonNull LinearLayout addActivityButtonBackLogMainActivity,
      @NonNull AppCompatButton addActivityButtonBackLogMainLayout,
      @NonNull LinearLayout addActivityButtonFollowingMainActivity,
      @NonNull AppCompatButton addActivityButtonFollowingMainLayout,
      @NonNull LinearLayout addActivityButtonMineMainActivity,
      @NonNull AppCompatButton addActivityButtonMineMainLayout,
      @NonNull LinearLayout addActivityCallMineLinearLayout,
      @NonNull LinearLayout addActivityFollowingLinearLayout,
      @NonNull LinearLayout addActivityMeetingMineLinearLayout,
      @NonNull LinearLayout addActivityOptionsBackLogLinearLayout,
      @NonNull LinearLayout addActivityOptionsFollowingLinearLayout,
      @NonNull LinearLayout addActivityOptionsMineLinearLayout,
      @NonNull LinearLayout addActivityProposalMineLinearLayout,
      @NonNull LinearLayout addActivityTaskMineLinearLayout,
      @NonNull GeneralEmptyLayoutBinding emptyView, @NonNull LinearLayout llParent,
      @NonNull LayoutSearchWithGroupingBinding llSearchView, @NonNull ProgressBar pbLoadMore,
      @NonNull ProgressBar progressbar, @NonNull FrameLayout rootLayout,
      @NonNull RecyclerView rvActivitiesList, @NonNull FrameLayout swipeRefreshView) {
    this.rootView = rootView;
    this.ablHeader = ablHeader;
    this.addActivityBackLogButton = addActivityBackLogButton;
    this.addActivityBackLogButtonGradientBackGroundLinearLayout = addActivityBackLogButtonGradientBackGroundLinearLayout;
    this.addActivityBackLogLinearLayout = addActivityBackLogLinearLayout;
    this.addActivityButtonBackLogMainActivity = addActivityButtonBackLogMainActivity;
    this.addActivityButtonBackLogMainLayout = addActivityButtonBackLogMainLayout;
    this.addActivityButtonFollowingMainActivity = addActivityButtonFollowingMainActivity;
    this.addActivityButtonFollowingMainLayout = addActivityButtonFollowingMainLayout;
    this.addActivityButtonMineMainActivity = addActivityButtonMineMainActivity;
    this.addActivityButtonMineMainLayout = addActivityButtonMineMainLayout;
    this.addActivityCallMineLinearLayout = addActivityCallMineLinearLayout;
    this.addActivityFollowingLinearLayout = addActivityFollowingLinearLayout;
    this.addActivityMeetingMineLinearLayout = addActivityMeetingMineLinearLayout;
    this.addActivityOptionsBackLogLinearLayout = addActivityOptionsBackLogLinearLayout;
    this.addActivityOptionsFollowingLinearLayout = addActivityOptionsFollowingLinearLayout;
    this.addActivityOptionsMineLinearLayout = addActivityOptionsMineLinearLayout;
    this.addActivityProposalMineLinearLayout = addActivityProposalMineLinearLayout;
    this.addActivityTaskMineLinearLayout = addActivityTaskMineLinearLayout;
    this.emptyView = emptyView;
    this.llParent = llParent;
    this.llSearchView = llSearchView;
    this.pbLoadMore = pbLoadMore;
    this.progressbar = progressbar;
    this.rootLayout = rootLayout;
    this.rvActivitiesList = rvActivitiesList;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivitiesBackLogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root is not attached and gets no layout params from a container, so
    // the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivitiesBackLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false, so the returned view is the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_activities_back_log_list, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivitiesBackLogListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow this fixed order, so if several ids are missing, the exception reports only
      // the first in this sequence.
      id = R.id.ablHeader;
      AppBarLayout ablHeader = ViewBindings.findChildViewById(rootView, id);
      if (ablHeader == null) {
        break missingId;
      }

      id = R.id.add_activity_back_log_button;
      // findChildViewById is generic, so a view of another class under this id throws
      // ClassCastException on this assignment rather than reaching the null check.
      AppCompatButton addActivityBackLogButton = ViewBindings.findChildViewById(rootView, id);
      if (addActivityBackLogButton == null) {
        break missingId;
      }

      id = R.id.add_activity_back_log_button_gradient_back_ground_linear_layout;
      LinearLayout addActivityBackLogButtonGradientBackGroundLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityBackLogButtonGradientBackGroundLinearLayout == null) {
        break missingId;
      }

      id = R.id.add_activity_back_log_linear_layout;
      LinearLayout addActivityBackLogLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityBackLogLinearLayout == null) {
        break missingId;
      }

      id = R.id.add_activity_button_back_log_main_activity;
      LinearLayout addActivityButtonBackLogMainActivity = ViewBindings.findChildViewById(rootView, id);
      if (addActivityButtonBackLogMainActivity == null) {
        break missingId;
      }

      id = R.id.add_activity_button_back_log_main_layout;
      AppCompatButton addActivityButtonBackLogMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityButtonBackLogMainLayout == null) {
        break missingId;
      }

      id = R.id.add_activity_button_following_main_activity;
      LinearLayout addActivityButtonFollowingMainActivity = ViewBindings.findChildViewById(rootView, id);
      if (addActivityButtonFollowingMainActivity == null) {
        break missingId;
      }

      id = R.id.add_activity_button_following_main_layout;
      AppCompatButton addActivityButtonFollowingMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityButtonFollowingMainLayout == null) {
        break missingId;
      }

      id = R.id.add_activity_button_mine_main_activity;
      LinearLayout addActivityButtonMineMainActivity = ViewBindings.findChildViewById(rootView, id);
      if (addActivityButtonMineMainActivity == null) {
        break missingId;
      }

      id = R.id.add_activity_button_mine_main_layout;
      AppCompatButton addActivityButtonMineMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityButtonMineMainLayout == null) {
        break missingId;
      }

      id = R.id.add_activity_call_mine_linear_layout;
      LinearLayout addActivityCallMineLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityCallMineLinearLayout == null) {
        break missingId;
      }

      id = R.id.add_activity_following_linear_layout;
      LinearLayout addActivityFollowingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityFollowingLinearLayout == null) {
        break missingId;
      }

      id = R.id.add_activity_meeting_mine_linear_layout;
      LinearLayout addActivityMeetingMineLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityMeetingMineLinearLayout == null) {
        break missingId;
      }

      id = R.id.add_activity_options_back_log_linear_layout;
      LinearLayout addActivityOptionsBackLogLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityOptionsBackLogLinearLayout == null) {
        break missingId;
      }

      id = R.id.add_activity_options_following_linear_layout;
      LinearLayout addActivityOptionsFollowingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityOptionsFollowingLinearLayout == null) {
        break missingId;
      }

      id = R.id.add_activity_options_mine_linear_layout;
      LinearLayout addActivityOptionsMineLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityOptionsMineLinearLayout == null) {
        break missingId;
      }

      id = R.id.add_activity_proposal_mine_linear_layout;
      LinearLayout addActivityProposalMineLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityProposalMineLinearLayout == null) {
        break missingId;
      }

      id = R.id.add_activity_task_mine_linear_layout;
      LinearLayout addActivityTaskMineLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityTaskMineLinearLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Looked up as a plain View because it is only wrapped below; typed access comes from the
      // binding built from it.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs right after the null check and before the remaining lookups, so this nested binding
      // is built even when a later id in this method turns out to be missing.
      GeneralEmptyLayoutBinding binding_emptyView = GeneralEmptyLayoutBinding.bind(emptyView);

      id = R.id.llParent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.llSearchView;
      // Found as a plain View like empty_view, then wrapped in its own binding on the next step.
      View llSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llSearchView == null) {
        break missingId;
      }
      // Only the wrapping binding is kept for the constructor; the raw llSearchView view is not
      // stored in any field.
      LayoutSearchWithGroupingBinding binding_llSearchView = LayoutSearchWithGroupingBinding.bind(llSearchView);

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

      // The root is cast here, between lookups. A root that is not a FrameLayout throws
      // ClassCastException at this point, before rvActivitiesList and swipeRefreshView are
      // checked.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.rvActivitiesList;
      RecyclerView rvActivitiesList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivitiesList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshView;
      FrameLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // The two nested bindings go in where the found views would, which is why the constructor
      // takes binding types for emptyView and llSearchView.
      return new FragmentActivitiesBackLogListBinding((FrameLayout) rootView, ablHeader,
          addActivityBackLogButton, addActivityBackLogButtonGradientBackGroundLinearLayout,
          addActivityBackLogLinearLayout, addActivityButtonBackLogMainActivity,
          addActivityButtonBackLogMainLayout, addActivityButtonFollowingMainActivity,
          addActivityButtonFollowingMainLayout, addActivityButtonMineMainActivity,
          addActivityButtonMineMainLayout, addActivityCallMineLinearLayout,
          addActivityFollowingLinearLayout, addActivityMeetingMineLinearLayout,
          addActivityOptionsBackLogLinearLayout, addActivityOptionsFollowingLinearLayout,
          addActivityOptionsMineLinearLayout, addActivityProposalMineLinearLayout,
          addActivityTaskMineLinearLayout, binding_emptyView, llParent, binding_llSearchView,
          pbLoadMore, progressbar, rootLayout, rvActivitiesList, swipeRefreshView);
    }
    // Reached only through a break, so id still holds the value set just before the failed lookup.
    // For example, a layout without rvActivitiesList gives "Missing required view with ID:
    // com.lormetra.indicators:id/rvActivitiesList".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so callers either get every field or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
