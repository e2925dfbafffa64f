/*
 * Butter Knife binding for ScheduleBackLogActivity: the constructor looks up thirteen views by id
 * under a root view and assigns each to the matching activity field, and unbind sets the same
 * thirteen fields back to null.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputLayout;

public class ScheduleBackLogActivity_ViewBinding implements Unbinder {
  private ScheduleBackLogActivity target;

  @UiThread
  public ScheduleBackLogActivity_ViewBinding(ScheduleBackLogActivity target) {
    // Delegates with the window's decor view as the root, so lookups cover the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleBackLogActivity_ViewBinding(ScheduleBackLogActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different class,
    // naming the quoted field in the message.
    target.dueDateImageLinearLayout = Utils.findRequiredViewAsType(source, R.id.due_date_image_linear_layout, "field 'dueDateImageLinearLayout'", LinearLayout.class);
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title_text_view, "field 'activityTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    target.indicatorDueDate = Utils.findRequiredViewAsType(source, R.id.indicatorDueDate, "field 'indicatorDueDate'", EditText.class);
    target.scheduleButton = Utils.findRequiredViewAsType(source, R.id.schedule_button, "field 'scheduleButton'", Button.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", Button.class);
    target.dateTextInputLayout = Utils.findRequiredViewAsType(source, R.id.ti_layout_meeting_date, "field 'dateTextInputLayout'", TextInputLayout.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time_edit_text, "field 'startTime'", EditText.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time_edit_text, "field 'endTime'", EditText.class);
    // The calendar button must be an AppCompatButton, not only a Button, or this lookup fails.
    target.btnSelectFromCalender = Utils.findRequiredViewAsType(source, R.id.btnSelectFromCalender, "field 'btnSelectFromCalender'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleBackLogActivity target = this.target;
    // A second unbind call finds target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before the fields are released.
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so the views are no longer
    // reachable through it.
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
