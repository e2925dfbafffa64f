/*
 * Binds the views of the activity_recurring_activity_details layout to typed fields, so callers
 * reach them without their own lookups. The inflate methods build the view tree from that layout
 * and pass its root to bind. bind looks up each required child by ID and hands them all to the
 * private constructor. It is the only way an instance is made, so every field of a returned object
 * is set, and a layout lacking any listed ID fails with an exception instead of a partly filled
 * binding. The root must be a LinearLayout, because it is cast to that type for both getRoot and
 * llParent.
 */
package com.lormetra.indicators.databinding;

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

import com.lormetra.indicators.R;

public final class ActivityRecurringActivityDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it, and llParent points to the same object.
   */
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
   * Not found by ID: bind fills it with the root view itself, so it is the same LinearLayout as
   * rootView.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView recurrenceResultsRecyclerView;

  /**
   * Found by its own ID, separately from the RecyclerView above; bind does not check that this
   * container holds that RecyclerView.
   */
  @NonNull
  public final FrameLayout recurrenceResultsRecyclerViewContainer;

  @NonNull
  public final AppCompatButton recurringButton;

  @NonNull
  public final LinearLayout switcherLinearLayout;

  @NonNull
  public final TextView tillTextView;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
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

  /**
   * Returns the root typed as LinearLayout rather than View, a narrower return type that the
   * ViewBinding interface allows.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityRecurringActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecurringActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for layout params while leaving
    // attachment to the addView below. If attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_recurring_activity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a view is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRecurringActivityDetailsBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its ID.
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out, id still holds
    // the ID of the missing view. Only the first missing view in field order is reported, even if
    // several are absent.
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

      // A cast, not a lookup, so id keeps its previous value here; a root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view exception.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.recurrence_results_recycler_view;
      RecyclerView recurrenceResultsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recurrenceResultsRecyclerView == null) {
        break missingId;
      }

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

      return new ActivityRecurringActivityDetailsBinding((LinearLayout) rootView,
          belowButtonsFrameLayout, distributionTextView, emptyContainerLinearLayout,
          everyWeeksTextView, llParent, recurrenceResultsRecyclerView,
          recurrenceResultsRecyclerViewContainer, recurringButton, switcherLinearLayout,
          tillTextView);
    }
    // Reached only through a break. getResourceName turns the integer ID back into a name of the
    // form package:id/entry, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
