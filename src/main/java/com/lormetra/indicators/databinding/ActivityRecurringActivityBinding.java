/*
 * Gives typed access to the views of the activity_recurring_activity layout. inflate builds the
 * view tree with a LayoutInflater, adds it to a parent when asked, and hands the root to bind.
 * bind looks up each required child by resource id in a fixed sequence. Only when every lookup
 * succeeds does it pass the views to the private constructor, which stores them in final fields.
 * If any lookup returns null, bind throws a NullPointerException naming that id, so no binding
 * object ever exists with a view missing. The root must be a LinearLayout, because bind casts it
 * for both rootView and llParent.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.lormetra.indicators.views.MaterialSpinner;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from inflate or bind, since the constructor is private. Each instance holds
 * references into exactly one inflated tree, and its fields never change after construction.
 */
public final class ActivityRecurringActivityBinding implements ViewBinding {
  /**
   * The inflated root view, returned by getRoot. It is the same object as llParent, because bind
   * casts the root once for each of the two fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field here, like every other one below, is set once by the constructor and is
   * non-null. bind reaches the constructor only after checking every looked-up view for null, so
   * callers can use these fields without null checks.
   */
  @NonNull
  public final MaterialSpinner afterEndMonthSpinner;

  @NonNull
  public final ImageView afterNoImageView;

  @NonNull
  public final FrameLayout belowButtonsFrameLayout;

  @NonNull
  public final EditText dateEditText;

  @NonNull
  public final TextInputLayout dateTextInputLayout;

  @NonNull
  public final ImageView distributionAccumulativeValueImageView;

  @NonNull
  public final ImageView distributionEvenImageView;

  @NonNull
  public final ImageView distributionFixedValueImageView;

  @NonNull
  public final FrameLayout dueDateContainer;

  @NonNull
  public final EditText dueDateEditText;

  @NonNull
  public final LinearLayout emptyContainerLinearLayout;

  @NonNull
  public final EditText everyNoOfTimesEditText;

  @NonNull
  public final ImageView fridayImageView;

