/*
 * Wraps the fragment_activites_details layout, giving typed access to a notes area made of an
 * EditText, a TextInputLayout, a FrameLayout container and two TextViews. The inflate overloads
 * build the tree and defer to bind. bind resolves each of the five ids in order, throws on the
 * first missing one, and casts the root to LinearLayout before building the object.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentActivitesDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText notesEditText;

  @NonNull
  public final TextView notesSeeMoreTextView;

  @NonNull
  public final FrameLayout notesTextContainer;

  /**
   * If the view under notes_text_input_layout is not a TextInputLayout, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextInputLayout notesTextInputLayout;

  @NonNull
  public final TextView notesTextView;

  private FragmentActivitesDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText notesEditText, @NonNull TextView notesSeeMoreTextView,
      @NonNull FrameLayout notesTextContainer, @NonNull TextInputLayout notesTextInputLayout,
      @NonNull TextView notesTextView) {
    this.rootView = rootView;
    this.notesEditText = notesEditText;
    this.notesSeeMoreTextView = notesSeeMoreTextView;
    this.notesTextContainer = notesTextContainer;
    this.notesTextInputLayout = notesTextInputLayout;
    this.notesTextView = notesTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivitesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivitesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the flag below does. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_activites_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivitesDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in field order. The first absent id is the one reported, and the ids after it
      // are not checked.
      id = R.id.notes_edit_text;
      EditText notesEditText = ViewBindings.findChildViewById(rootView, id);
      if (notesEditText == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout, in which case no object is
      // built.
      return new FragmentActivitesDetailsBinding((LinearLayout) rootView, notesEditText,
          notesSeeMoreTextView, notesTextContainer, notesTextInputLayout, notesTextView);
    }
    // Reached only by a break, with id holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
