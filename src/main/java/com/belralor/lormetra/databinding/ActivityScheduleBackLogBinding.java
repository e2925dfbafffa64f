/*
 * Holds typed references to the views of the activity_schedule_back_log layout so callers can
 * reach them without doing their own lookups. Either inflate overload inflates the layout and
 * hands the root to bind. bind looks up each required child by id in a fixed order and builds the
 * instance only once all of them are found. A missing child stops the lookups at the first gap and
 * raises a NullPointerException naming that id, so a layout edit that drops or renames one of
 * these ids fails at bind time. The root must be a LinearLayout, and it is also exposed as
 * llParent.
 */
package com.belralor.lormetra.databinding;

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

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * once, so a binding keeps pointing at the same views for its whole lifetime.
 */
public final class ActivityScheduleBackLogBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as llParent, because bind passes the root for both.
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
   * Only stores the views it is given, in the order bind passes them, and checks nothing itself.
   * That is why bind must resolve every view before calling it.
   */
  private ActivityScheduleBackLogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitleTextView, @NonNull FrameLayout belowButtonsFrameLayout,
      @NonNull AppCompatButton btnSelectFromCalender, @NonNull AppCompatButton cancelButton,
      @NonNull EditText dateEditText, @NonNull TextInputLayout dateTextInputLayout,
      @NonNull LinearLayout dueDateImageLinearLayout,
      @NonNull LinearLayout emptyContainerLinearLayout, @NonNull EditText endTimeEditText,
      @NonNull TextInputLayout endTimeTextInputLayout, @NonNull LinearLayout llParent,
      @NonNull TextView loggedActualTextView, @NonNull TextView orTextView,
      @NonNull AppCompatButton scheduleButton, @NonNull EditText startTimeEditText,
      @NonNull TextInputLayout startTimeEditTextInputLayout,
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

  /**
   * Satisfies ViewBinding with the outer LinearLayout rather than a plain View, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleBackLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleBackLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while leaving the
    // root detached. As a result, bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_schedule_back_log, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleBackLogBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding the id to report.
    int id;
    // If date_edit_text is absent, the first four lookups succeed and the later ones are skipped.
    // id is left at R.id.date_edit_text, and the code after the block reports that name.
    missingId: {
      id = R.id.activity_title_text_view;
      // findChildViewById searches below the root, not the root itself. Its generic result is cast
      // to the declared type, so a view with this id but of another class fails with a
      // ClassCastException here rather than coming back null.
      TextView activityTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleTextView == null) {
        break missingId;
      }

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

      // This id is taken from the com.valrelia R class rather than the imported one, so the
      // cancel view in the layout must carry that id for the lookup to succeed.
      id = com.valrelia.R.id.cancel_button;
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

      // The root is taken by cast, with no id lookup and no change to id, because the root itself
      // is this LinearLayout. A root of another class throws a ClassCastException instead of the
      // missing-view error.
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

      // Reached only when every lookup found a view, so all arguments are non-null, matching the
      // NonNull fields. The root is cast again for rootView, so rootView and llParent are the same
      // object.
      return new ActivityScheduleBackLogBinding((LinearLayout) rootView, activityTitleTextView,
          belowButtonsFrameLayout, btnSelectFromCalender, cancelButton, dateEditText,
          dateTextInputLayout, dueDateImageLinearLayout, emptyContainerLinearLayout,
          endTimeEditText, endTimeTextInputLayout, llParent, loggedActualTextView, orTextView,
          scheduleButton, startTimeEditText, startTimeEditTextInputLayout,
          startTimeEndTimeLinearLayout, startTimeEndTimeMiddleViewLinearLayout,
          switcherLinearLayout, targetValuePlaceHolder, targetValueTextView);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message names the view. For example, it ends in id/target_value_text_view if only that
    // lookup failed. An id with no resource name would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
