/*
 * Wires the recurrence-editing screen's views into fields of an AddActivityRecurrenceActivity and
 * clears them again. The constructor looks up each view by resource id under one root view and
 * assigns it to the matching activity field, so the activity can then read and change those views;
 * no listener is attached here. unbind reverses this by nulling the same fields and may run only
 * once per binder. Every lookup is required, so the layout must already contain each id when the
 * constructor runs.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;
import com.lormetra.indicators.views.MaterialSpinner;
import com.google.android.material.textfield.TextInputLayout;

public class AddActivityRecurrenceActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, or null once unbind has run; unbind relies on that null to detect a second
   * call.
   */
  private AddActivityRecurrenceActivity target;

  /**
   * Uses the window's decor view as the root, so ids are searched in the whole window, including
   * the content set by setContentView; calling it before the layout is set makes the first lookup
   * fail.
   */
  public AddActivityRecurrenceActivity_ViewBinding(AddActivityRecurrenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, such as an inflated layout; each lookup searches only below source.
   */
  public AddActivityRecurrenceActivity_ViewBinding(AddActivityRecurrenceActivity target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call finds the id under source, casts it to the given class and
    // throws IllegalStateException naming the quoted field if the view is absent or of another
    // type, so one missing id stops binding at that line and leaves every later field unset.
    target.targetValueTextView = Utils.findRequiredViewAsType(source, R.id.target_value_text_view, "field 'targetValueTextView'", TextView.class);
    target.startDateValueTextView = Utils.findRequiredViewAsType(source, R.id.start_date_value_text_view, "field 'startDateValueTextView'", TextView.class);
    target.repeatImageView = Utils.findRequiredViewAsType(source, R.id.repeat_image_view, "field 'repeatImageView'", ImageView.class);
    target.requerrenceFrequencyTextView = Utils.findRequiredViewAsType(source, R.id.requerrence_frequency_text_view, "field 'requerrenceFrequencyTextView'", TextView.class);
    // The weekday icons are bound in a mixed order (Sunday, Thursday, Monday and so on); each
    // assignment is independent, so the order only decides which missing id is reported first.
    target.sundayImageView = Utils.findRequiredViewAsType(source, R.id.sunday_image_view, "field 'sundayImageView'", ImageView.class);
    target.thursdayImageView = Utils.findRequiredViewAsType(source, R.id.thursday_image_view, "field 'thursdayImageView'", ImageView.class);
    target.mondayImageView = Utils.findRequiredViewAsType(source, R.id.monday_image_view, "field 'mondayImageView'", ImageView.class);
    target.fridayImageView = Utils.findRequiredViewAsType(source, R.id.friday_image_view, "field 'fridayImageView'", ImageView.class);
    target.tuesdayImageView = Utils.findRequiredViewAsType(source, R.id.tuesday_image_view, "field 'tuesdayImageView'", ImageView.class);
    target.saturdayImageView = Utils.findRequiredViewAsType(source, R.id.saturday_image_view, "field 'saturdayImageView'", ImageView.class);
    target.wednesdayImageView = Utils.findRequiredViewAsType(source, R.id.wednesday_image_view, "field 'wednesdayImageView'", ImageView.class);
    target.everyNoOfTimesEditText = Utils.findRequiredViewAsType(source, R.id.every_no_of_times_edit_text, "field 'everyNoOfTimesEditText'", EditText.class);
    // The field name and resource id differ here (weeksLinearLayout reads
    // weeks_selected_un_selected_linear_layout), and likewise for the months layouts, so renaming
    // either side means editing this line.
    target.weeksLinearLayout = Utils.findRequiredViewAsType(source, R.id.weeks_selected_un_selected_linear_layout, "field 'weeksLinearLayout'", LinearLayout.class);
    target.weeksTextView = Utils.findRequiredViewAsType(source, R.id.weeks_text_view, "field 'weeksTextView'", TextView.class);
    target.monthsTextView = Utils.findRequiredViewAsType(source, R.id.months_text_view, "field 'monthsTextView'", TextView.class);
    target.monthsLinearLayout = Utils.findRequiredViewAsType(source, R.id.months_selected_un_selected_linear_layout, "field 'monthsLinearLayout'", LinearLayout.class);
    target.monthsContainerLayout = Utils.findRequiredViewAsType(source, R.id.months_container_linear_layout, "field 'monthsContainerLayout'", LinearLayout.class);
    target.weeksContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.weeks_container_linear_layout, "field 'weeksContainerLinearLayout'", LinearLayout.class);
    target.repeatsDateTextView = Utils.findRequiredViewAsType(source, R.id.repeats_date_text_view, "field 'repeatsDateTextView'", TextView.class);
    target.onImageView = Utils.findRequiredViewAsType(source, R.id.on_image_view, "field 'onImageView'", ImageView.class);
    target.afterNoImageView = Utils.findRequiredViewAsType(source, R.id.after_no_image_view, "field 'afterNoImageView'", ImageView.class);
    target.noOfTimeEditText = Utils.findRequiredViewAsType(source, R.id.no_of_time_edit_text, "field 'noOfTimeEditText'", EditText.class);
    target.noOfTimesLinearLayout = Utils.findRequiredViewAsType(source, R.id.no_of_times_linear_layout, "field 'noOfTimesLinearLayout'", LinearLayout.class);
    // due_date_container must be a FrameLayout in the layout or the cast fails.
    target.dueDateFrameLayout = Utils.findRequiredViewAsType(source, R.id.due_date_container, "field 'dueDateFrameLayout'", FrameLayout.class);
    target.distributionEvenImageView = Utils.findRequiredViewAsType(source, R.id.distribution_even_image_view, "field 'distributionEvenImageView'", ImageView.class);
    target.distributionAccumulativeImageView = Utils.findRequiredViewAsType(source, R.id.distribution_accumulative_value_image_view, "field 'distributionAccumulativeImageView'", ImageView.class);
    target.distributionFixedValueImageView = Utils.findRequiredViewAsType(source, R.id.distribution_fixed_value_image_view, "field 'distributionFixedValueImageView'", ImageView.class);
    target.recurringSelectedButton = Utils.findRequiredViewAsType(source, R.id.recurring_selected_button, "field 'recurringSelectedButton'", Button.class);
    target.recurringSelectedLinearLayout = Utils.findRequiredViewAsType(source, R.id.recurring_selected_linear_layout, "field 'recurringSelectedLinearLayout'", LinearLayout.class);
    target.recurringUnSelectedLinearLayout = Utils.findRequiredViewAsType(source, R.id.recurring_un_selected_linear_layout, "field 'recurringUnSelectedLinearLayout'", LinearLayout.class);
    // The toolbar ids tvToolbarTitle, ibToolbarBack and ibToolbarRight are the same ones the other
    // screens' binders look up, so a shared toolbar layout can serve all of them.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageView.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageView.class);
    // Two date boxes come from different ids: indicatorDueDate from due_date_edit_text and
    // repeatEndsOnDateEditText from date_edit_text; both are EditText, so swapping the ids in the
    // layout would swap the fields without any cast error.
    target.indicatorDueDate = Utils.findRequiredViewAsType(source, R.id.due_date_edit_text, "field 'indicatorDueDate'", EditText.class);
    target.repeatEndsOnDateEditText = Utils.findRequiredViewAsType(source, R.id.date_edit_text, "field 'repeatEndsOnDateEditText'", EditText.class);
    target.dateTextInputLayout = Utils.findRequiredViewAsType(source, R.id.date_text_input_layout, "field 'dateTextInputLayout'", TextInputLayout.class);
    // The four spinners must be the app's MaterialSpinner class or a subclass in the layout for
    // the cast to pass.
    target.nthDaySpinner = Utils.findRequiredViewAsType(source, R.id.nth_day_spinner, "field 'nthDaySpinner'", MaterialSpinner.class);
    target.afterEndMonthSpinner = Utils.findRequiredViewAsType(source, R.id.after_end_month_spinner, "field 'afterEndMonthSpinner'", MaterialSpinner.class);
    target.stWeekDaySpinner = Utils.findRequiredViewAsType(source, R.id.st_day_spinner, "field 'stWeekDaySpinner'", MaterialSpinner.class);
    target.weekdayNameSpinner = Utils.findRequiredViewAsType(source, R.id.week_day_spinner, "field 'weekdayNameSpinner'", MaterialSpinner.class);
    target.onNthDayOfMonthImageView = Utils.findRequiredViewAsType(source, R.id.on_nth_day_of_month_image_view, "field 'onNthDayOfMonthImageView'", ImageView.class);
    target.onStDayOfMonthImageView = Utils.findRequiredViewAsType(source, R.id.on_st_day_of_month_image_view, "field 'onStDayOfMonthImageView'", ImageView.class);
  }

  /**
   * Clears every field set by the constructor so the activity no longer references its views.
   */
  @Override
  public void unbind() {
    // Copies target to a local so this.target can be cleared before the fields, which makes any
    // later call hit the check below.
    AddActivityRecurrenceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor assigned; a field added to the constructor needs a
    // matching line here, or the activity keeps that view after unbinding.
    target.targetValueTextView = null;
    target.startDateValueTextView = null;
    target.repeatImageView = null;
    target.requerrenceFrequencyTextView = null;
    target.sundayImageView = null;
    target.thursdayImageView = null;
    target.mondayImageView = null;
    target.fridayImageView = null;
    target.tuesdayImageView = null;
    target.saturdayImageView = null;
    target.wednesdayImageView = null;
    target.everyNoOfTimesEditText = null;
    target.weeksLinearLayout = null;
    target.weeksTextView = null;
    target.monthsTextView = null;
    target.monthsLinearLayout = null;
    target.monthsContainerLayout = null;
    target.weeksContainerLinearLayout = null;
    target.repeatsDateTextView = null;
    target.onImageView = null;
    target.afterNoImageView = null;
    target.noOfTimeEditText = null;
    target.noOfTimesLinearLayout = null;
    target.dueDateFrameLayout = null;
    target.distributionEvenImageView = null;
    target.distributionAccumulativeImageView = null;
    target.distributionFixedValueImageView = null;
    target.recurringSelectedButton = null;
    target.recurringSelectedLinearLayout = null;
    target.recurringUnSelectedLinearLayout = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.indicatorDueDate = null;
    target.repeatEndsOnDateEditText = null;
    target.dateTextInputLayout = null;
    target.nthDaySpinner = null;
    target.afterEndMonthSpinner = null;
    target.stWeekDaySpinner = null;
    target.weekdayNameSpinner = null;
    target.onNthDayOfMonthImageView = null;
    target.onStDayOfMonthImageView = null;
  }
}
