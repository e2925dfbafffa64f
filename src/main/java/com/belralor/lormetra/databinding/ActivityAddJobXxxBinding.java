/*
 * Binds the views of the activity_add_job_xxx layout, whose root is a LinearLayout, to final
 * fields so callers can use them without repeated findViewById lookups. Callers come in through
 * one of the two inflate methods, which inflate the layout and pass its root to bind, or they call
 * bind directly on a root they already hold. bind looks up every required child by id in a fixed
 * order. It stops at the first one that is absent and throws an exception naming it; otherwise it
 * hands all the views to the private constructor. Once built, the binding only holds references
 * and never looks views up again.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.belralor.lormetra.features.main.simplestrataactivites.MaterialSpinnerxxx;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddJobXxxBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object that llParent holds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton addJobButton;

  @NonNull
  public final MaterialSpinnerxxx conditionSpinner;

  @NonNull
  public final EditText dateEditText;

  @NonNull
  public final TextInputLayout dateTextInputLayout;

  @NonNull
  public final MaterialSpinnerxxx definitionSpinner;

  @NonNull
  public final FrameLayout dueDateContainer;

  /**
   * Not found by a child lookup: bind fills it by casting the root view, so it always refers to
   * the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final EditText notesAddActivityEditText;

  @NonNull
  public final TextInputLayout notesTextInputLayout;

  @NonNull
  public final ScrollView parentScrollView;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final FrameLayout startDateContainer;

  @NonNull
  public final EditText startDateEditText;

  @NonNull
  public final TextInputLayout startTdateTextInputLayout;

  @NonNull
  public final LinearLayout targetDimmedLinearLayout;

  @NonNull
  public final EditText targetEditText;

  @NonNull
  public final TextInputLayout targetTextInputLayout;

  /**
   * The only text field here typed as AutoCompleteTextView, so it can show a suggestion dropdown;
   * the other text fields are plain EditText.
   */
  @NonNull
  public final AutoCompleteTextView targetUnitEditText;

  @NonNull
  public final TextInputLayout targetUnitTextInputLayout;

  @NonNull
  public final EditText titleAddJobEditText;

  @NonNull
  public final TextInputLayout titleTextInputLayout;

  @NonNull
  public final LinearLayout topLinearLayout;

  @NonNull
  public final ImageView unitImageView;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * references are stored as given, with no further checks.
   */
  private ActivityAddJobXxxBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton addJobButton, @NonNull MaterialSpinnerxxx conditionSpinner,
      @NonNull EditText dateEditText, @NonNull TextInputLayout dateTextInputLayout,
      @NonNull MaterialSpinnerxxx definitionSpinner, @NonNull FrameLayout dueDateContainer,
      @NonNull LinearLayout llParent, @NonNull EditText notesAddActivityEditText,
      @NonNull TextInputLayout notesTextInputLayout, @NonNull ScrollView parentScrollView,
      @NonNull LinearLayout progressContainer, @NonNull FrameLayout startDateContainer,
      @NonNull EditText startDateEditText, @NonNull TextInputLayout startTdateTextInputLayout,
      @NonNull LinearLayout targetDimmedLinearLayout, @NonNull EditText targetEditText,
      @NonNull TextInputLayout targetTextInputLayout,
      @NonNull AutoCompleteTextView targetUnitEditText,
      @NonNull TextInputLayout targetUnitTextInputLayout, @NonNull EditText titleAddJobEditText,
      @NonNull TextInputLayout titleTextInputLayout, @NonNull LinearLayout topLinearLayout,
      @NonNull ImageView unitImageView) {
    this.rootView = rootView;
    this.addJobButton = addJobButton;
    this.conditionSpinner = conditionSpinner;
    this.dateEditText = dateEditText;
    this.dateTextInputLayout = dateTextInputLayout;
    this.definitionSpinner = definitionSpinner;
    this.dueDateContainer = dueDateContainer;
    this.llParent = llParent;
    this.notesAddActivityEditText = notesAddActivityEditText;
    this.notesTextInputLayout = notesTextInputLayout;
    this.parentScrollView = parentScrollView;
    this.progressContainer = progressContainer;
    this.startDateContainer = startDateContainer;
    this.startDateEditText = startDateEditText;
    this.startTdateTextInputLayout = startTdateTextInputLayout;
    this.targetDimmedLinearLayout = targetDimmedLinearLayout;
    this.targetEditText = targetEditText;
    this.targetTextInputLayout = targetTextInputLayout;
    this.targetUnitEditText = targetUnitEditText;
    this.targetUnitTextInputLayout = targetUnitTextInputLayout;
    this.titleAddJobEditText = titleAddJobEditText;
    this.titleTextInputLayout = titleTextInputLayout;
    this.topLinearLayout = topLinearLayout;
    this.unitImageView = unitImageView;
  }

  /**
   * Returns the LinearLayout passed to the constructor, the view to attach to a window or a
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root is built without LayoutParams from any
   * container.
   */
  @NonNull
  public static ActivityAddJobXxxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to resolve the root's XML layout parameters: false is always passed to the
   * inflater, so the call returns the layout root rather than parent, and bind receives that root.
   * When attachToParent is true the root is added by hand, so parent must be non-null in that case
   * because addView is called on it.
   */
  @NonNull
  public static ActivityAddJobXxxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_job_xxx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout because it is cast to that type; a different root type raises
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityAddJobXxxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on break, it still holds the id that failed.
      // Checks run in this order, so if both condition_spinner and unit_image_view were absent,
      // the error would name condition_spinner.
      id = R.id.add_job_button;
      AppCompatButton addJobButton = ViewBindings.findChildViewById(rootView, id);
      if (addJobButton == null) {
        break missingId;
      }

      id = R.id.condition_spinner;
      // findChildViewById returns whatever type the call site expects. If a view with this id
      // exists but belongs to another class, this assignment throws ClassCastException before the
      // null check is reached.
      MaterialSpinnerxxx conditionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (conditionSpinner == null) {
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

      id = R.id.definition_spinner;
      MaterialSpinnerxxx definitionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (definitionSpinner == null) {
        break missingId;
      }

      id = R.id.due_date_container;
      FrameLayout dueDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dueDateContainer == null) {
        break missingId;
      }

      // Needs no lookup and cannot fail by absence, since the field is the root itself; a root
      // that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.notesAddActivityEditText;
      EditText notesAddActivityEditText = ViewBindings.findChildViewById(rootView, id);
      if (notesAddActivityEditText == null) {
        break missingId;
      }

      id = R.id.notes_text_input_layout;
      TextInputLayout notesTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesTextInputLayout == null) {
        break missingId;
      }

      id = R.id.parent_scroll_view;
      ScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.start_date_container;
      FrameLayout startDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (startDateContainer == null) {
        break missingId;
      }

      id = R.id.start_date_edit_text;
      EditText startDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (startDateEditText == null) {
        break missingId;
      }

      id = R.id.start_tdate_text_input_layout;
      TextInputLayout startTdateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTdateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.target_dimmed_linear_layout;
      LinearLayout targetDimmedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetDimmedLinearLayout == null) {
        break missingId;
      }

      id = R.id.target_edit_text;
      EditText targetEditText = ViewBindings.findChildViewById(rootView, id);
      if (targetEditText == null) {
        break missingId;
      }

      id = R.id.target_text_input_layout;
      TextInputLayout targetTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetTextInputLayout == null) {
        break missingId;
      }

      id = R.id.target_unit_edit_text;
      AutoCompleteTextView targetUnitEditText = ViewBindings.findChildViewById(rootView, id);
      if (targetUnitEditText == null) {
        break missingId;
      }

      id = R.id.target_unit_text_input_layout;
      TextInputLayout targetUnitTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetUnitTextInputLayout == null) {
        break missingId;
      }

      id = R.id.titleAddJobEditText;
      EditText titleAddJobEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleAddJobEditText == null) {
        break missingId;
      }

      id = R.id.title_text_input_layout;
      TextInputLayout titleTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleTextInputLayout == null) {
        break missingId;
      }

      id = R.id.top_linear_layout;
      LinearLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLinearLayout == null) {
        break missingId;
      }

      id = R.id.unit_image_view;
      ImageView unitImageView = ViewBindings.findChildViewById(rootView, id);
      if (unitImageView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // parameter, so rootView and llParent end up as the same object.
      return new ActivityAddJobXxxBinding((LinearLayout) rootView, addJobButton, conditionSpinner,
          dateEditText, dateTextInputLayout, definitionSpinner, dueDateContainer, llParent,
          notesAddActivityEditText, notesTextInputLayout, parentScrollView, progressContainer,
          startDateContainer, startDateEditText, startTdateTextInputLayout, targetDimmedLinearLayout,
          targetEditText, targetTextInputLayout, targetUnitEditText, targetUnitTextInputLayout,
          titleAddJobEditText, titleTextInputLayout, topLinearLayout, unitImageView);
    }
    // getResourceName turns the numeric id into a readable name of the form
    // package:id/add_job_button; if the id has no name in these resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is reported as a NullPointerException whose message ends with that resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
