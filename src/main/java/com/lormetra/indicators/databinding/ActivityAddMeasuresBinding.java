/*
 * Gives the add-measures screen typed access to its views. Either inflate method builds the view
 * tree from R.layout.activity_add_measures and hands its root to bind. bind looks up each required
 * child by id in a fixed order and passes them all to the private constructor, which stores them
 * in final fields. As a result, a binding exists only when every view was found, so callers can
 * use any public field without a null check. If a view is missing, bind throws instead of
 * returning a partial binding.
 */
package com.lormetra.indicators.databinding;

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

import com.lormetra.indicators.R;
import com.lormetra.indicators.views.MaterialSpinner;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddMeasuresBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is the same object as llParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actualContainer;

  @NonNull
  public final EditText actualEditText;

  @NonNull
  public final TextInputLayout actualTextInputLayout;

  @NonNull
  public final AutoCompleteTextView actualUnitEditText;

  @NonNull
  public final TextInputLayout actualUnitTextInputLayout;

  /**
   * The screen's submit control; the binding only exposes it, and any click handling is attached
   * by the code that owns the binding.
   */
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
   * A custom spinner from the app's views package, found the same way as the stock widgets, so its
   * class must match what the layout declares at that id.
   */
  @NonNull
  public final MaterialSpinner distributionSpinner;

  @NonNull
  public final FrameLayout dueDateContainer;

  @NonNull
  public final LinearLayout formulaeContainer;

  /**
   * Public alias of the root view, filled by a cast in bind rather than by an id lookup.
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

  /**
   * Kept under the exact name derived from its layout id, so renaming it here alone would break
   * the constructor call in bind.
   */
  @NonNull
  public final TextInputLayout startTdateTextInputLayout;

  @NonNull
  public final EditText targetEditText;

  @NonNull
  public final TextInputLayout targetTextInputLayout;

  @NonNull
  public final AutoCompleteTextView targetUnitEditText;

  @NonNull
  public final TextInputLayout targetUnitTextInputLayout;

  @NonNull
  public final ImageView unitImageView;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null; the parameter
   * order must match the argument order in bind exactly, since several parameters share a type and
   * a swap would still compile.
   */
  private ActivityAddMeasuresBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actualContainer, @NonNull EditText actualEditText,
      @NonNull TextInputLayout actualTextInputLayout,
      @NonNull AutoCompleteTextView actualUnitEditText,
      @NonNull TextInputLayout actualUnitTextInputLayout,
      @NonNull AppCompatButton addMeasuresButton, @NonNull EditText dateEditText,
      @NonNull TextInputLayout dateTextInputLayout, @NonNull FrameLayout definitionContainer,
      @NonNull EditText definitionEditText, @NonNull TextInputLayout definitionTextInputLayout,
      @NonNull MaterialSpinner distributionSpinner, @NonNull FrameLayout dueDateContainer,
      @NonNull LinearLayout formulaeContainer, @NonNull LinearLayout llParent,
      @NonNull ScrollView parentScrollView, @NonNull EditText resultEditText,
      @NonNull FrameLayout resultFrameLayout, @NonNull TextInputLayout resultTextInputLayout,
      @NonNull FrameLayout startDateContainer, @NonNull EditText startDateEditText,
      @NonNull TextInputLayout startTdateTextInputLayout, @NonNull EditText targetEditText,
      @NonNull TextInputLayout targetTextInputLayout,
      @NonNull AutoCompleteTextView targetUnitEditText,
      @NonNull TextInputLayout targetUnitTextInputLayout, @NonNull ImageView unitImageView) {
    // Plain assignments with no copying or checks; the views stay owned by the inflated tree, and
    // the binding just holds references to them.
    this.rootView = rootView;
    this.actualContainer = actualContainer;
    this.actualEditText = actualEditText;
    this.actualTextInputLayout = actualTextInputLayout;
    this.actualUnitEditText = actualUnitEditText;
    this.actualUnitTextInputLayout = actualUnitTextInputLayout;
    this.addMeasuresButton = addMeasuresButton;
    this.dateEditText = dateEditText;
    this.dateTextInputLayout = dateTextInputLayout;
    this.definitionContainer = definitionContainer;
    this.definitionEditText = definitionEditText;
    this.definitionTextInputLayout = definitionTextInputLayout;
    this.distributionSpinner = distributionSpinner;
    this.dueDateContainer = dueDateContainer;
    this.formulaeContainer = formulaeContainer;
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
    this.unitImageView = unitImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, so the result is the same LinearLayout on every call and is the
    // view an activity would set as its content.
    return rootView;
  }

  @NonNull
  public static ActivityAddMeasuresBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the case with no parent, such as an activity's whole screen: the view tree is
    // built detached and nothing gets added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMeasuresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while still inflating with attach false lets LayoutInflater build layout
    // params for the root from that parent without adding it yet.
    View root = inflater.inflate(R.layout.activity_add_measures, parent, false);
    // Attachment is done by hand after inflation, so a caller passing true must also pass a
    // non-null parent; with false, the parent only shapes the layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the new tree goes through the same bind checks, so inflate fails exactly
    // when bind would.
    return bind(root);
  }

  @NonNull
  public static ActivityAddMeasuresBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step first sets id and then looks it up, so when a lookup returns null, id still
      // holds that view's resource id. For example, if date_edit_text is absent, the break leaves
      // id equal to R.id.date_edit_text, and that id is the one reported.
      id = R.id.actual_container;
      LinearLayout actualContainer = ViewBindings.findChildViewById(rootView, id);
      if (actualContainer == null) {
        break missingId;
      }

      id = R.id.actual_edit_text;
      EditText actualEditText = ViewBindings.findChildViewById(rootView, id);
      if (actualEditText == null) {
        break missingId;
      }

      id = R.id.actual_text_input_layout;
      TextInputLayout actualTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (actualTextInputLayout == null) {
        break missingId;
      }

      id = R.id.actual_unit_edit_text;
      AutoCompleteTextView actualUnitEditText = ViewBindings.findChildViewById(rootView, id);
      if (actualUnitEditText == null) {
        break missingId;
      }

      id = R.id.actual_unit_text_input_layout;
      TextInputLayout actualUnitTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (actualUnitTextInputLayout == null) {
        break missingId;
      }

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
      MaterialSpinner distributionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (distributionSpinner == null) {
        break missingId;
      }

      id = R.id.due_date_container;
      FrameLayout dueDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dueDateContainer == null) {
        break missingId;
      }

      id = R.id.formulae_container;
      LinearLayout formulaeContainer = ViewBindings.findChildViewById(rootView, id);
      if (formulaeContainer == null) {
        break missingId;
      }

      // The root is not searched for by id, because the lookup helper looks only beneath the root
      // view; the cast therefore assumes the inflated root is itself the LinearLayout.
      LinearLayout llParent = (LinearLayout) rootView;

      // Order matters only for which id is reported when several views are missing: the first
      // absent one in this sequence is the one named.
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

      id = R.id.unit_image_view;
      ImageView unitImageView = ViewBindings.findChildViewById(rootView, id);
      if (unitImageView == null) {
        break missingId;
      }

      // Reached only when no break fired. The root is cast again for the rootView parameter, so
      // rootView and llParent receive the same object.
      return new ActivityAddMeasuresBinding((LinearLayout) rootView, actualContainer,
          actualEditText, actualTextInputLayout, actualUnitEditText, actualUnitTextInputLayout,
          addMeasuresButton, dateEditText, dateTextInputLayout, definitionContainer,
          definitionEditText, definitionTextInputLayout, distributionSpinner, dueDateContainer,
          formulaeContainer, llParent, parentScrollView, resultEditText, resultFrameLayout,
          resultTextInputLayout, startDateContainer, startDateEditText, startTdateTextInputLayout,
          targetEditText, targetTextInputLayout, targetUnitEditText, targetUnitTextInputLayout,
          unitImageView);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.lormetra.indicators:id/actual_container", so the message names the exact layout id
    // rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always belongs to a view that was not found; the
    // exception is thrown rather than returning null, so callers never get a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
