/*
 * Gives typed access to the views of the activities stats layout. These are the label and value
 * text views for open, backlog, overdue and planned activities and total efforts, plus an arrow
 * image, a no_activities text, a stat_container and the root. inflate builds the view tree and
 * passes it to bind, which finds each child by id in a fixed order and then calls the private
 * constructor with all of them. The first id that is not found stops the search and raises
 * NullPointerException naming that resource, so a binding is returned only when every view exists.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class ActivitiesLibFragmentActivitiesStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the root to it instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout activitiesStatsLinearLayout;

  @NonNull
  public final ImageView arrow;

  /**
   * Each stat is bound as two fields, a label and a value, each found by its own id, so a renamed
   * id in the layout must be matched by its lookup in bind.
   */
  @NonNull
  public final TextView backLogActivitiesCountLabelTextView;

  @NonNull
  public final TextView backLogActivitiesCountValueTextView;

  @NonNull
  public final TextView noActivities;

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

  /**
   * Declared as LinearLayoutCompat, so the view with id stat_container must be that class or a
   * subclass, or the assignment after the lookup throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat statContainer;

  @NonNull
  public final TextView totalEffortsCountLabelTextView;

  @NonNull
  public final TextView totalEffortsCountValueTextView;

  /**
   * Private, so instances come only from bind, which passes every argument non-null.
   */
  private ActivitiesLibFragmentActivitiesStatsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitiesStatsLinearLayout, @NonNull ImageView arrow,
      @NonNull TextView backLogActivitiesCountLabelTextView,
      @NonNull TextView backLogActivitiesCountValueTextView, @NonNull TextView noActivities,
      @NonNull TextView openActivitiesCountLabelTextView,
      @NonNull TextView openActivitiesCountValueTextView,
      @NonNull TextView overDueActivitiesCountLabelTextView,
      @NonNull TextView overDueActivitiesCountValueTextView,
      @NonNull TextView plannedActivitiesCountLabelTextView,
      @NonNull TextView plannedActivitiesCountValueTextView,
      @NonNull LinearLayoutCompat statContainer,
      @NonNull TextView totalEffortsCountLabelTextView,
      @NonNull TextView totalEffortsCountValueTextView) {
    this.rootView = rootView;
    this.activitiesStatsLinearLayout = activitiesStatsLinearLayout;
    this.arrow = arrow;
    this.backLogActivitiesCountLabelTextView = backLogActivitiesCountLabelTextView;
    this.backLogActivitiesCountValueTextView = backLogActivitiesCountValueTextView;
    this.noActivities = noActivities;
    this.openActivitiesCountLabelTextView = openActivitiesCountLabelTextView;
    this.openActivitiesCountValueTextView = openActivitiesCountValueTextView;
    this.overDueActivitiesCountLabelTextView = overDueActivitiesCountLabelTextView;
    this.overDueActivitiesCountValueTextView = overDueActivitiesCountValueTextView;
    this.plannedActivitiesCountLabelTextView = plannedActivitiesCountLabelTextView;
    this.plannedActivitiesCountValueTextView = plannedActivitiesCountValueTextView;
    this.statContainer = statContainer;
    this.totalEffortsCountLabelTextView = totalEffortsCountLabelTextView;
    this.totalEffortsCountValueTextView = totalEffortsCountValueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesLibFragmentActivitiesStatsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesLibFragmentActivitiesStatsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout parameters while attaching is deferred; attaching then
    // happens through addView, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.activities_lib_fragment_activities_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesLibFragmentActivitiesStatsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is used as activitiesStatsLinearLayout. The cast throws ClassCastException before
      // any child lookup if the layout root is not a LinearLayout.
      LinearLayout activitiesStatsLinearLayout = (LinearLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // For example, if arrow is found but back_log_activities_count_label_text_view is not, the
      // message names the latter.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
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

      // The lookups run in field order, and only the first missing view is reported even if later
      // ones are missing too.
      id = R.id.no_activities;
      TextView noActivities = ViewBindings.findChildViewById(rootView, id);
      if (noActivities == null) {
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

      id = R.id.stat_container;
      LinearLayoutCompat statContainer = ViewBindings.findChildViewById(rootView, id);
      if (statContainer == null) {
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

      // Reached only when all thirteen child lookups have succeeded.
      return new ActivitiesLibFragmentActivitiesStatsBinding((LinearLayout) rootView,
          activitiesStatsLinearLayout, arrow, backLogActivitiesCountLabelTextView,
          backLogActivitiesCountValueTextView, noActivities, openActivitiesCountLabelTextView,
          openActivitiesCountValueTextView, overDueActivitiesCountLabelTextView,
          overDueActivitiesCountValueTextView, plannedActivitiesCountLabelTextView,
          plannedActivitiesCountValueTextView, statContainer, totalEffortsCountLabelTextView,
          totalEffortsCountValueTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
