/*
 * Binds one row of the efforts list. inflate creates the row from its layout and passes the
 * LinearLayout root to bind, which finds nine children by ID in a fixed sequence. Seven of them
 * are TextViews, one is a FrameLayout around the notes text and one is an ImageView. When any
 * lookup returns null, bind ends there and throws a NullPointerException built from that ID's
 * resource name. Otherwise it returns a binding with all nine references set, and callers read the
 * public fields and use getRoot as the row view.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class AllEffortsSingleRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomHistoryActionTextView;

  @NonNull
  public final TextView creationDateEffort;

  @NonNull
  public final TextView dueDateLeftBottomTextView;

  @NonNull
  public final TextView effortNoteTextView;

  @NonNull
  public final TextView effortValueRightTextView;

  @NonNull
  public final TextView notesSeeMoreTextView;

  @NonNull
  public final FrameLayout notesTextContainer;

  @NonNull
  public final ImageView userImageView;

  @NonNull
  public final TextView virtualThreeDotsTextView;

  private AllEffortsSingleRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomHistoryActionTextView, @NonNull TextView creationDateEffort,
      @NonNull TextView dueDateLeftBottomTextView, @NonNull TextView effortNoteTextView,
      @NonNull TextView effortValueRightTextView, @NonNull TextView notesSeeMoreTextView,
      @NonNull FrameLayout notesTextContainer, @NonNull ImageView userImageView,
      @NonNull TextView virtualThreeDotsTextView) {
    this.rootView = rootView;
    this.bottomHistoryActionTextView = bottomHistoryActionTextView;
    this.creationDateEffort = creationDateEffort;
    this.dueDateLeftBottomTextView = dueDateLeftBottomTextView;
    this.effortNoteTextView = effortNoteTextView;
    this.effortValueRightTextView = effortValueRightTextView;
    this.notesSeeMoreTextView = notesSeeMoreTextView;
    this.notesTextContainer = notesTextContainer;
    this.userImageView = userImageView;
    this.virtualThreeDotsTextView = virtualThreeDotsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllEffortsSingleRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllEffortsSingleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row root that is passed on to bind.
    View root = inflater.inflate(R.layout.all_efforts_single_row, parent, false);
    if (attachToParent) {
      // parent must not be null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllEffortsSingleRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its ID can be reported below.
    int id;
    missingId: {
      // The nine lookups run in this order and each one overwrites id first. With both
      // notes_text_container and user_image_view missing, only notes_text_container is reported,
      // because its check comes first.
      id = R.id.bottom_history_action_text_view;
      TextView bottomHistoryActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomHistoryActionTextView == null) {
        break missingId;
      }

      id = R.id.creation_date_effort;
      TextView creationDateEffort = ViewBindings.findChildViewById(rootView, id);
      if (creationDateEffort == null) {
        break missingId;
      }

      id = R.id.due_date_left_bottom_text_view;
      TextView dueDateLeftBottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (dueDateLeftBottomTextView == null) {
        break missingId;
      }

      id = R.id.effort_note_text_view;
      TextView effortNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (effortNoteTextView == null) {
        break missingId;
      }

      id = R.id.effort_value_right_text_view;
      TextView effortValueRightTextView = ViewBindings.findChildViewById(rootView, id);
      if (effortValueRightTextView == null) {
        break missingId;
      }

      id = R.id.notes_see_more_text_view;
      TextView notesSeeMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesSeeMoreTextView == null) {
        break missingId;
      }

      // This is the only FrameLayout child. If the layout has another view class under this ID,
      // the generic lookup's assignment throws ClassCastException instead of returning null.
      id = R.id.notes_text_container;
      FrameLayout notesTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesTextContainer == null) {
        break missingId;
      }

      id = R.id.user_image_view;
      ImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      // This is the last of the nine checks. Passing it means every reference handed to the
      // constructor is non-null.
      id = R.id.virtual_three_dots_text_view;
      TextView virtualThreeDotsTextView = ViewBindings.findChildViewById(rootView, id);
      if (virtualThreeDotsTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new AllEffortsSingleRowBinding((LinearLayout) rootView, bottomHistoryActionTextView,
          creationDateEffort, dueDateLeftBottomTextView, effortNoteTextView, effortValueRightTextView,
          notesSeeMoreTextView, notesTextContainer, userImageView, virtualThreeDotsTextView);
    }
    // Reached only through a break, with id holding the ID of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
