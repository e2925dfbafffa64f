/*
 * ButterKnife binding that copies nine views from the inflated layout into the fields of
 * ActivitesNotesFragment and nulls them all in unbind. The fragment reads these fields in
 * onViewCreated, so they must be bound before that runs.
 */
package com.lormetra.indicators.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;
import com.google.android.material.textfield.TextInputEditText;

public class ActivitesNotesFragment_ViewBinding implements Unbinder {
  private ActivitesNotesFragment target;

  @UiThread
  public ActivitesNotesFragment_ViewBinding(ActivitesNotesFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.noteContainer = Utils.findRequiredViewAsType(source, R.id.notes_container, "field 'noteContainer'", LinearLayout.class);
    target.notesTextView = Utils.findRequiredViewAsType(source, R.id.notes_text_view, "field 'notesTextView'", TextView.class);
    target.editNote = Utils.findRequiredViewAsType(source, R.id.edit_note, "field 'editNote'", ImageView.class);
    target.descriptionIcon = Utils.findRequiredViewAsType(source, R.id.description_icon, "field 'descriptionIcon'", ImageView.class);
    // editMode is bound as a plain View with no type check, since the fragment only toggles its
    // visibility.
    target.editMode = Utils.findRequiredView(source, R.id.edit_mode, "field 'editMode'");
    // A widget of another class in the layout fails here with IllegalStateException rather than
    // later with a ClassCastException.
    target.notesEditText = Utils.findRequiredViewAsType(source, R.id.notes_edit_text, "field 'notesEditText'", TextInputEditText.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveButton'", TextView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivitesNotesFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.noteContainer = null;
    target.notesTextView = null;
    target.editNote = null;
    target.descriptionIcon = null;
    target.editMode = null;
    target.notesEditText = null;
    target.saveButton = null;
    target.cancelButton = null;
  }
}
