/*
 * Keeps typed references to the views of the activity_log_actual layout, so screen code can reach
 * them as fields instead of searching by id. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up each required view by id in a fixed order and
 * hands them all to the private constructor. It either returns a binding with every field filled
 * or throws, naming the first id it could not find. The root must be a LinearLayout, because bind
 * casts it for both rootView and llParent, so those two fields always hold the same object.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot. Every field is final
 * and set once in the constructor, so a binding never mixes views from two separate inflations of
 * the layout.
 */
public final class ActivityLogActualBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed through getRoot; llParent holds the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the first lookup in bind, so when several views are absent, a missing
   * actuals_linear_layout is the one reported.
   */
  @NonNull
  public final LinearLayout actualsLinearLayout;

  @NonNull
  public final TextView actualsTextView;

  @NonNull
  public final EditText addYourCommentsHere;

  /**
   * Looked up by its own id, apart from addYourCommentsHere, so the layout must declare both ids
   * or bind fails.
   */
  @NonNull
  public final TextInputLayout addYourCommentsHereTextInputLayout;

  /**
   * The runtime class of the view with this id must be AppCompatRadioButton or a subclass, because
   * the typed assignment in bind casts the looked-up view and throws ClassCastException otherwise.
   */
  @NonNull
  public final AppCompatRadioButton cancelledRadioButton;

  @NonNull
  public final LinearLayout cancelledStateLinearLayoutLower;

  @NonNull
  public final LinearLayout cancelledStateLinearLayoutUpper;

  @NonNull
  public final AppCompatButton closeTaskButton;

  @NonNull
  public final EditText dateEditText;

  @NonNull
  public final TextInputLayout dateTextInputLayout;

  @NonNull
  public final LinearLayout doneCancelledLinearLayout;

  @NonNull
  public final AppCompatRadioButton doneRadioButton;

  /**
   * Declared as FrameLayout, unlike the other containers here, so the view behind
   * efforts_frame_layout must really be a FrameLayout.
   */
  @NonNull
  public final FrameLayout effortsFrameLayout;

  @NonNull
  public final TextView effortsTextView;

  @NonNull
  public final LinearLayout emptyContainerLinearLayout;

  @NonNull
  public final EditText endTimeEditText;

  @NonNull
  public final TextInputLayout endTimeTextInputLayout;

  @NonNull
  public final LinearLayout formulaeContainer;

  @NonNull
  public final EditText hoursEditText;

  @NonNull
  public final TextInputLayout hoursEditTextInputLayout;

  @NonNull
  public final LinearLayout hoursMinutesLinearLayout;

  /**
   * Filled from the id layoutLoggedActual, which is written in camel case, unlike most ids in
   * bind.
   */
  @NonNull
  public final LinearLayout layoutLoggedActual;

  @NonNull
  public final LinearLayout layoutTarget;

  /**
   * Not found by id: bind assigns the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView loggedActualPlaceHolder;

  @NonNull
  public final TextView loggedActualTextView;

  @NonNull
  public final LinearLayout loggedEffortLinearLayout;

  @NonNull
  public final TextView loggedEffortsPlaceHolder;

  @NonNull
  public final TextView loggedEffortsTextView;

  @NonNull
  public final EditText minutesEditText;

  @NonNull
  public final TextInputLayout minutesTextInputLayout;

  @NonNull
  public final EditText numberOfActualValue;

  @NonNull
  public final TextInputLayout numberOfActualValueTextInputLayout;

  @NonNull
  public final TextView orTextView;

  /**
   * The only RadioGroup field; it is looked up independently of the two radio-button fields, so
   * bind does not check that the buttons sit inside it.
   */
  @NonNull
  public final RadioGroup radioGroup;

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
  public final LinearLayout tacticUnitValueLinearLayout;

  @NonNull
  public final TextView tacticUnitValueTextView;

  @NonNull
  public final TextView targetValuePlaceHolder;

  @NonNull
  public final TextView targetValueTextView;

  /**
   * Only bind calls this, after every lookup has succeeded, and it just stores its arguments. The
   * argument list in bind must keep this exact parameter order, because many neighbouring
   * parameters share a type, and a swap would still compile while wiring the wrong views.
   */
  private ActivityLogActualBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actualsLinearLayout, @NonNull TextView actualsTextView,
      @NonNull EditText addYourCommentsHere,
      @NonNull TextInputLayout addYourCommentsHereTextInputLayout,
      @NonNull AppCompatRadioButton cancelledRadioButton,
      @NonNull LinearLayout cancelledStateLinearLayoutLower,
      @NonNull LinearLayout cancelledStateLinearLayoutUpper,
      @NonNull AppCompatButton closeTaskButton, @NonNull EditText dateEditText,
      @NonNull TextInputLayout dateTextInputLayout,
      @NonNull LinearLayout doneCancelledLinearLayout, @NonNull AppCompatRadioButton doneRadioButton,
      @NonNull FrameLayout effortsFrameLayout, @NonNull TextView effortsTextView,
      @NonNull LinearLayout emptyContainerLinearLayout, @NonNull EditText endTimeEditText,
      @NonNull TextInputLayout endTimeTextInputLayout, @NonNull LinearLayout formulaeContainer,
      @NonNull EditText hoursEditText, @NonNull TextInputLayout hoursEditTextInputLayout,
      @NonNull LinearLayout hoursMinutesLinearLayout, @NonNull LinearLayout layoutLoggedActual,
      @NonNull LinearLayout layoutTarget, @NonNull LinearLayout llParent,
      @NonNull TextView loggedActualPlaceHolder, @NonNull TextView loggedActualTextView,
      @NonNull LinearLayout loggedEffortLinearLayout, @NonNull TextView loggedEffortsPlaceHolder,
      @NonNull TextView loggedEffortsTextView, @NonNull EditText minutesEditText,
      @NonNull TextInputLayout minutesTextInputLayout, @NonNull EditText numberOfActualValue,
      @NonNull TextInputLayout numberOfActualValueTextInputLayout, @NonNull TextView orTextView,
      @NonNull RadioGroup radioGroup, @NonNull EditText startTimeEditText,
      @NonNull TextInputLayout startTimeEditTextInputLayout,
      @NonNull LinearLayout startTimeEndTimeLinearLayout,
      @NonNull LinearLayout startTimeEndTimeMiddleViewLinearLayout,
      @NonNull LinearLayout switcherLinearLayout,
      @NonNull LinearLayout tacticUnitValueLinearLayout, @NonNull TextView tacticUnitValueTextView,
      @NonNull TextView targetValuePlaceHolder, @NonNull TextView targetValueTextView) {
    this.rootView = rootView;
    this.actualsLinearLayout = actualsLinearLayout;
    this.actualsTextView = actualsTextView;
    this.addYourCommentsHere = addYourCommentsHere;
    this.addYourCommentsHereTextInputLayout = addYourCommentsHereTextInputLayout;
    this.cancelledRadioButton = cancelledRadioButton;
    this.cancelledStateLinearLayoutLower = cancelledStateLinearLayoutLower;
    this.cancelledStateLinearLayoutUpper = cancelledStateLinearLayoutUpper;
    this.closeTaskButton = closeTaskButton;
    this.dateEditText = dateEditText;
    this.dateTextInputLayout = dateTextInputLayout;
    this.doneCancelledLinearLayout = doneCancelledLinearLayout;
    this.doneRadioButton = doneRadioButton;
    this.effortsFrameLayout = effortsFrameLayout;
    this.effortsTextView = effortsTextView;
    this.emptyContainerLinearLayout = emptyContainerLinearLayout;
    this.endTimeEditText = endTimeEditText;
    this.endTimeTextInputLayout = endTimeTextInputLayout;
    this.formulaeContainer = formulaeContainer;
    this.hoursEditText = hoursEditText;
    this.hoursEditTextInputLayout = hoursEditTextInputLayout;
    this.hoursMinutesLinearLayout = hoursMinutesLinearLayout;
    this.layoutLoggedActual = layoutLoggedActual;
    this.layoutTarget = layoutTarget;
    this.llParent = llParent;
    this.loggedActualPlaceHolder = loggedActualPlaceHolder;
    this.loggedActualTextView = loggedActualTextView;
    this.loggedEffortLinearLayout = loggedEffortLinearLayout;
    this.loggedEffortsPlaceHolder = loggedEffortsPlaceHolder;
    this.loggedEffortsTextView = loggedEffortsTextView;
    this.minutesEditText = minutesEditText;
    this.minutesTextInputLayout = minutesTextInputLayout;
    this.numberOfActualValue = numberOfActualValue;
    this.numberOfActualValueTextInputLayout = numberOfActualValueTextInputLayout;
    this.orTextView = orTextView;
    this.radioGroup = radioGroup;
    this.startTimeEditText = startTimeEditText;
    this.startTimeEditTextInputLayout = startTimeEditTextInputLayout;
    this.startTimeEndTimeLinearLayout = startTimeEndTimeLinearLayout;
    this.startTimeEndTimeMiddleViewLinearLayout = startTimeEndTimeMiddleViewLinearLayout;
    this.switcherLinearLayout = switcherLinearLayout;
    this.tacticUnitValueLinearLayout = tacticUnitValueLinearLayout;
    this.tacticUnitValueTextView = tacticUnitValueTextView;
    this.targetValuePlaceHolder = targetValuePlaceHolder;
    this.targetValueTextView = targetValueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogActualBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not resolved against any
    // container. Nothing is attached, so the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogActualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than parent. parent is used only to build the root's layout parameters, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_log_actual, parent, false);
    // parent must be non-null whenever attachToParent is true, or this addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the returned root, not parent, keeps every lookup inside this layout's own views.
    return bind(root);
  }

  @NonNull
  public static ActivityLogActualBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before searching, so after a break, id still names the view that was
    // not found. Example: if actuals_linear_layout and date_edit_text were both absent, the first
    // lookup breaks out and only actuals_linear_layout is reported.
    missingId: {
      id = R.id.actuals_linear_layout;
      // findChildViewById searches below rootView and returns null instead of throwing. That null
      // is what each step tests before breaking out.
      LinearLayout actualsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (actualsLinearLayout == null) {
        break missingId;
      }

      id = R.id.actuals_text_view;
      TextView actualsTextView = ViewBindings.findChildViewById(rootView, id);
      if (actualsTextView == null) {
        break missingId;
      }

      id = R.id.add_your_comments_here;
      EditText addYourCommentsHere = ViewBindings.findChildViewById(rootView, id);
      if (addYourCommentsHere == null) {
        break missingId;
      }

      id = R.id.add_your_comments_here_text_input_layout;
      // The local's declared type fixes the type the generic lookup returns, so a view of the
      // wrong class fails here with ClassCastException rather than at a later field access.
      TextInputLayout addYourCommentsHereTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addYourCommentsHereTextInputLayout == null) {
        break missingId;
      }

      id = R.id.cancelled_radio_button;
      AppCompatRadioButton cancelledRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelledRadioButton == null) {
        break missingId;
      }

      id = R.id.cancelled_state_linear_layout_lower;
      LinearLayout cancelledStateLinearLayoutLower = ViewBindings.findChildViewById(rootView, id);
      if (cancelledStateLinearLayoutLower == null) {
        break missingId;
      }

      id = R.id.cancelled_state_linear_layout_upper;
      LinearLayout cancelledStateLinearLayoutUpper = ViewBindings.findChildViewById(rootView, id);
      if (cancelledStateLinearLayoutUpper == null) {
        break missingId;
      }

      id = R.id.close_task_button;
      AppCompatButton closeTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (closeTaskButton == null) {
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

      id = R.id.done_cancelled_linear_layout;
      LinearLayout doneCancelledLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (doneCancelledLinearLayout == null) {
        break missingId;
      }

      id = R.id.done_radio_button;
      AppCompatRadioButton doneRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (doneRadioButton == null) {
        break missingId;
      }

      id = R.id.efforts_frame_layout;
      FrameLayout effortsFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (effortsFrameLayout == null) {
        break missingId;
      }

      id = R.id.efforts_text_view;
      TextView effortsTextView = ViewBindings.findChildViewById(rootView, id);
      if (effortsTextView == null) {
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

      id = R.id.formulae_container;
      LinearLayout formulaeContainer = ViewBindings.findChildViewById(rootView, id);
      if (formulaeContainer == null) {
        break missingId;
      }

      id = R.id.hours_edit_text;
      EditText hoursEditText = ViewBindings.findChildViewById(rootView, id);
      if (hoursEditText == null) {
        break missingId;
      }

      id = R.id.hours_edit_text_input_layout;
      TextInputLayout hoursEditTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (hoursEditTextInputLayout == null) {
        break missingId;
      }

      id = R.id.hours_minutes_linear_layout;
      LinearLayout hoursMinutesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (hoursMinutesLinearLayout == null) {
        break missingId;
      }

      // The id must be declared in the layout with exactly this camel-case spelling for the lookup
      // to succeed.
      id = R.id.layoutLoggedActual;
      LinearLayout layoutLoggedActual = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoggedActual == null) {
        break missingId;
      }

      id = R.id.layoutTarget;
      LinearLayout layoutTarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutTarget == null) {
        break missingId;
      }

      // No lookup here. If rootView is not a LinearLayout, this cast throws ClassCastException
      // after the preceding lookups have succeeded, instead of the missing-view exception below.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.logged_actual_place_holder;
      TextView loggedActualPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (loggedActualPlaceHolder == null) {
        break missingId;
      }

      id = R.id.logged_actual_text_view;
      TextView loggedActualTextView = ViewBindings.findChildViewById(rootView, id);
      if (loggedActualTextView == null) {
        break missingId;
      }

      id = R.id.logged_effort_linear_layout;
      LinearLayout loggedEffortLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (loggedEffortLinearLayout == null) {
        break missingId;
      }

      id = R.id.logged_efforts_place_holder;
      TextView loggedEffortsPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (loggedEffortsPlaceHolder == null) {
        break missingId;
      }

      id = R.id.logged_efforts_text_view;
      TextView loggedEffortsTextView = ViewBindings.findChildViewById(rootView, id);
      if (loggedEffortsTextView == null) {
        break missingId;
      }

      id = R.id.minutes_edit_text;
      EditText minutesEditText = ViewBindings.findChildViewById(rootView, id);
      if (minutesEditText == null) {
        break missingId;
      }

      id = R.id.minutes_text_input_layout;
      TextInputLayout minutesTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (minutesTextInputLayout == null) {
        break missingId;
      }

      // An EditText id with no _edit_text suffix, unlike its neighbours; the field name follows
      // the id as written.
      id = R.id.number_of_actual_value;
      EditText numberOfActualValue = ViewBindings.findChildViewById(rootView, id);
      if (numberOfActualValue == null) {
        break missingId;
      }

      id = R.id.number_of_actual_value_text_input_layout;
      TextInputLayout numberOfActualValueTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberOfActualValueTextInputLayout == null) {
        break missingId;
      }

      id = R.id.or_text_view;
      TextView orTextView = ViewBindings.findChildViewById(rootView, id);
      if (orTextView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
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

      id = R.id.tactic_unit_value_linear_layout;
      LinearLayout tacticUnitValueLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (tacticUnitValueLinearLayout == null) {
        break missingId;
      }

      id = R.id.tactic_unit_value_text_view;
      TextView tacticUnitValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (tacticUnitValueTextView == null) {
        break missingId;
      }

      id = R.id.target_value_place_holder;
      TextView targetValuePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (targetValuePlaceHolder == null) {
        break missingId;
      }

      // The last of 43 id lookups. Reaching the return means every required view was found.
      id = R.id.target_value_text_view;
      TextView targetValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (targetValueTextView == null) {
        break missingId;
      }

      // Every local is non-null here, so the @NonNull fields hold. rootView is cast again for the
      // private root field, giving the same object as llParent.
      return new ActivityLogActualBinding((LinearLayout) rootView, actualsLinearLayout,
          actualsTextView, addYourCommentsHere, addYourCommentsHereTextInputLayout,
          cancelledRadioButton, cancelledStateLinearLayoutLower, cancelledStateLinearLayoutUpper,
          closeTaskButton, dateEditText, dateTextInputLayout, doneCancelledLinearLayout,
          doneRadioButton, effortsFrameLayout, effortsTextView, emptyContainerLinearLayout,
          endTimeEditText, endTimeTextInputLayout, formulaeContainer, hoursEditText,
          hoursEditTextInputLayout, hoursMinutesLinearLayout, layoutLoggedActual, layoutTarget,
          llParent, loggedActualPlaceHolder, loggedActualTextView, loggedEffortLinearLayout,
          loggedEffortsPlaceHolder, loggedEffortsTextView, minutesEditText,
          minutesTextInputLayout, numberOfActualValue, numberOfActualValueTextInputLayout,
          orTextView, radioGroup, startTimeEditText, startTimeEditTextInputLayout,
          startTimeEndTimeLinearLayout, startTimeEndTimeMiddleViewLinearLayout,
          switcherLinearLayout, tacticUnitValueLinearLayout, tacticUnitValueTextView,
          targetValuePlaceHolder, targetValueTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the view instead of an integer. It can itself
    // throw Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind or inflate are not forced to
    // catch it; it signals that the layout and these fields disagree about which ids exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
