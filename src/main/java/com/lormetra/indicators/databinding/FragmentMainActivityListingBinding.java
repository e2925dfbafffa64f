/*
 * Gives typed, non-null references to the 18 views of the fragment_main_activity_listing layout,
 * all held under a FrameLayout root. These include an app bar, tabs, a switch, a pager and
 * label/value text pairs for several activity counts. Either inflate overload builds the tree and
 * hands it to bind. bind checks each required ID in a fixed order and stops at the first one
 * missing. Because the constructor is private, a caller always gets either a complete binding or
 * an exception, never a partly filled one.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.lormetra.indicators.views.CustomViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * A class that allows access to the variables and views in a given layout
 */
public final class FragmentMainActivityListingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout activitiesStatsLinearLayout;

  @NonNull
  public final ImageView addActivity;

  @NonNull
  public final LinearLayout addActivityContainer;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Counts are shown as label/value pairs: backlog, open, overdue, planned and total efforts. Each
   * view is its own required lookup, so removing either half of a pair from the layout breaks
   * bind.
   */
  @NonNull
  public final TextView backLogActivitiesCountLabelTextView;

  @NonNull
  public final TextView backLogActivitiesCountValueTextView;

  @NonNull
  public final FrameLayout kanbanViewContainer;

  @NonNull
  public final TextView openActivitiesCountLabelTextView;

  @NonNull
  public final TextView openActivitiesCountValueTextView;

  @NonNull
  public final TextView overDueActivitiesCountLabelTextView;

  @NonNull
  public final TextView overDueActivitiesCountValueTextView;

  @NonNull
  public final TextView plannedActivitiesCountLabelTextView;

  @NonNull
  public final TextView plannedActivitiesCountValueTextView;

  @NonNull
  public final TabLayout tabs;

  /**
   * The switch is typed as SwitchCompat, so the layout must declare that class, or a subclass of
   * it, under toggle_view.
   */
  @NonNull
  public final SwitchCompat toggleView;

  @NonNull
  public final TextView totalEffortsCountLabelTextView;

  @NonNull
  public final TextView totalEffortsCountValueTextView;

  /**
   * The field is typed as the project's CustomViewPager, so a view of another class under
   * vpRequests fails when bind assigns the lookup result.
   */
  @NonNull
  public final CustomViewPager vpRequests;

  private FragmentMainActivityListingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout activitiesStatsLinearLayout, @NonNull ImageView addActivity,
      @NonNull LinearLayout addActivityContainer, @NonNull AppBarLayout appbar,
      @NonNull TextView backLogActivitiesCountLabelTextView,
      @NonNull TextView backLogActivitiesCountValueTextView,
      @NonNull FrameLayout kanbanViewContainer,
      @NonNull TextView openActivitiesCountLabelTextView,
      @NonNull TextView openActivitiesCountValueTextView,
      @NonNull TextView overDueActivitiesCountLabelTextView,
      @NonNull TextView overDueActivitiesCountValueTextView,
      @NonNull TextView plannedActivitiesCountLabelTextView,
      @NonNull TextView plannedActivitiesCountValueTextView, @NonNull TabLayout tabs,
      @NonNull SwitchCompat toggleView, @NonNull TextView totalEffortsCountLabelTextView,
      @NonNull TextView totalEffortsCountValueTextView, @NonNull CustomViewPager vpRequests) {
    this.rootView = rootView;
    this.activitiesStatsLinearLayout = activitiesStatsLinearLayout;
    this.addActivity = addActivity;
    this.addActivityContainer = addActivityContainer;
    this.appbar = appbar;
    this.backLogActivitiesCountLabelTextView = backLogActivitiesCountLabelTextView;
    this.backLogActivitiesCountValueTextView = backLogActivitiesCountValueTextView;
    this.kanbanViewContainer = kanbanViewContainer;
    this.openActivitiesCountLabelTextView = openActivitiesCountLabelTextView;
    this.openActivitiesCountValueTextView = openActivitiesCountValueTextView;
    this.overDueActivitiesCountLabelTextView = overDueActivitiesCountLabelTextView;
    this.overDueActivitiesCountValueTextView = overDueActivitiesCountValueTextView;
    this.plannedActivitiesCountLabelTextView = plannedActivitiesCountLabelTextView;
    this.plannedActivitiesCountValueTextView = plannedActivitiesCountValueTextView;
    this.tabs = tabs;
    this.toggleView = toggleView;
    this.totalEffortsCountLabelTextView = totalEffortsCountLabelTextView;
    this.totalEffortsCountValueTextView = totalEffortsCountValueTextView;
    this.vpRequests = vpRequests;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainActivityListingBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as inflating with no parent and no attachment, so the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainActivityListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent.
    // The root is then added explicitly below only if requested.
    View root = inflater.inflate(R.layout.fragment_main_activity_listing, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null. The tree is attached before bind runs,
      // so a missing view still throws after the root has been added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainActivityListingBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value is still visible on the
    // error path after a break.
    int id;
    // Every break jumps past the return to the code that throws. Falling out of the block any
    // other way is impossible because the block ends in a return.
    missingId: {
      // The order of lookups decides which name is reported. For example, if both appbar and tabs
      // are absent, appbar is checked first, so the message names appbar.
      id = R.id.activities_stats_linear_layout;
      LinearLayout activitiesStatsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitiesStatsLinearLayout == null) {
        break missingId;
      }

      id = R.id.add_activity;
      // findChildViewById returns its result as the declared variable type. A view of another
      // class under this ID fails with ClassCastException, not with the missing-view message.
      ImageView addActivity = ViewBindings.findChildViewById(rootView, id);
      if (addActivity == null) {
        break missingId;
      }

      id = R.id.add_activity_container;
      LinearLayout addActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (addActivityContainer == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_log_activities_count_label_text_view;
      TextView backLogActivitiesCountLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (backLogActivitiesCountLabelTextView == null) {
        break missingId;
      }

      id = R.id.back_log_activities_count_value_text_view;
      TextView backLogActivitiesCountValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (backLogActivitiesCountValueTextView == null) {
        break missingId;
      }

      id = R.id.kanban_view_container;
      FrameLayout kanbanViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (kanbanViewContainer == null) {
        break missingId;
      }

      id = R.id.open_activities_count_label_text_view;
      TextView openActivitiesCountLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (openActivitiesCountLabelTextView == null) {
        break missingId;
      }

      id = R.id.open_activities_count_value_text_view;
      TextView openActivitiesCountValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (openActivitiesCountValueTextView == null) {
        break missingId;
      }

      id = R.id.over_due_activities_count_label_text_view;
      TextView overDueActivitiesCountLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (overDueActivitiesCountLabelTextView == null) {
        break missingId;
      }

      id = R.id.over_due_activities_count_value_text_view;
      TextView overDueActivitiesCountValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (overDueActivitiesCountValueTextView == null) {
        break missingId;
      }

      id = R.id.planned_activities_count_label_text_view;
      TextView plannedActivitiesCountLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (plannedActivitiesCountLabelTextView == null) {
        break missingId;
      }

      id = R.id.planned_activities_count_value_text_view;
      TextView plannedActivitiesCountValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (plannedActivitiesCountValueTextView == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toggle_view;
      SwitchCompat toggleView = ViewBindings.findChildViewById(rootView, id);
      if (toggleView == null) {
        break missingId;
      }

      id = R.id.total_efforts_count_label_text_view;
      TextView totalEffortsCountLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalEffortsCountLabelTextView == null) {
        break missingId;
      }

      id = R.id.total_efforts_count_value_text_view;
      TextView totalEffortsCountValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalEffortsCountValueTextView == null) {
        break missingId;
      }

      id = R.id.vpRequests;
      // This is the last lookup. Reaching the return means all 18 IDs were found under rootView.
      CustomViewPager vpRequests = ViewBindings.findChildViewById(rootView, id);
      if (vpRequests == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a FrameLayout
      // therefore passes all ID checks and fails here with ClassCastException.
      return new FragmentMainActivityListingBinding((FrameLayout) rootView,
          activitiesStatsLinearLayout, addActivity, addActivityContainer, appbar,
          backLogActivitiesCountLabelTextView, backLogActivitiesCountValueTextView,
          kanbanViewContainer, openActivitiesCountLabelTextView,
          openActivitiesCountValueTextView, overDueActivitiesCountLabelTextView,
          overDueActivitiesCountValueTextView, plannedActivitiesCountLabelTextView,
          plannedActivitiesCountValueTextView, tabs, toggleView, totalEffortsCountLabelTextView,
          totalEffortsCountValueTextView, vpRequests);
    }
    // Resolves the numeric ID to its full name, for example "com.lormetra.indicators:id/tabs", so
    // the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced, so code that
    // handles a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
