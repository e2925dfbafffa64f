/*
 * Connects the widgets of the log-actual layout to fields of LogActualActivity and releases them
 * afterwards, following Butter Knife's Unbinder pattern. The constructor resolves each id within a
 * source view, checks its class and writes it directly into the activity. This covers the effort
 * and actual sections, the time and date inputs, the done and cancelled radio buttons and the
 * text-input wrappers. The unbind method nulls every one of those fields and forgets the activity,
 * and it may run only once.
 */
package com.lormetra.indicators.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Keeps the filled-in activity so unbind can clear the same fields it set.
 */
public class LogActualActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind; being null is how a repeated unbind is
   * detected.
   */
  private LogActualActivity target;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run;
   * otherwise each required view is missing and an exception is thrown.
   */
  public LogActualActivity_ViewBinding(LogActualActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below must exist in source and match the stated class, or construction throws and no
   * later field is assigned.
   */
  public LogActualActivity_ViewBinding(LogActualActivity target, View source) {
    this.target = target;

    // The quoted text is used only in the library's error message if this lookup fails.
    target.effortsFrameLayout = Utils.findRequiredViewAsType(source, R.id.efforts_frame_layout, "field 'effortsFrameLayout'", FrameLayout.class);
    target.emptyContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.empty_container_linear_layout, "field 'emptyContainerLinearLayout'", LinearLayout.class);
    target.actualsLinearLayout = Utils.findRequiredViewAsType(source, R.id.actuals_linear_layout, "field 'actualsLinearLayout'", LinearLayout.class);
    target.loggedEffortsLinearLayout = Utils.findRequiredViewAsType(source, R.id.logged_effort_linear_layout, "field 'loggedEffortsLinearLayout'", LinearLayout.class);
    target.hoursMinutesLinearLayout = Utils.findRequiredViewAsType(source, R.id.hours_minutes_linear_layout, "field 'hoursMinutesLinearLayout'", LinearLayout.class);
    target.tacticUnitValueLinearLayout = Utils.findRequiredViewAsType(source, R.id.tactic_unit_value_linear_layout, "field 'tacticUnitValueLinearLayout'", LinearLayout.class);
    target.startTimeEndTimeMiddleViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.start_time_end_time_middle_view_linear_layout, "field 'startTimeEndTimeMiddleViewLinearLayout'", LinearLayout.class);
    target.startTimeEndTimeLinearLayout = Utils.findRequiredViewAsType(source, R.id.start_time_end_time_linear_layout, "field 'startTimeEndTimeLinearLayout'", LinearLayout.class);
    target.effortsTextView = Utils.findRequiredViewAsType(source, R.id.efforts_text_view, "field 'effortsTextView'", TextView.class);
    target.actualsTextView = Utils.findRequiredViewAsType(source, R.id.actuals_text_view, "field 'actualsTextView'", TextView.class);
    // The toolbar is required to be a RelativeLayout, so swapping its layout container for another
    // type breaks this cast at runtime.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageView.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageView.class);
    target.closeTaskButton = Utils.findRequiredViewAsType(source, R.id.close_task_button, "field 'closeTaskButton'", Button.class);
    // The radio buttons must be AppCompatRadioButton or a subclass for the cast to pass.
    target.doneRadioButton = Utils.findRequiredViewAsType(source, R.id.done_radio_button, "field 'doneRadioButton'", AppCompatRadioButton.class);
    target.cancelledRadioButton = Utils.findRequiredViewAsType(source, R.id.cancelled_radio_button, "field 'cancelledRadioButton'", AppCompatRadioButton.class);
    // The field name and the id differ; the binding follows the id, so indicatorDueDate receives
    // the widget with id date_edit_text.
    target.indicatorDueDate = Utils.findRequiredViewAsType(source, R.id.date_edit_text, "field 'indicatorDueDate'", EditText.class);
    // The start, end, hours and minutes inputs are typed only as EditText, so any EditText
    // subclass in the layout is accepted.
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time_edit_text, "field 'startTime'", EditText.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time_edit_text, "field 'endTime'", EditText.class);
    target.hoursTime = Utils.findRequiredViewAsType(source, R.id.hours_edit_text, "field 'hoursTime'", EditText.class);
    target.minutesTime = Utils.findRequiredViewAsType(source, R.id.minutes_edit_text, "field 'minutesTime'", EditText.class);
    // The field name and id differ; actualValueEditText holds the view whose id is
    // number_of_actual_value.
    target.actualValueEditText = Utils.findRequiredViewAsType(source, R.id.number_of_actual_value, "field 'actualValueEditText'", EditText.class);
    target.addCommentsEditText = Utils.findRequiredViewAsType(source, R.id.add_your_comments_here, "field 'addCommentsEditText'", EditText.class);
    target.targetValueTextView = Utils.findRequiredViewAsType(source, R.id.target_value_text_view, "field 'targetValueTextView'", TextView.class);
    target.loggedActualTextView = Utils.findRequiredViewAsType(source, R.id.logged_actual_text_view, "field 'loggedActualTextView'", TextView.class);
    target.loggedActualPlaceHolder = Utils.findRequiredViewAsType(source, R.id.logged_actual_place_holder, "field 'loggedActualPlaceHolder'", TextView.class);
    target.loggedEffortTextView = Utils.findRequiredViewAsType(source, R.id.logged_efforts_text_view, "field 'loggedEffortTextView'", TextView.class);
    target.tacticUnitValueTextView = Utils.findRequiredViewAsType(source, R.id.tactic_unit_value_text_view, "field 'tacticUnitValueTextView'", TextView.class);
    target.cancelledStateUpperLinearLayout = Utils.findRequiredViewAsType(source, R.id.cancelled_state_linear_layout_upper, "field 'cancelledStateUpperLinearLayout'", LinearLayout.class);
    target.cancelledStateLowerLinearLayout = Utils.findRequiredViewAsType(source, R.id.cancelled_state_linear_layout_lower, "field 'cancelledStateLowerLinearLayout'", LinearLayout.class);
    target.doneCancelledLinearLayout = Utils.findRequiredViewAsType(source, R.id.done_cancelled_linear_layout, "field 'doneCancelledLinearLayout'", LinearLayout.class);
    target.switcherLinearLayout = Utils.findRequiredViewAsType(source, R.id.switcher_linear_layout, "field 'switcherLinearLayout'", LinearLayout.class);
    target.layoutTarget = Utils.findRequiredViewAsType(source, R.id.layoutTarget, "field 'layoutTarget'", LinearLayout.class);
    // These TextInputLayout wrappers come from the Material components library and must be that
    // class for the cast to succeed.
    target.addCommentTextInputLayout = Utils.findRequiredViewAsType(source, R.id.add_your_comments_here_text_input_layout, "field 'addCommentTextInputLayout'", TextInputLayout.class);
    target.numberofActualValueInputLayout = Utils.findRequiredViewAsType(source, R.id.number_of_actual_value_text_input_layout, "field 'numberofActualValueInputLayout'", TextInputLayout.class);
    target.dateTextInputLayout = Utils.findRequiredViewAsType(source, R.id.date_text_input_layout, "field 'dateTextInputLayout'", TextInputLayout.class);
    target.formulaeContainer = Utils.findRequiredViewAsType(source, R.id.formulae_container, "field 'formulaeContainer'", LinearLayout.class);
    // The field name ll_parent is kept exactly as the activity declares it, since the assignment
    // targets that field directly.
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
  }

  /**
   * Drops every reference this binding placed in the activity so the views are not held through
   * it.
   */
  @Override
  public void unbind() {
    LogActualActivity target = this.target;
    // A second call throws rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call fails at the check above, even if a field
    // assignment below were to throw.
    this.target = null;

    // Code in the activity that runs after unbind and touches any of these fields gets a
    // NullPointerException, since none is restored.
    target.effortsFrameLayout = null;
    target.emptyContainerLinearLayout = null;
    target.actualsLinearLayout = null;
    target.loggedEffortsLinearLayout = null;
    target.hoursMinutesLinearLayout = null;
    target.tacticUnitValueLinearLayout = null;
    target.startTimeEndTimeMiddleViewLinearLayout = null;
    target.startTimeEndTimeLinearLayout = null;
    target.effortsTextView = null;
    target.actualsTextView = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.closeTaskButton = null;
    target.doneRadioButton = null;
    target.cancelledRadioButton = null;
    target.indicatorDueDate = null;
    target.startTime = null;
    target.endTime = null;
    target.hoursTime = null;
    target.minutesTime = null;
    target.actualValueEditText = null;
    target.addCommentsEditText = null;
    target.targetValueTextView = null;
    target.loggedActualTextView = null;
    target.loggedActualPlaceHolder = null;
    target.loggedEffortTextView = null;
    target.tacticUnitValueTextView = null;
    target.cancelledStateUpperLinearLayout = null;
    target.cancelledStateLowerLinearLayout = null;
    target.doneCancelledLinearLayout = null;
    target.switcherLinearLayout = null;
    target.layoutTarget = null;
    target.addCommentTextInputLayout = null;
    target.numberofActualValueInputLayout = null;
    target.dateTextInputLayout = null;
    target.formulaeContainer = null;
    target.ll_parent = null;
  }
}
