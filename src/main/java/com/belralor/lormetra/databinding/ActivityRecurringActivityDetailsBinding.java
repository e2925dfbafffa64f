/*
 * Gives typed access to the recurring-activity details layout. Its ten fields cover two
 * FrameLayouts, three TextViews, two inner LinearLayouts, a RecyclerView and a button. llParent is
 * the root LinearLayout itself. inflate builds the tree and calls bind. bind looks up nine
 * children by id, casts the root for llParent, and throws on the first missing child.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityRecurringActivityDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout belowButtonsFrameLayout;

  @NonNull
  public final TextView distributionTextView;

  @NonNull
  public final LinearLayout emptyContainerLinearLayout;

  @NonNull
  public final TextView everyWeeksTextView;

  /**
   * Refers to the same object that getRoot returns. bind assigns it by casting the root, not by an
   * id lookup.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView recurrenceResultsRecyclerView;

  @NonNull
  public final FrameLayout recurrenceResultsRecyclerViewContainer;

  @NonNull
  public final AppCompatButton recurringButton;

  @NonNull
  public final LinearLayout switcherLinearLayout;

  @NonNull
  public final TextView tillTextView;

  /**
   * Private; bind calls it with the root in both the rootView and llParent positions.
   */
  private ActivityRecurringActivityDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout belowButtonsFrameLayout, @NonNull TextView distributionTextView,
      @NonNull LinearLayout emptyContainerLinearLayout, @NonNull TextView everyWeeksTextView,
      @NonNull LinearLayout llParent, @NonNull RecyclerView recurrenceResultsRecyclerView,
      @NonNull FrameLayout recurrenceResultsRecyclerViewContainer,
      @NonNull AppCompatButton recurringButton, @NonNull LinearLayout switcherLinearLayout,
      @NonNull TextView tillTextView) {
    this.rootView = rootView;
    this.belowButtonsFrameLayout = belowButtonsFrameLayout;
    this.distributionTextView = distributionTextView;
    this.emptyContainerLinearLayout = emptyContainerLinearLayout;
    this.everyWeeksTextView = everyWeeksTextView;
    this.llParent = llParent;
    this.recurrenceResultsRecyclerView = recurrenceResultsRecyclerView;
    this.recurrenceResultsRecyclerViewContainer = recurrenceResultsRecyclerViewContainer;
    this.recurringButton = recurringButton;
    this.switcherLinearLayout = switcherLinearLayout;
    this.tillTextView = tillTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecurringActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are dropped, so the caller
    // must provide layout params before adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecurringActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens here through addView instead. The
    // return value is therefore always the inflated root. A true attachToParent with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_recurring_activity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecurringActivityDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // The resource ids here use snake_case, such as R.id.below_buttons_frame_layout, while the
    // fields are camelCase. The exception message shows the resource form.
    missingId: {
      id = R.id.below_buttons_frame_layout;
      FrameLayout belowButtonsFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (belowButtonsFrameLayout == null) {
        break missingId;
      }

      id = R.id.distribution_text_view;
      TextView distributionTextView = ViewBindings.findChildViewById(rootView, id);
      if (distributionTextView == null) {
        break missingId;
      }

      id = R.id.empty_container_linear_layout;
      LinearLayout emptyContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.every_weeks_text_view;
      TextView everyWeeksTextView = ViewBindings.findChildViewById(rootView, id);
      if (everyWeeksTextView == null) {
        break missingId;
      }

      // This cast sits in the middle of the lookups. If the root is not a LinearLayout,
      // ClassCastException is thrown before the last five lookups, from
      // recurrence_results_recycler_view through till_text_view, are made.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.recurrence_results_recycler_view;
      RecyclerView recurrenceResultsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recurrenceResultsRecyclerView == null) {
        break missingId;
      }

      // Each lookup starts from the root, so bind does not check whether the RecyclerView sits
      // inside this container. It only checks that both exist.
      id = R.id.recurrence_results_recycler_view_container;
      FrameLayout recurrenceResultsRecyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (recurrenceResultsRecyclerViewContainer == null) {
        break missingId;
      }

      id = R.id.recurring_button;
      AppCompatButton recurringButton = ViewBindings.findChildViewById(rootView, id);
      if (recurringButton == null) {
        break missingId;
      }

      id = R.id.switcher_linear_layout;
      LinearLayout switcherLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (switcherLinearLayout == null) {
        break missingId;
      }

      id = R.id.till_text_view;
      TextView tillTextView = ViewBindings.findChildViewById(rootView, id);
      if (tillTextView == null) {
        break missingId;
      }

      // The cast root is passed both as rootView and, through llParent, as a second field.
      return new ActivityRecurringActivityDetailsBinding((LinearLayout) rootView,
          belowButtonsFrameLayout, distributionTextView, emptyContainerLinearLayout,
          everyWeeksTextView, llParent, recurrenceResultsRecyclerView,
          recurrenceResultsRecyclerViewContainer, recurringButton, switcherLinearLayout,
          tillTextView);
    }
    // Reached only via a break. The message carries the full resource name, which ends in id/
    // followed by the entry, for example id/till_text_view when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
