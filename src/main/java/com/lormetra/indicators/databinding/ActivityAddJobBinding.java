/*
 * Binds the views of the add-job screen layout to typed fields so callers can reach them without
 * repeated lookups. Callers either inflate the layout through one of the inflate factories, which
 * hand the new root to bind, or call bind directly on a view tree they already have. bind looks up
 * each required child by resource id in a fixed order, and a single missing view stops
 * construction with an exception naming that id. The resulting object holds final references set
 * once, so it keeps pointing at the views found at bind time even if the tree later changes.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddJobBinding implements ViewBinding {
  /**
   * The top-level view of the bound tree; getRoot exposes it, and llParent refers to the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is set once in the constructor from a lookup in bind that returned
   * non-null, so callers can use them without null checks.
   */
  @NonNull
  public final AppCompatButton addJobButton;

  @NonNull
  public final MaterialSpinner conditionSpinner;

  @NonNull
  public final EditText dateEditText;

  @NonNull
  public final TextInputLayout dateTextInputLayout;

  @NonNull
  public final MaterialSpinner definitionSpinner;

  @NonNull
  public final FrameLayout dueDateContainer;

  @NonNull
  public final LinearLayout estimatedEffortContainer;

  @NonNull
  public final TextInputEditText estimatedHourEditText;

  @NonNull
  public final TextInputLayout estimatedHoursInputLayout;

  @NonNull
  public final TextInputEditText estimatedMinuteEditText;

  @NonNull
  public final TextInputLayout estimatedMinutesInputLayout;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is always the same
   * object as rootView.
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
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor only stores references and does no checks of its own.
   */
  private ActivityAddJobBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton addJobButton,
      @NonNull MaterialSpinner conditionSpinner, @NonNull EditText dateEditText,
      @NonNull TextInputLayout dateTextInputLayout, @NonNull MaterialSpinner definitionSpinner,
      @NonNull FrameLayout dueDateContainer, @NonNull LinearLayout estimatedEffortContainer,
      @NonNull TextInputEditText estimatedHourEditText,
      @NonNull TextInputLayout estimatedHoursInputLayout,
      @NonNull TextInputEditText estimatedMinuteEditText,
      @NonNull TextInputLayout estimatedMinutesInputLayout, @NonNull LinearLayout llParent,
      @NonNull EditText notesAddActivityEditText, @NonNull TextInputLayout notesTextInputLayout,
      @NonNull ScrollView parentScrollView, @NonNull LinearLayout progressContainer,
      @NonNull FrameLayout startDateContainer, @NonNull EditText startDateEditText,
      @NonNull TextInputLayout startTdateTextInputLayout,
      @NonNull LinearLayout targetDimmedLinearLayout, @NonNull EditText targetEditText,
      @NonNull TextInputLayout targetTextInputLayout, @NonNull AutoCompleteTextView targetUnitEditText,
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
    this.estimatedEffortContainer = estimatedEffortContainer;
    this.estimatedHourEditText = estimatedHourEditText;
    this.estimatedHoursInputLayout = estimatedHoursInputLayout;
    this.estimatedMinuteEditText = estimatedMinuteEditText;
    this.estimatedMinutesInputLayout = estimatedMinutesInputLayout;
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
   * Returns the same LinearLayout that was passed to bind, declared as LinearLayout rather than
   * View so callers can use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, leaving the caller to place the returned root.
   */
  @NonNull
  public static ActivityAddJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attachment is always false here: with attach set, LayoutInflater would return the parent
    // instead of the inflated view, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.activity_add_job, parent, false);
    // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root whether or not it has just been attached.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, provided its root is a LinearLayout containing
   * every required id; the first id found missing aborts with an exception, otherwise a binding is
   * returned.
   */
  @NonNull
  public static ActivityAddJobBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; it is assigned before each lookup so that, after a
    // break, it still names the view that was not found.
    int id;
    // Labeled block used as a forward jump: any failed lookup breaks out to the error path after
    // the block, while full success returns from inside it, so the code after the block runs only
    // on failure.
    missingId: {
      id = R.id.add_job_button;
      // findChildViewById searches the root's descendants, not the root itself; the result's type
      // comes from the variable, so a view with this id but an incompatible class throws
      // ClassCastException here instead of reaching the missing-view error.
      AppCompatButton addJobButton = ViewBindings.findChildViewById(rootView, id);
      if (addJobButton == null) {
        break missingId;
      }

      id = R.id.condition_spinner;
      MaterialSpinner conditionSpinner = ViewBindings.findChildViewById(rootView, id);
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
      MaterialSpinner definitionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (definitionSpinner == null) {
        break missingId;
      }

      id = R.id.due_date_container;
      FrameLayout dueDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dueDateContainer == null) {
        break missingId;
      }

      id = R.id.estimated_effort_container;
      LinearLayout estimatedEffortContainer = ViewBindings.findChildViewById(rootView, id);
      if (estimatedEffortContainer == null) {
        break missingId;
      }

      id = R.id.estimated_hour_edit_text;
      TextInputEditText estimatedHourEditText = ViewBindings.findChildViewById(rootView, id);
      if (estimatedHourEditText == null) {
        break missingId;
      }

      id = R.id.estimated_hours_input_layout;
      TextInputLayout estimatedHoursInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (estimatedHoursInputLayout == null) {
        break missingId;
      }

      id = R.id.estimated_minute_edit_text;
      TextInputEditText estimatedMinuteEditText = ViewBindings.findChildViewById(rootView, id);
      if (estimatedMinuteEditText == null) {
        break missingId;
      }

      id = R.id.estimated_minutes_input_layout;
      TextInputLayout estimatedMinutesInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (estimatedMinutesInputLayout == null) {
        break missingId;
      }

      // Because the child search skips the root, the root is bound by cast instead of by id; a
      // root of any class other than LinearLayout throws ClassCastException at this point.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.notes_add_activity_edit_text;
      EditText notesAddActivityEditText = ViewBindings.findChildViewById(rootView, id);
      if (notesAddActivityEditText == null) {
        break missingId;
      }

      id = R.id.notes_text_input_layout;
      TextInputLayout notesTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesTextInputLayout == null) {
        break missingId;
      }

      // Looked up like any other descendant, so this ScrollView must sit below the LinearLayout
      // root rather than be the root.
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
      // Typed as AutoCompleteTextView, so the view carrying target_unit_edit_text must be that
      // class or a subclass of it.
      AutoCompleteTextView targetUnitEditText = ViewBindings.findChildViewById(rootView, id);
      if (targetUnitEditText == null) {
        break missingId;
      }

      id = R.id.target_unit_text_input_layout;
      TextInputLayout targetUnitTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetUnitTextInputLayout == null) {
        break missingId;
      }

      id = R.id.title_add_job_edit_text;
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

      // Last lookup; reaching the return below means all twenty-seven id lookups and the root cast
      // succeeded.
      id = R.id.unit_image_view;
      ImageView unitImageView = ViewBindings.findChildViewById(rootView, id);
      if (unitImageView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llParent, so both fields hold one
      // object.
      return new ActivityAddJobBinding((LinearLayout) rootView, addJobButton, conditionSpinner,
          dateEditText, dateTextInputLayout, definitionSpinner, dueDateContainer,
          estimatedEffortContainer, estimatedHourEditText, estimatedHoursInputLayout,
          estimatedMinuteEditText, estimatedMinutesInputLayout, llParent, notesAddActivityEditText,
          notesTextInputLayout, parentScrollView, progressContainer, startDateContainer,
          startDateEditText, startTdateTextInputLayout, targetDimmedLinearLayout, targetEditText,
          targetTextInputLayout, targetUnitEditText, targetUnitTextInputLayout, titleAddJobEditText,
          titleTextInputLayout, topLinearLayout, unitImageView);
    }
    // Only reached after a break; getResourceName turns the stored id into its full name, so for
    // example a missing date_edit_text yields a message ending in ":id/date_edit_text" after the
    // resource package.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore surfaces as a NullPointerException whose message names the full
    // resource, never as a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
