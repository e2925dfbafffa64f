/*
 * Looks up each view field of ScheduleBackLogActivity by its resource id and assigns it, then
 * clears those fields again on unbind. The one-argument constructor uses the window's decor view
 * as the root for every lookup. Each lookup passes its field name to Utils.findRequiredViewAsType
 * for its error text and states the class the view must have. unbind clears the stored target
 * before the fields, so it can run successfully only once.
 */
package com.lormetra.indicators.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;
import com.google.android.material.textfield.TextInputLayout;

public class ScheduleBackLogActivity_ViewBinding implements Unbinder {
  private ScheduleBackLogActivity target;

  public ScheduleBackLogActivity_ViewBinding(ScheduleBackLogActivity target) {
    // With no root view given, the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleBackLogActivity_ViewBinding(ScheduleBackLogActivity target, View source) {
    this.target = target;

    target.dueDateImageLinearLayout = Utils.findRequiredViewAsType(source, R.id.due_date_image_linear_layout, "field 'dueDateImageLinearLayout'", LinearLayout.class);
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title_text_view, "field 'activityTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageView.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageView.class);
    // The EditText with id date_edit_text is stored in a field named indicatorDueDate.
    target.indicatorDueDate = Utils.findRequiredViewAsType(source, R.id.date_edit_text, "field 'indicatorDueDate'", EditText.class);
    target.scheduleButton = Utils.findRequiredViewAsType(source, R.id.schedule_button, "field 'scheduleButton'", Button.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", Button.class);
    target.dateTextInputLayout = Utils.findRequiredViewAsType(source, R.id.date_text_input_layout, "field 'dateTextInputLayout'", TextInputLayout.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time_edit_text, "field 'startTime'", EditText.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time_edit_text, "field 'endTime'", EditText.class);
    // This field is typed as AppCompatButton rather than Button, so the view must be that class.
    target.btnSelectFromCalender = Utils.findRequiredViewAsType(source, R.id.btnSelectFromCalender, "field 'btnSelectFromCalender'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    ScheduleBackLogActivity target = this.target;
    // A repeated unbind throws here because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, releasing the views.
    target.dueDateImageLinearLayout = null;
    target.activityTitle = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.indicatorDueDate = null;
    target.scheduleButton = null;
    target.cancelButton = null;
    target.dateTextInputLayout = null;
    target.startTime = null;
    target.endTime = null;
    target.btnSelectFromCalender = null;
  }
}
