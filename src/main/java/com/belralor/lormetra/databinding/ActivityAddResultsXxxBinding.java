/*
 * Binds the views of the activity_add_results_xxx layout to typed, final fields, so callers reach
 * each widget without doing their own lookups. Callers start with one of the two inflate methods,
 * which inflate the layout and hand its root to bind, or call bind directly on a root they already
 * hold. bind looks up each required child by id in a fixed order. It stops at the first one that
 * is absent and throws with that id's resource name; otherwise it passes every view to the private
 * constructor. That constructor is the only way to build an instance, so every field of a returned
 * binding holds a non-null view from the same tree.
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

/**
 * All fields are final and set once in the constructor, so a binding never changes which views it
 * points to; a freshly inflated tree needs a new binding from inflate or bind.
 */
public final class ActivityAddResultsXxxBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as llParent, since bind passes
   * the cast root for both arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton addResultButton;

  @NonNull
  public final TextInputLayout addYourCommentsHereTextInputLayout;

  @NonNull
  public final FrameLayout backLogImportantFrameLayout;

  @NonNull
  public final LinearLayout backLogImportantSelectedLinearLayout;

  @NonNull
  public final LinearLayout backLogImportantUnSelectedLinearLayout;

  @NonNull
  public final LinearLayout categoryDimmedLinearLayout;

  @NonNull
  public final EditText categoryEditText;

  @NonNull
  public final FrameLayout categoryFrameLayout;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final MaterialSpinnerxxx categorySpinner;

  @NonNull
  public final TextInputLayout categoryTextInputLayout;

  @NonNull
  public final MaterialSpinnerxxx conditionSpinner;

  @NonNull
  public final LinearLayout crelatedToDimmedLinearLayout;

  @NonNull
  public final EditText dateEditText;

  @NonNull
  public final TextInputLayout dateTextInputLayout;

  @NonNull
  public final MaterialSpinnerxxx definitionSpinner;

  @NonNull
  public final FrameLayout dueDateContainer;

  /**
   * Not found by an id lookup: bind assigns the root itself here, so this field and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final EditText noteEditText;

  @NonNull
  public final TextInputLayout noteTextInputLayout;

  /**
   * Found by id beneath the root, so it is a descendant of the root and never the root itself.
   */
  @NonNull
  public final ScrollView parentScrollView;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final EditText relatedToEditText;

  @NonNull
  public final FrameLayout relatedToFrameLayout;

  @NonNull
  public final ImageView relatedToImageView;

  @NonNull
  public final MaterialSpinnerxxx relatedToSpinner;

  @NonNull
  public final TextInputLayout relatedToTextInputLayout;

  @NonNull
  public final FrameLayout startDateContainer;

  @NonNull
  public final EditText startDateEditText;

  @NonNull
  public final TextInputLayout startTdateTextInputLayout;

  @NonNull
  public final EditText startValueEditText;

  @NonNull
  public final TextInputLayout startValueTextInputLayout;

  @NonNull
  public final LinearLayout tagsDimmedLinearLayout;

  /**
   * Typed as AutoCompleteTextView despite the EditText in its name, so callers get that class's
   * methods such as setAdapter.
   */
  @NonNull
  public final AutoCompleteTextView tagsEditText;

  @NonNull
  public final TextInputLayout tagsTextInputLayout;

  @NonNull
  public final LinearLayout targetDimmedLinearLayout;

  @NonNull
  public final EditText targetEditText;

  @NonNull
  public final TextInputLayout targetTextInputLayout;

  /**
   * Also an AutoCompleteTextView rather than a plain EditText, like tagsEditText; the layout must
   * hold that class under this id or bind fails with a ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView targetUnitEditText;

  @NonNull
  public final TextInputLayout targetUnitTextInputLayout;

  @NonNull
  public final EditText titleResultEditText;

  @NonNull
  public final TextInputLayout titleTextInputLayout;

  @NonNull
  public final LinearLayout topLinearLayout;

  @NonNull
  public final ImageView unitImageView;

  @NonNull
  public final EditText weightReusltEditText;

  /**
   * Only bind calls this, after checking every argument against null. The parameter order matches
   * the field order and the argument list in bind, so adding or removing a view means changing the
   * field, this signature and that call together.
   */
  private ActivityAddResultsXxxBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton addResultButton,
      @NonNull TextInputLayout addYourCommentsHereTextInputLayout,
      @NonNull FrameLayout backLogImportantFrameLayout,
      @NonNull LinearLayout backLogImportantSelectedLinearLayout,
      @NonNull LinearLayout backLogImportantUnSelectedLinearLayout,
      @NonNull LinearLayout categoryDimmedLinearLayout, @NonNull EditText categoryEditText,
      @NonNull FrameLayout categoryFrameLayout, @NonNull ImageView categoryImageView,
      @NonNull MaterialSpinnerxxx categorySpinner,
      @NonNull TextInputLayout categoryTextInputLayout,
      @NonNull MaterialSpinnerxxx conditionSpinner,
      @NonNull LinearLayout crelatedToDimmedLinearLayout, @NonNull EditText dateEditText,
      @NonNull TextInputLayout dateTextInputLayout, @NonNull MaterialSpinnerxxx definitionSpinner,
      @NonNull FrameLayout dueDateContainer, @NonNull LinearLayout llParent,
      @NonNull EditText noteEditText, @NonNull TextInputLayout noteTextInputLayout,
      @NonNull ScrollView parentScrollView, @NonNull LinearLayout progressContainer,
      @NonNull EditText relatedToEditText, @NonNull FrameLayout relatedToFrameLayout,
      @NonNull ImageView relatedToImageView, @NonNull MaterialSpinnerxxx relatedToSpinner,
      @NonNull TextInputLayout relatedToTextInputLayout,
      @NonNull FrameLayout startDateContainer, @NonNull EditText startDateEditText,
      @NonNull TextInputLayout startTdateTextInputLayout,
      @NonNull EditText startValueEditText,
      @NonNull TextInputLayout startValueTextInputLayout,
      @NonNull LinearLayout tagsDimmedLinearLayout, @NonNull AutoCompleteTextView tagsEditText,
      @NonNull TextInputLayout tagsTextInputLayout,
      @NonNull LinearLayout targetDimmedLinearLayout, @NonNull EditText targetEditText,
      @NonNull TextInputLayout targetTextInputLayout,
      @NonNull AutoCompleteTextView targetUnitEditText,
      @NonNull TextInputLayout targetUnitTextInputLayout,
      @NonNull EditText titleResultEditText, @NonNull TextInputLayout titleTextInputLayout,
      @NonNull LinearLayout topLinearLayout, @NonNull ImageView unitImageView,
      @NonNull EditText weightReusltEditText) {
    this.rootView = rootView;
    this.addResultButton = addResultButton;
    this.addYourCommentsHereTextInputLayout = addYourCommentsHereTextInputLayout;
    this.backLogImportantFrameLayout = backLogImportantFrameLayout;
    this.backLogImportantSelectedLinearLayout = backLogImportantSelectedLinearLayout;
    this.backLogImportantUnSelectedLinearLayout = backLogImportantUnSelectedLinearLayout;
    this.categoryDimmedLinearLayout = categoryDimmedLinearLayout;
    this.categoryEditText = categoryEditText;
    this.categoryFrameLayout = categoryFrameLayout;
    this.categoryImageView = categoryImageView;
    this.categorySpinner = categorySpinner;
    this.categoryTextInputLayout = categoryTextInputLayout;
    this.conditionSpinner = conditionSpinner;
    this.crelatedToDimmedLinearLayout = crelatedToDimmedLinearLayout;
    this.dateEditText = dateEditText;
    this.dateTextInputLayout = dateTextInputLayout;
    this.definitionSpinner = definitionSpinner;
    this.dueDateContainer = dueDateContainer;
    this.llParent = llParent;
    this.noteEditText = noteEditText;
    this.noteTextInputLayout = noteTextInputLayout;
    this.parentScrollView = parentScrollView;
    this.progressContainer = progressContainer;
    this.relatedToEditText = relatedToEditText;
    this.relatedToFrameLayout = relatedToFrameLayout;
    this.relatedToImageView = relatedToImageView;
    this.relatedToSpinner = relatedToSpinner;
    this.relatedToTextInputLayout = relatedToTextInputLayout;
    this.startDateContainer = startDateContainer;
    this.startDateEditText = startDateEditText;
    this.startTdateTextInputLayout = startTdateTextInputLayout;
    this.startValueEditText = startValueEditText;
    this.startValueTextInputLayout = startValueTextInputLayout;
    this.tagsDimmedLinearLayout = tagsDimmedLinearLayout;
    this.tagsEditText = tagsEditText;
    this.tagsTextInputLayout = tagsTextInputLayout;
    this.targetDimmedLinearLayout = targetDimmedLinearLayout;
    this.targetEditText = targetEditText;
    this.targetTextInputLayout = targetTextInputLayout;
    this.targetUnitEditText = targetUnitEditText;
    this.targetUnitTextInputLayout = targetUnitTextInputLayout;
    this.titleResultEditText = titleResultEditText;
    this.titleTextInputLayout = titleTextInputLayout;
    this.topLinearLayout = topLinearLayout;
    this.unitImageView = unitImageView;
    this.weightReusltEditText = weightReusltEditText;
  }

  /**
   * Returns the exact view that was given to bind, cast to LinearLayout; it is the top of the
   * bound tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent the inflater builds no
   * LayoutParams from the root element's layout attributes.
   */
  @NonNull
  public static ActivityAddResultsXxxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddResultsXxxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here whatever attachToParent says, so the inflater returns the layout's own
    // root rather than the parent; a non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_add_results_xxx, parent, false);
    // Attaching is done by hand after inflation, so a caller passing true must also pass a
    // non-null parent, because the parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same on an attached or a detached root, since its lookups only search beneath
    // the view it is given.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere. Each required
   * view is looked up in turn, and the first null breaks out of the labeled block to the throw
   * below, so a tree missing several views reports only the first in this order. A view of the
   * wrong class fails with a ClassCastException instead, because the generic lookup's result is
   * cast on assignment.
   */
  @NonNull
  public static ActivityAddResultsXxxBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The label shares its name with the String local below; Java keeps labels and variables in
    // separate namespaces, so the two do not clash.
    missingId: {
      // id is set before every lookup so that after a break it still holds the id that failed. For
      // example, if category_spinner were absent, the checks would stop after the nine earlier
      // lookups succeed, and the message would name category_spinner.
      id = R.id.add_result_button;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when the id is absent there; that is why llParent below is taken from the
      // root directly.
      AppCompatButton addResultButton = ViewBindings.findChildViewById(rootView, id);
      if (addResultButton == null) {
        break missingId;
      }

      id = R.id.add_your_comments_here_text_input_layout;
      TextInputLayout addYourCommentsHereTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addYourCommentsHereTextInputLayout == null) {
        break missingId;
      }

      id = R.id.back_log_important_frame_layout;
      FrameLayout backLogImportantFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLogImportantFrameLayout == null) {
        break missingId;
      }

      id = R.id.back_log_important_selected_linear_layout;
      LinearLayout backLogImportantSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLogImportantSelectedLinearLayout == null) {
        break missingId;
      }

      id = R.id.back_log_important_un_selected_linear_layout;
      LinearLayout backLogImportantUnSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLogImportantUnSelectedLinearLayout == null) {
        break missingId;
      }

      id = R.id.category_dimmed_linear_layout;
      LinearLayout categoryDimmedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryDimmedLinearLayout == null) {
        break missingId;
      }

      id = R.id.category_edit_text;
      EditText categoryEditText = ViewBindings.findChildViewById(rootView, id);
      if (categoryEditText == null) {
        break missingId;
      }

      id = R.id.category_frame_layout;
      FrameLayout categoryFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryFrameLayout == null) {
        break missingId;
      }

      id = R.id.category_image_view;
      ImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }

      // The custom spinner type comes from the same generic lookup as the framework widgets, so
      // the layout must hold that class or a subclass under this id.
      id = R.id.category_spinner;
      MaterialSpinnerxxx categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.category_text_input_layout;
      TextInputLayout categoryTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextInputLayout == null) {
        break missingId;
      }

      id = R.id.condition_spinner;
      MaterialSpinnerxxx conditionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (conditionSpinner == null) {
        break missingId;
      }

      id = R.id.crelated_to_dimmed_linear_layout;
      LinearLayout crelatedToDimmedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (crelatedToDimmedLinearLayout == null) {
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

      // The root is used as is rather than searched for, so no id is recorded and no null check is
      // needed. A root that is not a LinearLayout fails here with a ClassCastException, not with
      // the missing-view message.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.note_edit_text;
      EditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.note_text_input_layout;
      TextInputLayout noteTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteTextInputLayout == null) {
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

      id = R.id.related_to_edit_text;
      EditText relatedToEditText = ViewBindings.findChildViewById(rootView, id);
      if (relatedToEditText == null) {
        break missingId;
      }

      id = R.id.related_to_frame_layout;
      FrameLayout relatedToFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (relatedToFrameLayout == null) {
        break missingId;
      }

      id = R.id.related_to_image_view;
      ImageView relatedToImageView = ViewBindings.findChildViewById(rootView, id);
      if (relatedToImageView == null) {
        break missingId;
      }

      id = R.id.related_to_spinner;
      MaterialSpinnerxxx relatedToSpinner = ViewBindings.findChildViewById(rootView, id);
      if (relatedToSpinner == null) {
        break missingId;
      }

      id = R.id.related_to_text_input_layout;
      TextInputLayout relatedToTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (relatedToTextInputLayout == null) {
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

      id = R.id.start_value_edit_text;
      EditText startValueEditText = ViewBindings.findChildViewById(rootView, id);
      if (startValueEditText == null) {
        break missingId;
      }

      id = R.id.start_value_text_input_layout;
      TextInputLayout startValueTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (startValueTextInputLayout == null) {
        break missingId;
      }

      id = R.id.tags_dimmed_linear_layout;
      LinearLayout tagsDimmedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsDimmedLinearLayout == null) {
        break missingId;
      }

      // The lookup result is cast to AutoCompleteTextView on assignment, so a plain EditText under
      // tags_edit_text would throw a ClassCastException here rather than breaking out.
      id = R.id.tags_edit_text;
      AutoCompleteTextView tagsEditText = ViewBindings.findChildViewById(rootView, id);
      if (tagsEditText == null) {
        break missingId;
      }

      id = R.id.tags_text_input_layout;
      TextInputLayout tagsTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsTextInputLayout == null) {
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

      id = R.id.title_result_edit_text;
      EditText titleResultEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleResultEditText == null) {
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

      // Last check: once it passes, every local is non-null, and the constructor call below cannot
      // receive a null.
      id = R.id.weight_reuslt_edit_text;
      EditText weightReusltEditText = ViewBindings.findChildViewById(rootView, id);
      if (weightReusltEditText == null) {
        break missingId;
      }

      // rootView is cast again for the private rootView field; llParent, passed later in the list,
      // is the same object, so both refer to one view.
      return new ActivityAddResultsXxxBinding((LinearLayout) rootView, addResultButton,
          addYourCommentsHereTextInputLayout, backLogImportantFrameLayout,
          backLogImportantSelectedLinearLayout, backLogImportantUnSelectedLinearLayout,
          categoryDimmedLinearLayout, categoryEditText, categoryFrameLayout, categoryImageView,
          categorySpinner, categoryTextInputLayout, conditionSpinner,
          crelatedToDimmedLinearLayout, dateEditText, dateTextInputLayout, definitionSpinner,
          dueDateContainer, llParent, noteEditText, noteTextInputLayout, parentScrollView,
          progressContainer, relatedToEditText, relatedToFrameLayout, relatedToImageView,
          relatedToSpinner, relatedToTextInputLayout, startDateContainer, startDateEditText,
          startTdateTextInputLayout, startValueEditText, startValueTextInputLayout,
          tagsDimmedLinearLayout, tagsEditText, tagsTextInputLayout, targetDimmedLinearLayout,
          targetEditText, targetTextInputLayout, targetUnitEditText, targetUnitTextInputLayout,
          titleResultEditText, titleTextInputLayout, topLinearLayout, unitImageView,
          weightReusltEditText);
    }
    // Reached only through a break, with id holding the first lookup that returned null;
    // getResourceName turns it into a qualified name of the form package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than returning null, so callers get either a fully populated
    // binding or none at all; removing a view from the layout makes every call to bind fail here
    // until this class matches it again.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
