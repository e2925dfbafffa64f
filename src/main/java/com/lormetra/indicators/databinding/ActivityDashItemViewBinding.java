/*
 * Holds typed references to the views of the activity_dash_item_view layout, so callers reach them
 * without repeated id lookups. Both inflate overloads build the layout and hand its root to bind.
 * bind looks up each required view by id, stops at the first one absent, and either builds an
 * instance or throws an exception naming that id. The private constructor is called only from
 * bind, so every instance carries all eighteen non-null child views plus the CardView root.
 * Instances hold no other state, and each call to bind creates a new instance.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ActivityDashItemViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to CardView so
   * callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout dueDateContainer;

  @NonNull
  public final TextView dueDateValueTv;

  @NonNull
  public final LinearLayout effortsContainer;

  @NonNull
  public final TextView effortsValueTv;

  @NonNull
  public final LinearLayout flagContainer;

  @NonNull
  public final ImageView importantActivityFlag;

  @NonNull
  public final CardView ivCurrentTarget;

  @NonNull
  public final TextView linkToTextView;

  @NonNull
  public final TextView overdueLeftTextView;

  @NonNull
  public final TextView scoreTextView;

  @NonNull
  public final LinearLayout sourceContainer;

  @NonNull
  public final TextView sourceObjectLabelTv;

  @NonNull
  public final TextView sourceObjectTv;

  @NonNull
  public final LinearProgressIndicator statusProgress;

  @NonNull
  public final FrameLayout statusProgressContainer;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private so that bind is the only way to create an instance. That is what lets every field be
   * marked non-null: bind calls this only after all eighteen lookups succeeded.
   */
  private ActivityDashItemViewBinding(@NonNull CardView rootView,
      @NonNull LinearLayout dueDateContainer, @NonNull TextView dueDateValueTv,
      @NonNull LinearLayout effortsContainer, @NonNull TextView effortsValueTv,
      @NonNull LinearLayout flagContainer, @NonNull ImageView importantActivityFlag,
      @NonNull CardView ivCurrentTarget, @NonNull TextView linkToTextView,
      @NonNull TextView overdueLeftTextView, @NonNull TextView scoreTextView,
      @NonNull LinearLayout sourceContainer, @NonNull TextView sourceObjectLabelTv,
      @NonNull TextView sourceObjectTv, @NonNull LinearProgressIndicator statusProgress,
      @NonNull FrameLayout statusProgressContainer, @NonNull TextView statusTextView,
      @NonNull LinearLayout tagContainer, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dueDateContainer = dueDateContainer;
    this.dueDateValueTv = dueDateValueTv;
    this.effortsContainer = effortsContainer;
    this.effortsValueTv = effortsValueTv;
    this.flagContainer = flagContainer;
    this.importantActivityFlag = importantActivityFlag;
    this.ivCurrentTarget = ivCurrentTarget;
    this.linkToTextView = linkToTextView;
    this.overdueLeftTextView = overdueLeftTextView;
    this.scoreTextView = scoreTextView;
    this.sourceContainer = sourceContainer;
    this.sourceObjectLabelTv = sourceObjectLabelTv;
    this.sourceObjectTv = sourceObjectTv;
    this.statusProgress = statusProgress;
    this.statusProgressContainer = statusProgressContainer;
    this.statusTextView = statusTextView;
    this.tagContainer = tagContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root's layout_
   * attributes have no parent to build LayoutParams from.
   */
  @NonNull
  public static ActivityDashItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityDashItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutParams for the root can be generated from it, but attaching is
    // always refused here and done separately below. That way bind receives the layout root itself
    // rather than the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_dash_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids. It throws ClassCastException if
   * rootView is not a CardView and NullPointerException if a required id is absent.
   */
  @NonNull
  public static ActivityDashItemViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup breaks out of this labeled block on null, so only a complete set reaches the
    // return inside it, and falling past the block's end means a view was missing.
    missingId: {
      // Lookups run in constructor-parameter order, so when several ids are missing the error
      // names the first of them in this order.
      id = R.id.due_date_container;
      // findChildViewById returns its result typed to the receiving variable, so a view with the
      // right id but a different class fails at this assignment with ClassCastException rather
      // than yielding null.
      LinearLayout dueDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dueDateContainer == null) {
        break missingId;
      }

      id = R.id.due_date_value_tv;
      TextView dueDateValueTv = ViewBindings.findChildViewById(rootView, id);
      if (dueDateValueTv == null) {
        break missingId;
      }

      id = R.id.efforts_container;
      LinearLayout effortsContainer = ViewBindings.findChildViewById(rootView, id);
      if (effortsContainer == null) {
        break missingId;
      }

      id = R.id.efforts_value_tv;
      TextView effortsValueTv = ViewBindings.findChildViewById(rootView, id);
      if (effortsValueTv == null) {
        break missingId;
      }

      id = R.id.flag_container;
      LinearLayout flagContainer = ViewBindings.findChildViewById(rootView, id);
      if (flagContainer == null) {
        break missingId;
      }

      id = R.id.important_activity_flag;
      ImageView importantActivityFlag = ViewBindings.findChildViewById(rootView, id);
      if (importantActivityFlag == null) {
        break missingId;
      }

      id = R.id.ivCurrentTarget;
      CardView ivCurrentTarget = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentTarget == null) {
        break missingId;
      }

      id = R.id.link_to_text_view;
      TextView linkToTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkToTextView == null) {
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

      id = R.id.source_container;
      LinearLayout sourceContainer = ViewBindings.findChildViewById(rootView, id);
      if (sourceContainer == null) {
        break missingId;
      }

      id = R.id.source_object_label_tv;
      TextView sourceObjectLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceObjectLabelTv == null) {
        break missingId;
      }

      id = R.id.source_object_tv;
      TextView sourceObjectTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceObjectTv == null) {
        break missingId;
      }

      id = R.id.status_progress;
      LinearProgressIndicator statusProgress = ViewBindings.findChildViewById(rootView, id);
      if (statusProgress == null) {
        break missingId;
      }

      id = R.id.status_progress_container;
      FrameLayout statusProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusProgressContainer == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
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

      // Reached only once all eighteen lookups returned non-null; the cast relies on the layout's
      // root being a CardView.
      return new ActivityDashItemViewBinding((CardView) rootView, dueDateContainer, dueDateValueTv,
          effortsContainer, effortsValueTv, flagContainer, importantActivityFlag, ivCurrentTarget,
          linkToTextView, overdueLeftTextView, scoreTextView, sourceContainer, sourceObjectLabelTv,
          sourceObjectTv, statusProgress, statusProgressContainer, statusTextView, tagContainer,
          titleTextView);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into the
    // package:type/entry form for the message, e.g. package:id/title_text_view if only the last
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is the same for any missing id, so only the message tells which view was
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
