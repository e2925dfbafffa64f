/*
 * Turns the notes fragment layout into one object that holds its views by type. inflate builds the
 * view tree from the layout resource and passes the root to bind. bind looks up each required
 * child by id, stops at the first one that is absent, and otherwise hands all of them to the
 * private constructor. The scroll view at the root is kept twice: as the private root that getRoot
 * returns and as the public scrollView field, and both refer to the same object. Only bind builds
 * instances, after a null check on every lookup, so a built binding has no null fields and none of
 * them change afterwards.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentActivitesNotesBinding implements ViewBinding {
  /**
   * Returned by getRoot as the ViewBinding interface requires; bind sets it by casting, not by an
   * id lookup.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView descriptionIcon;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final RelativeLayout editMode;

  @NonNull
  public final ImageView editNote;

  /**
   * Both container fields hold FragmentContainerView instances found by id; the binding itself
   * adds nothing to them.
   */
  @NonNull
  public final FragmentContainerView frameLayoutAttachmentsNotesActivitiesContainer;

  @NonNull
  public final FragmentContainerView frameLayoutCommentsNotesActivitiesContainer;

  @NonNull
  public final LinearLayout notesContainer;

  @NonNull
  public final TextInputEditText notesEditText;

  @NonNull
  public final TextInputLayout notesInputLayout;

  @NonNull
  public final TextView notesTextView;

  @NonNull
  public final TextView saveButton;

  /**
   * Same object as rootView, because bind gets it by casting the root rather than searching for
   * it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private FragmentActivitesNotesBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView cancelButton, @NonNull ImageView descriptionIcon,
      @NonNull TextView descriptionLabel, @NonNull RelativeLayout editMode,
      @NonNull ImageView editNote,
      @NonNull FragmentContainerView frameLayoutAttachmentsNotesActivitiesContainer,
      @NonNull FragmentContainerView frameLayoutCommentsNotesActivitiesContainer,
      @NonNull LinearLayout notesContainer, @NonNull TextInputEditText notesEditText,
      @NonNull TextInputLayout notesInputLayout, @NonNull TextView notesTextView,
      @NonNull TextView saveButton, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.descriptionIcon = descriptionIcon;
    this.descriptionLabel = descriptionLabel;
    this.editMode = editMode;
    this.editNote = editNote;
    this.frameLayoutAttachmentsNotesActivitiesContainer = frameLayoutAttachmentsNotesActivitiesContainer;
    this.frameLayoutCommentsNotesActivitiesContainer = frameLayoutCommentsNotesActivitiesContainer;
    this.notesContainer = notesContainer;
    this.notesEditText = notesEditText;
    this.notesInputLayout = notesInputLayout;
    this.notesTextView = notesTextView;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivitesNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no layout params from a container and is not attached, so
    // the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivitesNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it.
    // attachToRoot is always false, so the call returns the layout's own root rather than the
    // parent, and any attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_activites_notes, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivitesNotesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel_button;
      // Lookups run in field order, so when several ids are missing, the error names the first one
      // in this sequence. A view of another class under this id fails the implicit generic cast
      // with ClassCastException, and that happens before the null check is reached.
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.description_icon;
      ImageView descriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (descriptionIcon == null) {
        break missingId;
      }

      id = R.id.description_label;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.edit_mode;
      RelativeLayout editMode = ViewBindings.findChildViewById(rootView, id);
      if (editMode == null) {
        break missingId;
      }

      id = R.id.edit_note;
      ImageView editNote = ViewBindings.findChildViewById(rootView, id);
      if (editNote == null) {
        break missingId;
      }

      id = R.id.frame_layout_attachments_notes_activities_container;
      FragmentContainerView frameLayoutAttachmentsNotesActivitiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutAttachmentsNotesActivitiesContainer == null) {
        break missingId;
      }

      id = R.id.frame_layout_comments_notes_activities_container;
      FragmentContainerView frameLayoutCommentsNotesActivitiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutCommentsNotesActivitiesContainer == null) {
        break missingId;
      }

      id = R.id.notes_container;
      LinearLayout notesContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesContainer == null) {
        break missingId;
      }

      id = R.id.notes_edit_text;
      TextInputEditText notesEditText = ViewBindings.findChildViewById(rootView, id);
      if (notesEditText == null) {
        break missingId;
      }

      id = R.id.notes_input_layout;
      TextInputLayout notesInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesInputLayout == null) {
        break missingId;
      }

      id = R.id.notes_text_view;
      TextView notesTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesTextView == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The root itself is the scroll view, so it is cast rather than looked up; a root of any
      // other class throws ClassCastException here, after all twelve lookups above have succeeded.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentActivitesNotesBinding((NestedScrollView) rootView, cancelButton,
          descriptionIcon, descriptionLabel, editMode, editNote,
          frameLayoutAttachmentsNotesActivitiesContainer,
          frameLayoutCommentsNotesActivitiesContainer, notesContainer, notesEditText,
          notesInputLayout, notesTextView, saveButton, scrollView);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // view, e.g. "Missing required view with ID: com.lormetra.indicators:id/save_button".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind either returns a complete binding or fails, and
    // callers never get a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