  /**
   * Not looked up by id. bind fills it with the root view itself, so it always equals rootView and
   * never fails the missing-view check.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ImageView mondayImageView;

  @NonNull
  public final LinearLayout monthsContainerLinearLayout;

  @NonNull
  public final LinearLayout monthsSelectedUnSelectedLinearLayout;

  @NonNull
  public final TextView monthsTextView;

  @NonNull
  public final EditText noOfTimeEditText;

  @NonNull
  public final LinearLayout noOfTimesLinearLayout;

  @NonNull
  public final MaterialSpinner nthDaySpinner;

  @NonNull
  public final ImageView onImageView;

  @NonNull
  public final ImageView onNthDayOfMonthImageView;

  @NonNull
  public final ImageView onStDayOfMonthImageView;

  @NonNull
  public final LinearLayout opportunityCustomerSelectionLinearLayout;

  @NonNull
  public final FrameLayout opportunityCustomerSelectorFrameLayout;

  @NonNull
  public final AppCompatButton recurringSelectedButton;

  @NonNull
  public final LinearLayout recurringSelectedLinearLayout;

  @NonNull
  public final AppCompatButton recurringUnSelectedButton;

  @NonNull
  public final LinearLayout recurringUnSelectedLinearLayout;

  @NonNull
  public final ImageView repeatImageView;

  @NonNull
  public final TextView repeatsDateTextView;

  @NonNull
  public final TextView requerrenceFrequencyTextView;

  @NonNull
  public final ImageView saturdayImageView;

  @NonNull
  public final MaterialSpinner stDaySpinner;

  @NonNull
  public final TextView startDatePlaceHolder;

  @NonNull
  public final TextView startDateValueTextView;

  @NonNull
  public final TextInputLayout startTimeEditTextInputLayout;

  @NonNull
  public final ImageView sundayImageView;

  @NonNull
  public final LinearLayout switcherLinearLayout;

  @NonNull
  public final TextView targetValuePlaceHolder;

  @NonNull
  public final TextView targetValueTextView;

  @NonNull
  public final ImageView thursdayImageView;

  @NonNull
  public final ImageView tuesdayImageView;

  @NonNull
  public final ImageView wednesdayImageView;

  @NonNull
  public final MaterialSpinner weekDaySpinner;

  @NonNull
  public final LinearLayout weeksContainerLinearLayout;

  @NonNull
  public final LinearLayout weeksSelectedUnSelectedLinearLayout;

  @NonNull
  public final TextView weeksTextView;

  /**
   * Called only from bind. Many parameters share a type, such as the seven weekday ImageViews, so
   * swapping two arguments here or in the call in bind would still compile but would silently bind
   * the wrong views. Keep this order and the call's order in step when adding or removing a view.
   */
  private ActivityRecurringActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialSpinner afterEndMonthSpinner, @NonNull ImageView afterNoImageView,
      @NonNull FrameLayout belowButtonsFrameLayout, @NonNull EditText dateEditText,
      @NonNull TextInputLayout dateTextInputLayout,
      @NonNull ImageView distributionAccumulativeValueImageView,
      @NonNull ImageView distributionEvenImageView,
      @NonNull ImageView distributionFixedValueImageView, @NonNull FrameLayout dueDateContainer,
      @NonNull EditText dueDateEditText, @NonNull LinearLayout emptyContainerLinearLayout,
      @NonNull EditText everyNoOfTimesEditText, @NonNull ImageView fridayImageView,
      @NonNull LinearLayout llParent, @NonNull ImageView mondayImageView,
      @NonNull LinearLayout monthsContainerLinearLayout,
      @NonNull LinearLayout monthsSelectedUnSelectedLinearLayout, @NonNull TextView monthsTextView,
      @NonNull EditText noOfTimeEditText, @NonNull LinearLayout noOfTimesLinearLayout,
      @NonNull MaterialSpinner nthDaySpinner, @NonNull ImageView onImageView,
      @NonNull ImageView onNthDayOfMonthImageView, @NonNull ImageView onStDayOfMonthImageView,
      @NonNull LinearLayout opportunityCustomerSelectionLinearLayout,
      @NonNull FrameLayout opportunityCustomerSelectorFrameLayout,
      @NonNull AppCompatButton recurringSelectedButton,
      @NonNull LinearLayout recurringSelectedLinearLayout,
      @NonNull AppCompatButton recurringUnSelectedButton,
      @NonNull LinearLayout recurringUnSelectedLinearLayout, @NonNull ImageView repeatImageView,
      @NonNull TextView repeatsDateTextView, @NonNull TextView requerrenceFrequencyTextView,
      @NonNull ImageView saturdayImageView, @NonNull MaterialSpinner stDaySpinner,
      @NonNull TextView startDatePlaceHolder, @NonNull TextView startDateValueTextView,
      @NonNull TextInputLayout startTimeEditTextInputLayout, @NonNull ImageView sundayImageView,
      @NonNull LinearLayout switcherLinearLayout, @NonNull TextView targetValuePlaceHolder,
      @NonNull TextView targetValueTextView, @NonNull ImageView thursdayImageView,
      @NonNull ImageView tuesdayImageView, @NonNull ImageView wednesdayImageView,
      @NonNull MaterialSpinner weekDaySpinner, @NonNull LinearLayout weeksContainerLinearLayout,
      @NonNull LinearLayout weeksSelectedUnSelectedLinearLayout,
      @NonNull TextView weeksTextView) {
    // Plain assignments with no checks. bind has already rejected every null before this point.
    this.rootView = rootView;
    this.afterEndMonthSpinner = afterEndMonthSpinner;
    this.afterNoImageView = afterNoImageView;
    this.belowButtonsFrameLayout = belowButtonsFrameLayout;
    this.dateEditText = dateEditText;
    this.dateTextInputLayout = dateTextInputLayout;
    this.distributionAccumulativeValueImageView = distributionAccumulativeValueImageView;
    this.distributionEvenImageView = distributionEvenImageView;
    this.distributionFixedValueImageView = distributionFixedValueImageView;
    this.dueDateContainer = dueDateContainer;
    this.dueDateEditText = dueDateEditText;
    this.emptyContainerLinearLayout = emptyContainerLinearLayout;
    this.everyNoOfTimesEditText = everyNoOfTimesEditText;
    this.fridayImageView = fridayImageView;
    this.llParent = llParent;
    this.mondayImageView = mondayImageView;
    this.monthsContainerLinearLayout = monthsContainerLinearLayout;
    this.monthsSelectedUnSelectedLinearLayout = monthsSelectedUnSelectedLinearLayout;
    this.monthsTextView = monthsTextView;
    this.noOfTimeEditText = noOfTimeEditText;
    this.noOfTimesLinearLayout = noOfTimesLinearLayout;
    this.nthDaySpinner = nthDaySpinner;
    this.onImageView = onImageView;
    this.onNthDayOfMonthImageView = onNthDayOfMonthImageView;
    this.onStDayOfMonthImageView = onStDayOfMonthImageView;
    this.opportunityCustomerSelectionLinearLayout = opportunityCustomerSelectionLinearLayout;
    this.opportunityCustomerSelectorFrameLayout = opportunityCustomerSelectorFrameLayout;
    this.recurringSelectedButton = recurringSelectedButton;
    this.recurringSelectedLinearLayout = recurringSelectedLinearLayout;
    this.recurringUnSelectedButton = recurringUnSelectedButton;
    this.recurringUnSelectedLinearLayout = recurringUnSelectedLinearLayout;
    this.repeatImageView = repeatImageView;
    this.repeatsDateTextView = repeatsDateTextView;
    this.requerrenceFrequencyTextView = requerrenceFrequencyTextView;
    this.saturdayImageView = saturdayImageView;
    this.stDaySpinner = stDaySpinner;
    this.startDatePlaceHolder = startDatePlaceHolder;
    this.startDateValueTextView = startDateValueTextView;
    this.startTimeEditTextInputLayout = startTimeEditTextInputLayout;
    this.sundayImageView = sundayImageView;
    this.switcherLinearLayout = switcherLinearLayout;
    this.targetValuePlaceHolder = targetValuePlaceHolder;
    this.targetValueTextView = targetValueTextView;
    this.thursdayImageView = thursdayImageView;
    this.tuesdayImageView = tuesdayImageView;
    this.wednesdayImageView = wednesdayImageView;
    this.weekDaySpinner = weekDaySpinner;
    this.weeksContainerLinearLayout = weeksContainerLinearLayout;
    this.weeksSelectedUnSelectedLinearLayout = weeksSelectedUnSelectedLinearLayout;
    this.weeksTextView = weeksTextView;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to LinearLayout, matching the cast
   * bind applies to the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. With a null parent, the inflater has no container to build
   * layout params for the root, and nothing is attached.
   */
  @NonNull
  public static ActivityRecurringActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ActivityRecurringActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params can be built for that container. It passes false
    // so that inflate returns the new root rather than the parent. Passing true here would make
    // bind run on the parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_recurring_activity, parent, false);
    // Attaching is done by hand after inflation. The root keeps the layout params created against
    // parent, and bind still receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure of the view lookups surfaces from here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Works on any view tree already built from this layout, not only one made by inflate. It
   * returns a complete binding or throws. It never returns null or a partly filled object.
   */
  @NonNull
  public static ActivityRecurringActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A labeled block. Any break jumps past the return to the code that reports id, so every
    // failed lookup shares one error path. The label and the later String variable share a name
    // legally, because Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.after_end_month_spinner;
      // The generic lookup's type comes from this assignment. A view found with the right id but a
      // different class fails here with a ClassCastException, not with the missing-view exception.
      MaterialSpinner afterEndMonthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (afterEndMonthSpinner == null) {
        break missingId;
      }

      id = R.id.after_no_image_view;
      ImageView afterNoImageView = ViewBindings.findChildViewById(rootView, id);
      if (afterNoImageView == null) {
        break missingId;
      }

      id = R.id.below_buttons_frame_layout;
      FrameLayout belowButtonsFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (belowButtonsFrameLayout == null) {
        break missingId;
      }

      id = R.id.date_edit_text;
      EditText dateEditText = ViewBindings.findChildViewById(rootView, id);
      if (dateEditText == null) {
        break missingId;
      }

      id = R.id.date_text_input_layout;
      TextInputLayout dateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.distribution_accumulative_value_image_view;
      ImageView distributionAccumulativeValueImageView = ViewBindings.findChildViewById(rootView, id);
      if (distributionAccumulativeValueImageView == null) {
        break missingId;
      }

      id = R.id.distribution_even_image_view;
      ImageView distributionEvenImageView = ViewBindings.findChildViewById(rootView, id);
      if (distributionEvenImageView == null) {
        break missingId;
      }

      id = R.id.distribution_fixed_value_image_view;
      ImageView distributionFixedValueImageView = ViewBindings.findChildViewById(rootView, id);
      if (distributionFixedValueImageView == null) {
        break missingId;
      }

      id = R.id.due_date_container;
      FrameLayout dueDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dueDateContainer == null) {
        break missingId;
      }

      id = R.id.due_date_edit_text;
      EditText dueDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (dueDateEditText == null) {
        break missingId;
      }

      id = R.id.empty_container_linear_layout;
      LinearLayout emptyContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.every_no_of_times_edit_text;
      EditText everyNoOfTimesEditText = ViewBindings.findChildViewById(rootView, id);
      if (everyNoOfTimesEditText == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, and only the first failure is reported. If
      // both friday_image_view and monday_image_view were missing, the exception would name
      // friday_image_view, since its check comes first.
      id = R.id.friday_image_view;
      ImageView fridayImageView = ViewBindings.findChildViewById(rootView, id);
      if (fridayImageView == null) {
        break missingId;
      }

      // No lookup or null check is needed, because the root is the view passed in. A root that is
      // some other ViewGroup, such as a FrameLayout, throws a ClassCastException here once the
      // earlier thirteen lookups succeed. That happens before any later missing view can be
      // reported.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.monday_image_view;
      ImageView mondayImageView = ViewBindings.findChildViewById(rootView, id);
      if (mondayImageView == null) {
        break missingId;
      }

      id = R.id.months_container_linear_layout;
      LinearLayout monthsContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthsContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.months_selected_un_selected_linear_layout;
      LinearLayout monthsSelectedUnSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthsSelectedUnSelectedLinearLayout == null) {
        break missingId;
      }

      id = R.id.months_text_view;
      TextView monthsTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthsTextView == null) {
        break missingId;
      }

      id = R.id.no_of_time_edit_text;
      EditText noOfTimeEditText = ViewBindings.findChildViewById(rootView, id);
      if (noOfTimeEditText == null) {
        break missingId;
      }

      id = R.id.no_of_times_linear_layout;
      LinearLayout noOfTimesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (noOfTimesLinearLayout == null) {
        break missingId;
      }

      id = R.id.nth_day_spinner;
      MaterialSpinner nthDaySpinner = ViewBindings.findChildViewById(rootView, id);
      if (nthDaySpinner == null) {
        break missingId;
      }

      id = R.id.on_image_view;
      ImageView onImageView = ViewBindings.findChildViewById(rootView, id);
      if (onImageView == null) {
        break missingId;
      }

      id = R.id.on_nth_day_of_month_image_view;
      ImageView onNthDayOfMonthImageView = ViewBindings.findChildViewById(rootView, id);
      if (onNthDayOfMonthImageView == null) {
        break missingId;
      }

      id = R.id.on_st_day_of_month_image_view;
      ImageView onStDayOfMonthImageView = ViewBindings.findChildViewById(rootView, id);
      if (onStDayOfMonthImageView == null) {
        break missingId;
      }

      id = R.id.opportunity_customer_selection_linear_layout;
      LinearLayout opportunityCustomerSelectionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (opportunityCustomerSelectionLinearLayout == null) {
        break missingId;
      }

      id = R.id.opportunity_customer_selector_frame_layout;
      FrameLayout opportunityCustomerSelectorFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (opportunityCustomerSelectorFrameLayout == null) {
        break missingId;
      }

      id = R.id.recurring_selected_button;
      AppCompatButton recurringSelectedButton = ViewBindings.findChildViewById(rootView, id);
      if (recurringSelectedButton == null) {
        break missingId;
      }

      id = R.id.recurring_selected_linear_layout;
      LinearLayout recurringSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (recurringSelectedLinearLayout == null) {
        break missingId;
      }

      id = R.id.recurring_un_selected_button;
      AppCompatButton recurringUnSelectedButton = ViewBindings.findChildViewById(rootView, id);
      if (recurringUnSelectedButton == null) {
        break missingId;
      }

      id = R.id.recurring_un_selected_linear_layout;
      LinearLayout recurringUnSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (recurringUnSelectedLinearLayout == null) {
        break missingId;
      }

      id = R.id.repeat_image_view;
      ImageView repeatImageView = ViewBindings.findChildViewById(rootView, id);
      if (repeatImageView == null) {
        break missingId;
      }

      id = R.id.repeats_date_text_view;
      TextView repeatsDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (repeatsDateTextView == null) {
        break missingId;
      }

      id = R.id.requerrence_frequency_text_view;
      TextView requerrenceFrequencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (requerrenceFrequencyTextView == null) {
        break missingId;
      }

      id = R.id.saturday_image_view;
      ImageView saturdayImageView = ViewBindings.findChildViewById(rootView, id);
      if (saturdayImageView == null) {
        break missingId;
      }

      id = R.id.st_day_spinner;
      MaterialSpinner stDaySpinner = ViewBindings.findChildViewById(rootView, id);
      if (stDaySpinner == null) {
        break missingId;
      }

      id = R.id.start_date_place_holder;
      TextView startDatePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (startDatePlaceHolder == null) {
        break missingId;
      }

      id = R.id.start_date_value_text_view;
      TextView startDateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (startDateValueTextView == null) {
        break missingId;
      }

      id = R.id.start_time_edit_text_input_layout;
      TextInputLayout startTimeEditTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeEditTextInputLayout == null) {
        break missingId;
      }

      id = R.id.sunday_image_view;
      ImageView sundayImageView = ViewBindings.findChildViewById(rootView, id);
      if (sundayImageView == null) {
        break missingId;
      }

      id = R.id.switcher_linear_layout;
      LinearLayout switcherLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (switcherLinearLayout == null) {
        break missingId;
      }

      id = R.id.target_value_place_holder;
      TextView targetValuePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (targetValuePlaceHolder == null) {
        break missingId;
      }

      id = R.id.target_value_text_view;
      TextView targetValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (targetValueTextView == null) {
        break missingId;
      }

      id = R.id.thursday_image_view;
      ImageView thursdayImageView = ViewBindings.findChildViewById(rootView, id);
      if (thursdayImageView == null) {
        break missingId;
      }

      id = R.id.tuesday_image_view;
      ImageView tuesdayImageView = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayImageView == null) {
        break missingId;
      }

      id = R.id.wednesday_image_view;
      ImageView wednesdayImageView = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayImageView == null) {
        break missingId;
      }

      id = R.id.week_day_spinner;
      MaterialSpinner weekDaySpinner = ViewBindings.findChildViewById(rootView, id);
      if (weekDaySpinner == null) {
        break missingId;
      }

      id = R.id.weeks_container_linear_layout;
      LinearLayout weeksContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeksContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.weeks_selected_un_selected_linear_layout;
      LinearLayout weeksSelectedUnSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeksSelectedUnSelectedLinearLayout == null) {
        break missingId;
      }

      // The last required view. When it is found, control falls out of the sequence of checks into
      // the constructor call below.
      id = R.id.weeks_text_view;
      TextView weeksTextView = ViewBindings.findChildViewById(rootView, id);
      if (weeksTextView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast a second time for the rootView
      // parameter, while llParent carries the earlier cast of the same object.
      return new ActivityRecurringActivityBinding((LinearLayout) rootView, afterEndMonthSpinner,
          afterNoImageView, belowButtonsFrameLayout, dateEditText, dateTextInputLayout,
          distributionAccumulativeValueImageView, distributionEvenImageView,
          distributionFixedValueImageView, dueDateContainer, dueDateEditText,
          emptyContainerLinearLayout, everyNoOfTimesEditText, fridayImageView, llParent,
          mondayImageView, monthsContainerLinearLayout, monthsSelectedUnSelectedLinearLayout,
          monthsTextView, noOfTimeEditText, noOfTimesLinearLayout, nthDaySpinner, onImageView,
          onNthDayOfMonthImageView, onStDayOfMonthImageView, opportunityCustomerSelectionLinearLayout,
          opportunityCustomerSelectorFrameLayout, recurringSelectedButton,
          recurringSelectedLinearLayout, recurringUnSelectedButton, recurringUnSelectedLinearLayout,
          repeatImageView, repeatsDateTextView, requerrenceFrequencyTextView, saturdayImageView,
          stDaySpinner, startDatePlaceHolder, startDateValueTextView, startTimeEditTextInputLayout,
          sundayImageView, switcherLinearLayout, targetValuePlaceHolder, targetValueTextView,
          thursdayImageView, tuesdayImageView, wednesdayImageView, weekDaySpinner,
          weeksContainerLinearLayout, weeksSelectedUnSelectedLinearLayout, weeksTextView);
    }
    // Reached only through a break. At this point id holds the id of the lookup that just returned
    // null. For example, if weeks_text_view were absent, getResourceName would give a name like
    // com.lormetra.indicators:id/weeks_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a binding with a
    // missing view. The message carries the resource name, not the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
