/*
 * Binds the ten views of ActivitesNotesFragment's notes screen into its fields and releases them.
 * A text container, an edit container and the discard and save buttons are all fetched at once,
 * each one required by id and type. unbind clears the target reference first, so calling it twice
 * throws IllegalStateException, and then sets all ten fields to null.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;
import com.belralor.lormetra.features.main.simplestrataactivites.EditTextBackEvent;

public class ActivitesNotesFragment_ViewBinding implements Unbinder {
  private ActivitesNotesFragment target;

  @UiThread
  public ActivitesNotesFragment_ViewBinding(ActivitesNotesFragment target, View source) {
    this.target = target;

    target.notesTextView = Utils.findRequiredViewAsType(source, R.id.notes_text_view, "field 'notesTextView'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.notesTextContainer = Utils.findRequiredViewAsType(source, R.id.notes_text_container, "field 'notesTextContainer'", FrameLayout.class);
    target.notesEditTextContainer = Utils.findRequiredViewAsType(source, R.id.notes_edit_text_container, "field 'notesEditTextContainer'", FrameLayout.class);
    target.virtualThreeDotsTextView = Utils.findRequiredViewAsType(source, R.id.virtual_three_dots_text_view, "field 'virtualThreeDotsTextView'", TextView.class);
    target.notesSeeMoreTextView = Utils.findRequiredViewAsType(source, R.id.notes_see_more_text_view, "field 'notesSeeMoreTextView'", TextView.class);
    // The view under notes_edit_text must be an EditTextBackEvent, not a plain EditText, or the
    // typed lookup fails.
    target.notesEditText = Utils.findRequiredViewAsType(source, R.id.notes_edit_text, "field 'notesEditText'", EditTextBackEvent.class);
    target.discardButton = Utils.findRequiredViewAsType(source, R.id.discard_button, "field 'discardButton'", Button.class);
    // The saveButton field is bound from R.id.accept_button, so renaming either the id or the
    // field needs the other kept in step.
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.accept_button, "field 'saveButton'", Button.class);
    // notesParentContainer is read from notes_action_layout, another id whose name differs from
    // its field.
    target.notesParentContainer = Utils.findRequiredViewAsType(source, R.id.notes_action_layout, "field 'notesParentContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitesNotesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notesTextView = null;
    target.scrollView = null;
    target.notesTextContainer = null;
    target.notesEditTextContainer = null;
    target.virtualThreeDotsTextView = null;
    target.notesSeeMoreTextView = null;
    target.notesEditText = null;
    target.discardButton = null;
    target.saveButton = null;
    target.notesParentContainer = null;
  }
}
