/*
 * Binds the event-to-activity form's views into fields of ConvertEventToActivityActivity: a scroll
 * container, toolbar controls, title, note, date, time and owner text fields and two create
 * buttons. Lookups run in order under one root and each is required, so a missing id stops binding
 * with an exception. No listeners are attached here. unbind nulls the same fields and throws if
 * called a second time.
 */
package com.lormetra.indicators.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;
import com.google.android.material.textfield.TextInputLayout;

public class ConvertEventToActivityActivity_ViewBinding implements Unbinder {
  private ConvertEventToActivityActivity target;

  /**
   * Roots the lookups at the window's decor view, so it must run after the layout is set.
   */
  public ConvertEventToActivityActivity_ViewBinding(ConvertEventToActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view; views outside source are not found.
   */
  public ConvertEventToActivityActivity_ViewBinding(ConvertEventToActivityActivity target,
      View source) {
    this.target = target;

    target.parentScrollView = Utils.findRequiredViewAsType(source, R.id.parent_scroll_view, "field 'parentScrollView'", ScrollView.class);
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.top_linear_layout, "field 'topLinearLayout'", LinearLayout.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // Field names and ids diverge: callTitleEditText reads title_add_activity_edit_text and
    // callNoteEditText reads notes_add_activity_edit_text, so searching the layout by field name
    // will not find them.
    target.callTitleEditText = Utils.findRequiredViewAsType(source, R.id.title_add_activity_edit_text, "field 'callTitleEditText'", EditText.class);
    target.callNoteEditText = Utils.findRequiredViewAsType(source, R.id.notes_add_activity_edit_text, "field 'callNoteEditText'", EditText.class);
    target.dateEditText = Utils.findRequiredViewAsType(source, R.id.date_edit_text, "field 'dateEditText'", EditText.class);
    target.startTimeEditText = Utils.findRequiredViewAsType(source, R.id.start_time_edit_text, "field 'startTimeEditText'", EditText.class);
    target.endTimeEditText = Utils.findRequiredViewAsType(source, R.id.end_time_edit_text, "field 'endTimeEditText'", EditText.class);
    // Each time box has its EditText and its TextInputLayout bound from separate ids, and all four
    // must be present.
    target.startTimeInputTextLayout = Utils.findRequiredViewAsType(source, R.id.start_time_edit_text_input_layout, "field 'startTimeInputTextLayout'", TextInputLayout.class);
    target.endTimeInputTextLayout = Utils.findRequiredViewAsType(source, R.id.end_time_edit_text_input_layout, "field 'endTimeInputTextLayout'", TextInputLayout.class);
    // Two distinct create buttons are bound, one per id, and both must exist in the layout.
    target.createEnabledButton = Utils.findRequiredViewAsType(source, R.id.create_enabled_button, "field 'createEnabledButton'", Button.class);
    target.createDisabledButton = Utils.findRequiredViewAsType(source, R.id.create_disabled_button, "field 'createDisabledButton'", Button.class);
    // multiSelector uses findRequiredView with no cast, so any view class at that id is accepted
    // and only its presence is checked.
    target.multiSelector = Utils.findRequiredView(source, R.id.multiSelector, "field 'multiSelector'");
    target.ownerEditText = Utils.findRequiredViewAsType(source, R.id.owner_edit_text, "field 'ownerEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    // Reading then clearing this.target first means a repeated unbind reaches the throw below
    // instead of touching the fields again.
    ConvertEventToActivityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // A field added to the constructor needs a matching null here, or the activity keeps that view
    // after unbind.
    target.parentScrollView = null;
    target.topLinearLayout = null;
    target.ibToolbarBack = null;
    target.tvToolbarTitle = null;
    target.callTitleEditText = null;
    target.callNoteEditText = null;
    target.dateEditText = null;
    target.startTimeEditText = null;
    target.endTimeEditText = null;
    target.startTimeInputTextLayout = null;
    target.endTimeInputTextLayout = null;
    target.createEnabledButton = null;
    target.createDisabledButton = null;
    target.multiSelector = null;
    target.ownerEditText = null;
  }
}
