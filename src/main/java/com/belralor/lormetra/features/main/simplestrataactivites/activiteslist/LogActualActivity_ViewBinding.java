/*
 * Connects the log-actual screen to its layout: the constructor looks up each required view by id
 * under a root view and assigns it to a field of the activity, and unbind sets those same fields
 * back to null. The views cover the efforts and actuals sections, the start, end, hours and
 * minutes inputs, the done and cancelled radio buttons, the value and comment inputs with their
 * TextInputLayout wrappers, and the toolbar. Every lookup is required, so the layout must hold
 * each of these ids with a matching widget type or binding throws. A second unbind on the same
 * instance throws.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputLayout;

public class LogActualActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is non-null between construction and unbind, and unbind relies on
   * it being null to reject a repeat call.
   */
  private LogActualActivity target;

  /**
   * Searches from the window's decor view, so the activity must have set its content view before
   * this is built or the first lookup throws.
   */
  public LogActualActivity_ViewBinding(LogActualActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned top to bottom, so if a lookup fails part-way, the fields above it are
   * already set on the activity and the rest stay unassigned.
   */
  public LogActualActivity_ViewBinding(LogActualActivity target, View source) {
    this.target = target;

    target.effortsFrameLayout = Utils.findRequiredViewAsType(source, R.id.efforts_frame_layout, "field 'effortsFrameLayout'", FrameLayout.class);
    target.emptyContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.empty_container_linear_layout, "field 'emptyContainerLinearLayout'", LinearLayout.class);
    target.actualsLinearLayout = Utils.findRequiredViewAsType(source, R.id.actuals_linear_layout, "field 'actualsLinearLayout'", LinearLayout.class);
    target.loggedEffortsLinearLayout = Utils.findRequiredViewAsType(source, R.id.logged_effort_linear_layout, "field 'loggedEffortsLinearLayout'", LinearLayout.class);
    target.hoursMinutesLinearLayout = Utils.findRequiredViewAsType(source, R.id.hours_minutes_linear_layout, "field 'hoursMinutesLinearLayout'", LinearLayout.class);
    target.tacticUnitValueLinearLayout = Utils.findRequiredViewAsType(source, R.id.tactic_unit_value_linear_layout, "field 'tacticUnitValueLinearLayout'", LinearLayout.class);
    target.dueDateImageLinearLayout = Utils.findRequiredViewAsType(source, R.id.due_date_image_linear_layout, "field 'dueDateImageLinearLayout'", LinearLayout.class);
    target.startTimeEndTimeMiddleViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.start_time_end_time_middle_view_linear_layout, "field 'startTimeEndTimeMiddleViewLinearLayout'", LinearLayout.class);
    target.startTimeEndTimeLinearLayout = Utils.findRequiredViewAsType(source, R.id.start_time_end_time_linear_layout, "field 'startTimeEndTimeLinearLayout'", LinearLayout.class);
    target.effortsTextView = Utils.findRequiredViewAsType(source, R.id.efforts_text_view, "field 'effortsTextView'", TextView.class);
    target.actualsTextView = Utils.findRequiredViewAsType(source, R.id.actuals_text_view, "field 'actualsTextView'", TextView.class);
    // The toolbar id comes from com.valrelia.R and the two toolbar buttons from the
    // attachments module's R, so the layout must include those modules' views under exactly these
    // ids.
    target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The title id is this module's own, and like every lookup here it is searched under source as
    // a whole, not inside the toolbar view.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    target.closeTaskButton = Utils.findRequiredViewAsType(source, R.id.close_task_button, "field 'closeTaskButton'", Button.class);
    // Both radio buttons are required to be AppCompatRadioButton, so any other view type under
    // these ids fails the type check.
    target.doneRadioButton = Utils.findRequiredViewAsType(source, R.id.done_radio_button, "field 'doneRadioButton'", AppCompatRadioButton.class);
    target.cancelledRadioButton = Utils.findRequiredViewAsType(source, R.id.cancelled_radio_button, "field 'cancelledRadioButton'", AppCompatRadioButton.class);
    // The due date and the four time fields are bound as EditText, so these ids must point to
    // editable text views, not plain TextViews.
    target.indicatorDueDate = Utils.findRequiredViewAsType(source, R.id.indicatorDueDate, "field 'indicatorDueDate'", EditText.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time_edit_text, "field 'startTime'", EditText.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time_edit_text, "field 'endTime'", EditText.class);
    target.hoursTime = Utils.findRequiredViewAsType(source, R.id.hours_edit_text, "field 'hoursTime'", EditText.class);
    target.minutesTime = Utils.findRequiredViewAsType(source, R.id.minutes_edit_text, "field 'minutesTime'", EditText.class);
    // The value and comment inputs are bound apart from their TextInputLayout wrappers further
    // down, so the inner field ids and the wrapper ids must all be present.
    target.actualValueEditText = Utils.findRequiredViewAsType(source, R.id.number_of_actual_value, "field 'actualValueEditText'", EditText.class);
    target.addCommentsEditText = Utils.findRequiredViewAsType(source, R.id.add_your_comments_here, "field 'addCommentsEditText'", EditText.class);
    target.targetValueTextView = Utils.findRequiredViewAsType(source, R.id.target_value_text_view, "field 'targetValueTextView'", TextView.class);
    target.loggedActualTextView = Utils.findRequiredViewAsType(source, R.id.logged_actual_text_view, "field 'loggedActualTextView'", TextView.class);
    target.loggedEffortTextView = Utils.findRequiredViewAsType(source, R.id.logged_efforts_text_view, "field 'loggedEffortTextView'", TextView.class);
    target.tacticUnitValueTextView = Utils.findRequiredViewAsType(source, R.id.tactic_unit_value_text_view, "field 'tacticUnitValueTextView'", TextView.class);
    target.cancelledStateUpperLinearLayout = Utils.findRequiredViewAsType(source, R.id.cancelled_state_linear_layout_upper, "field 'cancelledStateUpperLinearLayout'", LinearLayout.class);
    target.cancelledStateLowerLinearLayout = Utils.findRequiredViewAsType(source, R.id.cancelled_state_linear_layout_lower, "field 'cancelledStateLowerLinearLayout'", LinearLayout.class);
    target.doneCancelledLinearLayout = Utils.findRequiredViewAsType(source, R.id.done_cancelled_linear_layout, "field 'doneCancelledLinearLayout'", LinearLayout.class);
    target.switcherLinearLayout = Utils.findRequiredViewAsType(source, R.id.switcher_linear_layout, "field 'switcherLinearLayout'", LinearLayout.class);
    target.layoutTarget = Utils.findRequiredViewAsType(source, R.id.layoutTarget, "field 'layoutTarget'", LinearLayout.class);
    // TextInputLayout comes from the Material Components library, so the layout needs that widget
    // type under these three ids.
    target.addCommentTextInputLayout = Utils.findRequiredViewAsType(source, R.id.add_your_comments_here_text_input_layout, "field 'addCommentTextInputLayout'", TextInputLayout.class);
    target.numberofActualValueInputLayout = Utils.findRequiredViewAsType(source, R.id.number_of_actual_value_text_input_layout, "field 'numberofActualValueInputLayout'", TextInputLayout.class);
    target.dateTextInputLayout = Utils.findRequiredViewAsType(source, R.id.dateTextInputLayout, "field 'dateTextInputLayout'", TextInputLayout.class);
    // ll_parent is the last lookup, so if it fails, every other field has already been assigned.
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // later unbind hits the guard and throws.
    LogActualActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field for field. Any field bound above but missed here would keep
    // holding its view after unbind.
    target.effortsFrameLayout = null;
    target.emptyContainerLinearLayout = null;
    target.actualsLinearLayout = null;
    target.loggedEffortsLinearLayout = null;
    target.hoursMinutesLinearLayout = null;
    target.tacticUnitValueLinearLayout = null;
    target.dueDateImageLinearLayout = null;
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
    target.ll_parent = null;
  }
}
