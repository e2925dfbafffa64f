/*
 * Binds an item layout with a CardView root to nineteen typed child views: containers, text views,
 * two images, a progress indicator and an inner CardView. Inflation always flows through bind,
 * which looks up each child by ID in a fixed order. bind returns a binding only when all nineteen
 * are present. If one is missing, it leaves the labeled block with id still holding that view's ID
 * and throws NullPointerException naming it. Because of this, every public field of a constructed
 * binding is non-null, and callers may use any of them without checks.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class CollaborationActivityItemViewBinding implements ViewBinding {
  /**
   * The card the layout was inflated as. getRoot returns it, and it is distinct from the tracker
   * field, which is a CardView found beneath it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout assignedContainer;

  @NonNull
  public final TextView assignedLabelTextView;

  @NonNull
  public final TextView assignedValueTextView;

  @NonNull
  public final LinearLayout dueDateContainer;

  @NonNull
  public final TextView dueDateValueTextView;

  @NonNull
  public final LinearLayout endDateContainer;

  @NonNull
  public final TextView endDateOverdueTextView;

  @NonNull
  public final TextView endDateValueTextView;

  @NonNull
  public final ImageView importantActivityFlag;

  @NonNull
  public final TextView linkToTextView;

  @NonNull
  public final ImageView moreOptions;

  @NonNull
  public final TextView overdueLeftTextView;

  @NonNull
  public final TextView scoreTextView;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final TextView statusLabelTextView;

  @NonNull
  public final LinearProgressIndicator statusProgress;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * A second CardView located by R.id.tracker among the root's descendants, so it is a different
   * view from rootView even though both are cards.
   */
  @NonNull
  public final CardView tracker;

  private CollaborationActivityItemViewBinding(@NonNull CardView rootView,
      @NonNull LinearLayout assignedContainer, @NonNull TextView assignedLabelTextView,
      @NonNull TextView assignedValueTextView, @NonNull LinearLayout dueDateContainer,
      @NonNull TextView dueDateValueTextView, @NonNull LinearLayout endDateContainer,
      @NonNull TextView endDateOverdueTextView, @NonNull TextView endDateValueTextView,
      @NonNull ImageView importantActivityFlag, @NonNull TextView linkToTextView,
      @NonNull ImageView moreOptions, @NonNull TextView overdueLeftTextView,
      @NonNull TextView scoreTextView, @NonNull LinearLayout statusContainer,
      @NonNull TextView statusLabelTextView, @NonNull LinearProgressIndicator statusProgress,
      @NonNull LinearLayout tagContainer, @NonNull TextView titleTextView,
      @NonNull CardView tracker) {
    this.rootView = rootView;
    this.assignedContainer = assignedContainer;
    this.assignedLabelTextView = assignedLabelTextView;
    this.assignedValueTextView = assignedValueTextView;
    this.dueDateContainer = dueDateContainer;
    this.dueDateValueTextView = dueDateValueTextView;
    this.endDateContainer = endDateContainer;
    this.endDateOverdueTextView = endDateOverdueTextView;
    this.endDateValueTextView = endDateValueTextView;
    this.importantActivityFlag = importantActivityFlag;
    this.linkToTextView = linkToTextView;
    this.moreOptions = moreOptions;
    this.overdueLeftTextView = overdueLeftTextView;
    this.scoreTextView = scoreTextView;
    this.statusContainer = statusContainer;
    this.statusLabelTextView = statusLabelTextView;
    this.statusProgress = statusProgress;
    this.tagContainer = tagContainer;
    this.titleTextView = titleTextView;
    this.tracker = tracker;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CollaborationActivityItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is returned detached and its layout params are not resolved
    // against a container. The caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollaborationActivityItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent here only supplies layout params, and attaching happens
    // by hand below. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.collaboration_activity_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollaborationActivityItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned just before each of the nineteen lookups, so after any break it still names
    // the failed search. For example, if everything up to due_date_container is found but
    // due_date_value_text_view is not, id equals R.id.due_date_value_text_view. The message names
    // that resource, and the lookups after it never run.
    missingId: {
      id = R.id.assigned_container;
      // Each lookup's generic result is cast to the declared type when assigned. A view of the
      // wrong class under an ID throws ClassCastException instead of the missing-ID exception.
      LinearLayout assignedContainer = ViewBindings.findChildViewById(rootView, id);
      if (assignedContainer == null) {
        break missingId;
      }

      id = R.id.assigned_label_text_view;
      TextView assignedLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignedLabelTextView == null) {
        break missingId;
      }

      id = R.id.assigned_value_text_view;
      TextView assignedValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignedValueTextView == null) {
        break missingId;
      }

      id = R.id.due_date_container;
      LinearLayout dueDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dueDateContainer == null) {
        break missingId;
      }

      id = R.id.due_date_value_text_view;
      TextView dueDateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (dueDateValueTextView == null) {
        break missingId;
      }

      id = R.id.end_date_container;
      LinearLayout endDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (endDateContainer == null) {
        break missingId;
      }

      id = R.id.end_date_overdue_text_view;
      TextView endDateOverdueTextView = ViewBindings.findChildViewById(rootView, id);
      if (endDateOverdueTextView == null) {
        break missingId;
      }

      id = R.id.end_date_value_text_view;
      TextView endDateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (endDateValueTextView == null) {
        break missingId;
      }

      id = R.id.important_activity_flag;
      ImageView importantActivityFlag = ViewBindings.findChildViewById(rootView, id);
      if (importantActivityFlag == null) {
        break missingId;
      }

      id = R.id.link_to_text_view;
      TextView linkToTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkToTextView == null) {
        break missingId;
      }

      // R.id.more_options is also looked up by the other item bindings. Each search is limited to
      // this root's tree, so the same ID in other layouts does not interfere.
      id = R.id.more_options;
      ImageView moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.overdue_left_text_view;
      TextView overdueLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (overdueLeftTextView == null) {
        break missingId;
      }

      id = R.id.score_text_view;
      TextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTextView == null) {
        break missingId;
      }

      id = R.id.status_container;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.status_label_text_view;
      TextView statusLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusLabelTextView == null) {
        break missingId;
      }

      id = R.id.status_progress;
      // This is the only field typed as LinearProgressIndicator. If the view under status_progress
      // is another class, assignment fails with ClassCastException.
      LinearProgressIndicator statusProgress = ViewBindings.findChildViewById(rootView, id);
      if (statusProgress == null) {
        break missingId;
      }

      id = R.id.tag_container;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tracker;
      CardView tracker = ViewBindings.findChildViewById(rootView, id);
      if (tracker == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The arguments follow the constructor's
      // order, so adding a view means changing the fields, the constructor and this call together.
      return new CollaborationActivityItemViewBinding((CardView) rootView, assignedContainer,
          assignedLabelTextView, assignedValueTextView, dueDateContainer, dueDateValueTextView,
          endDateContainer, endDateOverdueTextView, endDateValueTextView, importantActivityFlag,
          linkToTextView, moreOptions, overdueLeftTextView, scoreTextView, statusContainer,
          statusLabelTextView, statusProgress, tagContainer, titleTextView, tracker);
    }
    // getResourceName turns the numeric ID into its resource name. Only the first missing view
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
