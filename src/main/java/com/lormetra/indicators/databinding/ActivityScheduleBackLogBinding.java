/*
 * Binds the views of the activity_schedule_back_log layout to typed fields: text views, buttons,
 * layout containers, and three EditText fields, each with a TextInputLayout. The inflate methods
 * inflate that layout and hand its root to bind. bind looks up twenty child views by ID in field
 * order and passes them, with the root, to the private constructor. If any lookup returns null,
 * bind stops at that view and throws with its resource name, so a returned binding never has an
 * unset field. The root view is cast to LinearLayout and stored twice, as rootView and as
 * llParent.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityScheduleBackLogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; llParent refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitleTextView;

  @NonNull
  public final FrameLayout belowButtonsFrameLayout;

  @NonNull
  public final AppCompatButton btnSelectFromCalender;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * dateEditText and dateTextInputLayout come from separate IDs, and bind does not check that the
   * EditText sits inside that layout. The same holds for the end-time and start-time pairs.
   */
  @NonNull
  public final EditText dateEditText;

  @NonNull
  public final TextInputLayout dateTextInputLayout;

  @NonNull
  public final LinearLayout dueDateImageLinearLayout;

  @NonNull
  public final LinearLayout emptyContainerLinearLayout;

  @NonNull
  public final EditText endTimeEditText;

  @NonNull
  public final TextInputLayout endTimeTextInputLayout;

  /**
   * Filled by casting the root in bind, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView loggedActualTextView;

  @NonNull
  public final TextView orTextView;

  @NonNull
  public final AppCompatButton scheduleButton;

  @NonNull
  public final EditText startTimeEditText;

  @NonNull
  public final TextInputLayout startTimeEditTextInputLayout;

  @NonNull
  public final LinearLayout startTimeEndTimeLinearLayout;

  @NonNull
  public final LinearLayout startTimeEndTimeMiddleViewLinearLayout;

  @NonNull
  public final LinearLayout switcherLinearLayout;

  @NonNull
  public final TextView targetValuePlaceHolder;

  @NonNull
  public final TextView targetValueTextView;

  /**
   * Private; bind is its only caller and passes the arguments in field order. Adding a view
   * therefore means changing the field, this parameter list and the call in bind together.
   */
  private ActivityScheduleBackLogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitleTextView, @NonNull FrameLayout belowButtonsFrameLayout,
      @NonNull AppCompatButton btnSelectFromCalender, @NonNull AppCompatButton cancelButton,
      @NonNull EditText dateEditText, @NonNull TextInputLayout dateTextInputLayout,
      @NonNull LinearLayout dueDateImageLinearLayout, @NonNull LinearLayout emptyContainerLinearLayout,
      @NonNull EditText endTimeEditText, @NonNull TextInputLayout endTimeTextInputLayout,
      @NonNull LinearLayout llParent, @NonNull TextView loggedActualTextView,
      @NonNull TextView orTextView, @NonNull AppCompatButton scheduleButton,
      @NonNull EditText startTimeEditText, @NonNull TextInputLayout startTimeEditTextInputLayout,
      @NonNull LinearLayout startTimeEndTimeLinearLayout,
      @NonNull LinearLayout startTimeEndTimeMiddleViewLinearLayout,
      @NonNull LinearLayout switcherLinearLayout, @NonNull TextView targetValuePlaceHolder,
      @NonNull TextView targetValueTextView) {
    this.rootView = rootView;
    this.activityTitleTextView = activityTitleTextView;
    this.belowButtonsFrameLayout = belowButtonsFrameLayout;
    this.btnSelectFromCalender = btnSelectFromCalender;
    this.cancelButton = cancelButton;
    this.dateEditText = dateEditText;
    this.dateTextInputLayout = dateTextInputLayout;
    this.dueDateImageLinearLayout = dueDateImageLinearLayout;
    this.emptyContainerLinearLayout = emptyContainerLinearLayout;
    this.endTimeEditText = endTimeEditText;
    this.endTimeTextInputLayout = endTimeTextInputLayout;
    this.llParent = llParent;
    this.loggedActualTextView = loggedActualTextView;
    this.orTextView = orTextView;
    this.scheduleButton = scheduleButton;
    this.startTimeEditText = startTimeEditText;
    this.startTimeEditTextInputLayout = startTimeEditTextInputLayout;
    this.startTimeEndTimeLinearLayout = startTimeEndTimeLinearLayout;
    this.startTimeEndTimeMiddleViewLinearLayout = startTimeEndTimeMiddleViewLinearLayout;
    this.switcherLinearLayout = switcherLinearLayout;
    this.targetValuePlaceHolder = targetValuePlaceHolder;
    this.targetValueTextView = targetValueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleBackLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleBackLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed here is always false, so the inflater returns the layout's own root rather
    // than the parent. addView below does the attaching when requested, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_schedule_back_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the exception comes after the root is
    // already in parent.
    return bind(root);
  }

  /**
   * Builds the binding from an existing view tree. Every listed ID must be found under rootView,
   * or the method throws.
   */
  @NonNull
  public static ActivityScheduleBackLogBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its ID.
    int id;
    // Labeled block: a null lookup breaks to the code after it with id still set to that view's
    // ID. For example, if both cancel_button and schedule_button were absent, cancel_button is
    // checked first, so the message names it.
    missingId: {
      id = R.id.activity_title_text_view;
      TextView activityTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleTextView == null) {
        break missingId;
      }

      // The same ID also appears in the recurring-details binding. Because R IDs are shared across
      // layouts, each binding finds only the view under its own root.
      id = R.id.below_buttons_frame_layout;
      FrameLayout belowButtonsFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (belowButtonsFrameLayout == null) {
        break missingId;
      }

      id = R.id.btnSelectFromCalender;
      AppCompatButton btnSelectFromCalender = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFromCalender == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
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

      id = R.id.due_date_image_linear_layout;
      LinearLayout dueDateImageLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (dueDateImageLinearLayout == null) {
        break missingId;
      }

      id = R.id.empty_container_linear_layout;
      LinearLayout emptyContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.end_time_edit_text;
      EditText endTimeEditText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeEditText == null) {
        break missingId;
      }

      id = R.id.end_time_text_input_layout;
      TextInputLayout endTimeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextInputLayout == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, so id keeps R.id.end_time_text_input_layout here. A root
      // that is not a LinearLayout throws ClassCastException instead of the missing-view
      // exception.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.logged_actual_text_view;
      TextView loggedActualTextView = ViewBindings.findChildViewById(rootView, id);
      if (loggedActualTextView == null) {
        break missingId;
      }

      id = R.id.or_text_view;
      TextView orTextView = ViewBindings.findChildViewById(rootView, id);
      if (orTextView == null) {
        break missingId;
      }

      id = R.id.schedule_button;
      AppCompatButton scheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleButton == null) {
        break missingId;
      }

      id = R.id.start_time_edit_text;
      EditText startTimeEditText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeEditText == null) {
        break missingId;
      }

      id = R.id.start_time_edit_text_input_layout;
      TextInputLayout startTimeEditTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeEditTextInputLayout == null) {
        break missingId;
      }

      id = R.id.start_time_end_time_linear_layout;
      LinearLayout startTimeEndTimeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeEndTimeLinearLayout == null) {
        break missingId;
      }

      id = R.id.start_time_end_time_middle_view_linear_layout;
      LinearLayout startTimeEndTimeMiddleViewLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeEndTimeMiddleViewLinearLayout == null) {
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

      // Reached only when all twenty lookups succeeded; rootView is cast again here, the same cast
      // used for llParent.
      return new ActivityScheduleBackLogBinding((LinearLayout) rootView, activityTitleTextView,
          belowButtonsFrameLayout, btnSelectFromCalender, cancelButton, dateEditText,
          dateTextInputLayout, dueDateImageLinearLayout, emptyContainerLinearLayout, endTimeEditText,
          endTimeTextInputLayout, llParent, loggedActualTextView, orTextView, scheduleButton,
          startTimeEditText, startTimeEditTextInputLayout, startTimeEndTimeLinearLayout,
          startTimeEndTimeMiddleViewLinearLayout, switcherLinearLayout, targetValuePlaceHolder,
          targetValueTextView);
    }
    // getResourceName maps the ID back to a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to handle a missing view has to catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
