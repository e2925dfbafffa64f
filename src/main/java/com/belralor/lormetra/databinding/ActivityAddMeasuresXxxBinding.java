/*
 * Binds the activity_add_measures_xxx layout, rooted in a LinearLayout, to final fields holding
 * text fields, TextInputLayouts, FrameLayout containers, a MaterialSpinnerxxx, a button and an
 * image. Callers use inflate, which inflates the layout and passes its root to bind, or they call
 * bind on a root they already have. bind checks the required ids in a fixed order and throws on
 * the first one absent, giving its resource name; otherwise it hands all the views to the private
 * constructor. The resulting object only stores references and does no further lookups.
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

public final class ActivityAddMeasuresXxxBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is the same object as llParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton addMeasuresButton;

  @NonNull
  public final EditText dateEditText;

  @NonNull
  public final TextInputLayout dateTextInputLayout;

  @NonNull
  public final FrameLayout definitionContainer;

  @NonNull
  public final EditText definitionEditText;

  @NonNull
  public final TextInputLayout definitionTextInputLayout;

  /**
   * The only MaterialSpinnerxxx here; the view with id distribution_spinner must be of that class,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialSpinnerxxx distributionSpinner;

  @NonNull
  public final FrameLayout dueDateContainer;

  /**
   * Filled by casting the root rather than by a lookup, so it always refers to the same
   * LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ScrollView parentScrollView;

  @NonNull
  public final EditText resultEditText;

  @NonNull
  public final FrameLayout resultFrameLayout;

  @NonNull
  public final TextInputLayout resultTextInputLayout;

  @NonNull
  public final FrameLayout startDateContainer;

  @NonNull
  public final EditText startDateEditText;

  @NonNull
  public final TextInputLayout startTdateTextInputLayout;

  @NonNull
  public final EditText targetEditText;

  @NonNull
  public final TextInputLayout targetTextInputLayout;

  /**
   * The only text field typed as AutoCompleteTextView, so it can show a suggestion dropdown,
   * unlike the plain EditText fields.
   */
  @NonNull
  public final AutoCompleteTextView targetUnitEditText;

  @NonNull
  public final TextInputLayout targetUnitTextInputLayout;

  @NonNull
  public final LinearLayout topLinearLayout;

  @NonNull
  public final ImageView unitImageView;

  /**
   * Private, so only bind creates instances; every argument has already passed bind's null checks
   * and is stored unchanged.
   */
  private ActivityAddMeasuresXxxBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton addMeasuresButton, @NonNull EditText dateEditText,
      @NonNull TextInputLayout dateTextInputLayout, @NonNull FrameLayout definitionContainer,
      @NonNull EditText definitionEditText, @NonNull TextInputLayout definitionTextInputLayout,
      @NonNull MaterialSpinnerxxx distributionSpinner, @NonNull FrameLayout dueDateContainer,
      @NonNull LinearLayout llParent, @NonNull ScrollView parentScrollView,
      @NonNull EditText resultEditText, @NonNull FrameLayout resultFrameLayout,
      @NonNull TextInputLayout resultTextInputLayout, @NonNull FrameLayout startDateContainer,
      @NonNull EditText startDateEditText, @NonNull TextInputLayout startTdateTextInputLayout,
      @NonNull EditText targetEditText, @NonNull TextInputLayout targetTextInputLayout,
      @NonNull AutoCompleteTextView targetUnitEditText,
      @NonNull TextInputLayout targetUnitTextInputLayout, @NonNull LinearLayout topLinearLayout,
      @NonNull ImageView unitImageView) {
    this.rootView = rootView;
    this.addMeasuresButton = addMeasuresButton;
    this.dateEditText = dateEditText;
    this.dateTextInputLayout = dateTextInputLayout;
    this.definitionContainer = definitionContainer;
    this.definitionEditText = definitionEditText;
    this.definitionTextInputLayout = definitionTextInputLayout;
    this.distributionSpinner = distributionSpinner;
    this.dueDateContainer = dueDateContainer;
    this.llParent = llParent;
    this.parentScrollView = parentScrollView;
    this.resultEditText = resultEditText;
    this.resultFrameLayout = resultFrameLayout;
    this.resultTextInputLayout = resultTextInputLayout;
    this.startDateContainer = startDateContainer;
    this.startDateEditText = startDateEditText;
    this.startTdateTextInputLayout = startTdateTextInputLayout;
    this.targetEditText = targetEditText;
    this.targetTextInputLayout = targetTextInputLayout;
    this.targetUnitEditText = targetUnitEditText;
    this.targetUnitTextInputLayout = targetUnitTextInputLayout;
    this.topLinearLayout = topLinearLayout;
    this.unitImageView = unitImageView;
  }

  /**
   * Returns the root LinearLayout, the view that is attached to a window or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no LayoutParams from a
   * container.
   */
  @NonNull
  public static ActivityAddMeasuresXxxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation, because false is always passed to the
   * inflater; the root is added by hand afterwards. A null parent with attachToParent true reaches
   * addView on null.
   */
  @NonNull
  public static ActivityAddMeasuresXxxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_measures_xxx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root built from this layout; the root must be a LinearLayout because it is cast,
   * otherwise a ClassCastException is thrown instead of the missing-view message.
   */
  @NonNull
  public static ActivityAddMeasuresXxxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: if both result_edit_text and
      // top_linear_layout were absent, the error would name result_edit_text, since it is checked
      // first.
      id = R.id.add_measures_button;
      AppCompatButton addMeasuresButton = ViewBindings.findChildViewById(rootView, id);
      if (addMeasuresButton == null) {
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

      id = R.id.definition_container;
      FrameLayout definitionContainer = ViewBindings.findChildViewById(rootView, id);
      if (definitionContainer == null) {
        break missingId;
      }

      id = R.id.definition_edit_text;
      EditText definitionEditText = ViewBindings.findChildViewById(rootView, id);
      if (definitionEditText == null) {
        break missingId;
      }

      id = R.id.definition_text_input_layout;
      TextInputLayout definitionTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (definitionTextInputLayout == null) {
        break missingId;
      }

      id = R.id.distribution_spinner;
      // The generic lookup is cast on assignment, so a view with this id of another class throws
      // ClassCastException rather than reaching the null check.
      MaterialSpinnerxxx distributionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (distributionSpinner == null) {
        break missingId;
      }

      id = R.id.due_date_container;
      FrameLayout dueDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dueDateContainer == null) {
        break missingId;
      }

      // Needs no null check, since the root exists by the time bind is called; a root of another
      // type fails here.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.parent_scroll_view;
      ScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.result_edit_text;
      EditText resultEditText = ViewBindings.findChildViewById(rootView, id);
      if (resultEditText == null) {
        break missingId;
      }

      id = R.id.result_frame_layout;
      FrameLayout resultFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultFrameLayout == null) {
        break missingId;
      }

      id = R.id.result_text_input_layout;
      TextInputLayout resultTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultTextInputLayout == null) {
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

      // Only reached once all twenty-one lookups have succeeded; casting the root again makes
      // rootView and llParent the same object.
      return new ActivityAddMeasuresXxxBinding((LinearLayout) rootView, addMeasuresButton,
          dateEditText, dateTextInputLayout, definitionContainer, definitionEditText,
          definitionTextInputLayout, distributionSpinner, dueDateContainer, llParent,
          parentScrollView, resultEditText, resultFrameLayout, resultTextInputLayout,
          startDateContainer, startDateEditText, startTdateTextInputLayout, targetEditText,
          targetTextInputLayout, targetUnitEditText, targetUnitTextInputLayout, topLinearLayout,
          unitImageView);
    }
    // Resolves the id held at the break into a name of the form package:id/result_edit_text; an id
    // with no name in these resources throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message ends with the resolved name of the first
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
