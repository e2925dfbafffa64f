/*
 * Binds an effort row whose root is a LinearLayout, exposing nine descendant views found by ID.
 * These are text views for dates, note, value and action, a notes container with its see-more
 * text, a user image and a three-dots text. inflate creates the row from its layout resource and
 * delegates to bind. bind resolves the views one at a time in a fixed order and builds the binding
 * only if none is missing; otherwise it throws a NullPointerException that names the first missing
 * ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class AllEffortsSingleRowBinding implements ViewBinding {
  /**
   * Private root, exposed by getRoot as LinearLayout; unlike the card rows, it is not also bound
   * as a public field.
   */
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

  /**
   * Passing a null parent means no container layout params are generated for the root.
   */
  @NonNull
  public static AllEffortsSingleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllEffortsSingleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the row itself, which bind needs; layout params still
    // come from parent when one is given. attachToParent true requires a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.all_efforts_single_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllEffortsSingleRowBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the return to the error path; id always holds the
    // ID of the lookup just tried.
    missingId: {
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

      // notes_see_more_text_view and notes_text_container are bound under the same names in the
      // chat row class.
      id = R.id.notes_see_more_text_view;
      TextView notesSeeMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesSeeMoreTextView == null) {
        break missingId;
      }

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

      id = R.id.virtual_three_dots_text_view;
      TextView virtualThreeDotsTextView = ViewBindings.findChildViewById(rootView, id);
      if (virtualThreeDotsTextView == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout's root type; a different root throws
      // ClassCastException here, after all lookups have succeeded.
      return new AllEffortsSingleRowBinding((LinearLayout) rootView, bottomHistoryActionTextView,
          creationDateEffort, dueDateLeftBottomTextView, effortNoteTextView,
          effortValueRightTextView, notesSeeMoreTextView, notesTextContainer, userImageView,
          virtualThreeDotsTextView);
    }
    // getResourceName turns the integer ID into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
