/*
 * Binds the settings card layout by looking up its containers and its label and value text views
 * by id, then building an immutable binding that holds them. inflate creates the tree from the
 * layout resource and passes it to bind. Unlike the other fields, cardViewAttachmentsAll is not
 * searched for: bind takes the root view itself for it, so that field and getRoot() return the
 * same CardView object. A missing child aborts binding with an exception naming the absent id.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class FragmentActivitesSettingsBinding implements ViewBinding {
  /**
   * Holds the same object as cardViewAttachmentsAll, since bind passes the root view for both
   * constructor arguments.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout assignedByContainer;

  /**
   * Aliases the root rather than a separate child, so styling or listeners set through this field
   * apply to the whole card that getRoot returns.
   */
  @NonNull
  public final CardView cardViewAttachmentsAll;

  @NonNull
  public final LinearLayout cutOffDateContainer;

  @NonNull
  public final TextView cutOffDateLabelTextView;

  @NonNull
  public final TextView cutOffDateValueTextView;

  @NonNull
  public final LinearLayout descriptionTextViewContainer;

  @NonNull
  public final TextView distributionValueTextView;

  @NonNull
  public final LinearLayout dueDateContainer;

  @NonNull
  public final TextView dueDateLabelTextView;

  @NonNull
  public final LinearLayout effortsContainer;

  @NonNull
  public final TextView effortsLabelTextView;

  @NonNull
  public final TextView overdueLeftTextView;

  @NonNull
  public final TextView recurrenceValueTextView;

  @NonNull
  public final TextView reminderValueTextView;

  @NonNull
  public final TextView reportingCutOffDateTextView;

  /**
   * Private, and reached only through bind, which supplies the root twice: once as rootView and
   * once as cardViewAttachmentsAll.
   */
  private FragmentActivitesSettingsBinding(@NonNull CardView rootView,
      @NonNull LinearLayout assignedByContainer, @NonNull CardView cardViewAttachmentsAll,
      @NonNull LinearLayout cutOffDateContainer, @NonNull TextView cutOffDateLabelTextView,
      @NonNull TextView cutOffDateValueTextView,
      @NonNull LinearLayout descriptionTextViewContainer,
      @NonNull TextView distributionValueTextView, @NonNull LinearLayout dueDateContainer,
      @NonNull TextView dueDateLabelTextView, @NonNull LinearLayout effortsContainer,
      @NonNull TextView effortsLabelTextView, @NonNull TextView overdueLeftTextView,
      @NonNull TextView recurrenceValueTextView, @NonNull TextView reminderValueTextView,
      @NonNull TextView reportingCutOffDateTextView) {
    this.rootView = rootView;
    this.assignedByContainer = assignedByContainer;
    this.cardViewAttachmentsAll = cardViewAttachmentsAll;
    this.cutOffDateContainer = cutOffDateContainer;
    this.cutOffDateLabelTextView = cutOffDateLabelTextView;
    this.cutOffDateValueTextView = cutOffDateValueTextView;
    this.descriptionTextViewContainer = descriptionTextViewContainer;
    this.distributionValueTextView = distributionValueTextView;
    this.dueDateContainer = dueDateContainer;
    this.dueDateLabelTextView = dueDateLabelTextView;
    this.effortsContainer = effortsContainer;
    this.effortsLabelTextView = effortsLabelTextView;
    this.overdueLeftTextView = overdueLeftTextView;
    this.recurrenceValueTextView = recurrenceValueTextView;
    this.reminderValueTextView = reminderValueTextView;
    this.reportingCutOffDateTextView = reportingCutOffDateTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivitesSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from a container are not applied, and the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivitesSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching, when requested, happens through addView,
    // and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_activites_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivitesSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The block exits early on the first null lookup, leaving id set to that view's resource so
    // the message below names it; lookups after the failing one are skipped.
    missingId: {
      id = R.id.assigned_by_container;
      LinearLayout assignedByContainer = ViewBindings.findChildViewById(rootView, id);
      if (assignedByContainer == null) {
        break missingId;
      }

      // Casts the root itself rather than searching its children, so no null check is needed. The
      // cast runs after the assigned_by_container search, so a root that is not a CardView throws
      // ClassCastException only once that first child has been found.
      CardView cardViewAttachmentsAll = (CardView) rootView;

      id = R.id.cut_off_date_container;
      LinearLayout cutOffDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (cutOffDateContainer == null) {
        break missingId;
      }

      id = R.id.cut_off_date_label_text_view;
      TextView cutOffDateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cutOffDateLabelTextView == null) {
        break missingId;
      }

      id = R.id.cut_off_date_value_text_view;
      TextView cutOffDateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (cutOffDateValueTextView == null) {
        break missingId;
      }

      id = R.id.description_text_view_container;
      LinearLayout descriptionTextViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextViewContainer == null) {
        break missingId;
      }

      id = R.id.distribution_value_text_view;
      TextView distributionValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (distributionValueTextView == null) {
        break missingId;
      }

      id = R.id.due_date_container;
      LinearLayout dueDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dueDateContainer == null) {
        break missingId;
      }

      id = R.id.due_date_label_text_view;
      TextView dueDateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (dueDateLabelTextView == null) {
        break missingId;
      }

      id = R.id.efforts_container;
      LinearLayout effortsContainer = ViewBindings.findChildViewById(rootView, id);
      if (effortsContainer == null) {
        break missingId;
      }

      id = R.id.efforts_label_text_view;
      TextView effortsLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (effortsLabelTextView == null) {
        break missingId;
      }

      id = R.id.overdue_left_text_view;
      TextView overdueLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (overdueLeftTextView == null) {
        break missingId;
      }

      id = R.id.recurrence_value_text_view;
      TextView recurrenceValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (recurrenceValueTextView == null) {
        break missingId;
      }

      id = R.id.reminder_value_text_view;
      TextView reminderValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (reminderValueTextView == null) {
        break missingId;
      }

      // Last of the fourteen child lookups; only when it succeeds does control reach the
      // constructor call.
      id = R.id.reporting_cut_off_date_text_view;
      TextView reportingCutOffDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportingCutOffDateTextView == null) {
        break missingId;
      }

      // The first and third arguments are the same variable, so rootView and
      // cardViewAttachmentsAll refer to one CardView, and getRoot() == cardViewAttachmentsAll
      // holds for every binding this method returns.
      return new FragmentActivitesSettingsBinding(cardViewAttachmentsAll, assignedByContainer,
          cardViewAttachmentsAll, cutOffDateContainer, cutOffDateLabelTextView,
          cutOffDateValueTextView, descriptionTextViewContainer, distributionValueTextView,
          dueDateContainer, dueDateLabelTextView, effortsContainer, effortsLabelTextView,
          overdueLeftTextView, recurrenceValueTextView, reminderValueTextView,
          reportingCutOffDateTextView);
    }
    // Converts the failing numeric id into its qualified resource name for the message, for
    // example one ending in id/due_date_container when that container is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
