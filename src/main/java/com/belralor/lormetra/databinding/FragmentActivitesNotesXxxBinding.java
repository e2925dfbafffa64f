/*
 * Wraps the notes layout's view tree so callers reach its buttons, text views, edit field and
 * scroll container through typed final fields instead of searching for them each time. Either
 * inflate overload builds the tree from the layout resource and hands it to bind. bind resolves
 * every required child by id and constructs the binding once, and a caller holding an already
 * inflated view can call bind directly. All references are fixed at construction, so a binding
 * stays tied to the one view tree it was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.belralor.lormetra.features.main.simplestrataactivites.EditTextBackEvent;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentActivitesNotesXxxBinding implements ViewBinding {
  /**
   * Layout root, exposed only through getRoot, which returns it typed as LinearLayout rather than
   * as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton acceptButton;

  @NonNull
  public final AppCompatButton acceptTaskButton;

  @NonNull
  public final FrameLayout belowButtonsFrameLayout;

  @NonNull
  public final AppCompatButton decideLaterTaskButton;

  @NonNull
  public final AppCompatButton discardButton;

  @NonNull
  public final LinearLayout notesActionLayout;

  /**
   * Typed as the app's EditTextBackEvent, so the layout must declare that class for this id or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditTextBackEvent notesEditText;

  @NonNull
  public final FrameLayout notesEditTextContainer;

  @NonNull
  public final TextView notesSeeMoreTextView;

  @NonNull
  public final FrameLayout notesTextContainer;

  @NonNull
  public final TextInputLayout notesTextInputLayout;

  @NonNull
  public final TextView notesTextView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView virtualThreeDotsTextView;

  /**
   * Private, so bindings come only from inflate or bind, and bind calls this only after every
   * lookup returned a non-null view.
   */
  private FragmentActivitesNotesXxxBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton acceptButton, @NonNull AppCompatButton acceptTaskButton,
      @NonNull FrameLayout belowButtonsFrameLayout,
      @NonNull AppCompatButton decideLaterTaskButton, @NonNull AppCompatButton discardButton,
      @NonNull LinearLayout notesActionLayout, @NonNull EditTextBackEvent notesEditText,
      @NonNull FrameLayout notesEditTextContainer, @NonNull TextView notesSeeMoreTextView,
      @NonNull FrameLayout notesTextContainer, @NonNull TextInputLayout notesTextInputLayout,
      @NonNull TextView notesTextView, @NonNull NestedScrollView scrollView,
      @NonNull TextView virtualThreeDotsTextView) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.acceptTaskButton = acceptTaskButton;
    this.belowButtonsFrameLayout = belowButtonsFrameLayout;
    this.decideLaterTaskButton = decideLaterTaskButton;
    this.discardButton = discardButton;
    this.notesActionLayout = notesActionLayout;
    this.notesEditText = notesEditText;
    this.notesEditTextContainer = notesEditTextContainer;
    this.notesSeeMoreTextView = notesSeeMoreTextView;
    this.notesTextContainer = notesTextContainer;
    this.notesTextInputLayout = notesTextInputLayout;
    this.notesTextView = notesTextView;
    this.scrollView = scrollView;
    this.virtualThreeDotsTextView = virtualThreeDotsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no layout params from a container and the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentActivitesNotesXxxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivitesNotesXxxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: passing parent still lets the inflater build layout
    // params from it, while the explicit addView below does the attaching, so bind receives the
    // layout root rather than the parent. A null parent with attachToParent true reaches
    // parent.addView and throws, so callers asking to attach must pass a parent.
    View root = inflater.inflate(R.layout.fragment_activites_notes_xxx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivitesNotesXxxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the resource that was not found. For example, if notes_edit_text is absent, the
    // search stops at the seventh lookup, the message names that id, and the views after it are
    // never searched.
    missingId: {
      id = R.id.accept_button;
      // Searches the views under rootView for this id; a null result means the layout lacks a view
      // this binding requires.
      AppCompatButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.accept_task_button;
      AppCompatButton acceptTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptTaskButton == null) {
        break missingId;
      }

      id = R.id.below_buttons_frame_layout;
      FrameLayout belowButtonsFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (belowButtonsFrameLayout == null) {
        break missingId;
      }

      id = R.id.decide_later_task_button;
      AppCompatButton decideLaterTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (decideLaterTaskButton == null) {
        break missingId;
      }

      id = R.id.discard_button;
      AppCompatButton discardButton = ViewBindings.findChildViewById(rootView, id);
      if (discardButton == null) {
        break missingId;
      }

      id = R.id.notes_action_layout;
      LinearLayout notesActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesActionLayout == null) {
        break missingId;
      }

      id = R.id.notes_edit_text;
      EditTextBackEvent notesEditText = ViewBindings.findChildViewById(rootView, id);
      if (notesEditText == null) {
        break missingId;
      }

      id = R.id.notes_edit_text_container;
      FrameLayout notesEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesEditTextContainer == null) {
        break missingId;
      }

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

      id = R.id.notes_text_input_layout;
      TextInputLayout notesTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesTextInputLayout == null) {
        break missingId;
      }

      id = R.id.notes_text_view;
      TextView notesTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesTextView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.virtual_three_dots_text_view;
      TextView virtualThreeDotsTextView = ViewBindings.findChildViewById(rootView, id);
      if (virtualThreeDotsTextView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentActivitesNotesXxxBinding((LinearLayout) rootView, acceptButton,
          acceptTaskButton, belowButtonsFrameLayout, decideLaterTaskButton, discardButton,
          notesActionLayout, notesEditText, notesEditTextContainer, notesSeeMoreTextView,
          notesTextContainer, notesTextInputLayout, notesTextView, scrollView,
          virtualThreeDotsTextView);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message shows
    // something ending in id/scroll_view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means bind never returns a partly filled binding, which keeps the @NonNull
    // promise on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
