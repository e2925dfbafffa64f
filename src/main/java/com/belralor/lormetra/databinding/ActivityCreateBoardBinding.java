/*
 * Gathers the views of the board-creation form into one object, with one public field per view, so
 * callers need no lookups of their own. inflate creates the layout from
 * R.layout.activity_create_board and passes its root to bind. bind resolves twenty-six children by
 * id in a fixed order and takes the root itself as llParent. Every lookup must succeed before the
 * private constructor runs; the first absent view ends the search and is reported by resource name
 * in a NullPointerException. The root must be a LinearLayout, since bind casts it twice.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.views.TagInputView;
import com.belralor.lormetra.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCreateBoardBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot; llParent holds the very same object, so changes made
   * through either one affect a single view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton addBoardActivityButton;

  @NonNull
  public final AppCompatButton addCancelButton;

  /**
   * The field name and the id differ: this view is found under R.id.assignEditText, so search the
   * layout for that id.
   */
  @NonNull
  public final EditText assignToEditText;

  @NonNull
  public final TextInputLayout assignToTextInputLayout;

  @NonNull
  public final FrameLayout assignedToFrameLayout;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final TextInputLayout effectiveDatesInputLayout;

  @NonNull
  public final MaterialAutoCompleteTextView effectiveDatesTv;

  @NonNull
  public final TextInputEditText endDateEditText;

  @NonNull
  public final TextInputLayout endDateTextInputLayout;

  @NonNull
  public final EditText labelGroupEditText;

  @NonNull
  public final FrameLayout labelGroupFrameLayout;

  @NonNull
  public final TextInputLayout labelGroupTextInputLayout;

  /**
   * Not looked up by id; bind sets it to the root cast to LinearLayout, so it is the root itself
   * rather than a child of it.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextInputEditText parentBoardEditText;

  /**
   * Found under R.id.parent_board_text_input_layout; the field name drops the Layout part.
   */
  @NonNull
  public final TextInputLayout parentBoardTextInput;

  @NonNull
  public final ScrollView parentScrollView;

  @NonNull
  public final TextInputLayout rollupTypeInputLayout;

  @NonNull
  public final MaterialAutoCompleteTextView rollupTypeTv;

  @NonNull
  public final TextInputEditText startDateEditText;

  @NonNull
  public final TextInputLayout startDateTextInputLayout;

  /**
   * Its class comes from com.lormetra.indicators.views, but its id comes from this package's R
   * like the others.
   */
  @NonNull
  public final TagInputView tagInputView;

  @NonNull
  public final EditText titleAddActivityEditText;

  @NonNull
  public final TextInputLayout titleTextInputLayout;

  @NonNull
  public final LinearLayout topLinearLayout;

  @NonNull
  public final EditText weightEditText;

  @NonNull
  public final TextInputLayout weightTextInputLayout;

  /**
   * Private and reached only from bind after every lookup has passed; it copies the twenty-eight
   * references into final fields with no checks.
   */
  private ActivityCreateBoardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton addBoardActivityButton, @NonNull AppCompatButton addCancelButton,
      @NonNull EditText assignToEditText, @NonNull TextInputLayout assignToTextInputLayout,
      @NonNull FrameLayout assignedToFrameLayout, @NonNull LinearLayout dateContainer,
      @NonNull TextInputLayout effectiveDatesInputLayout,
      @NonNull MaterialAutoCompleteTextView effectiveDatesTv,
      @NonNull TextInputEditText endDateEditText, @NonNull TextInputLayout endDateTextInputLayout,
      @NonNull EditText labelGroupEditText, @NonNull FrameLayout labelGroupFrameLayout,
      @NonNull TextInputLayout labelGroupTextInputLayout, @NonNull LinearLayout llParent,
      @NonNull TextInputEditText parentBoardEditText,
      @NonNull TextInputLayout parentBoardTextInput, @NonNull ScrollView parentScrollView,
      @NonNull TextInputLayout rollupTypeInputLayout,
      @NonNull MaterialAutoCompleteTextView rollupTypeTv,
      @NonNull TextInputEditText startDateEditText,
      @NonNull TextInputLayout startDateTextInputLayout, @NonNull TagInputView tagInputView,
      @NonNull EditText titleAddActivityEditText, @NonNull TextInputLayout titleTextInputLayout,
      @NonNull LinearLayout topLinearLayout, @NonNull EditText weightEditText,
      @NonNull TextInputLayout weightTextInputLayout) {
    this.rootView = rootView;
    this.addBoardActivityButton = addBoardActivityButton;
    this.addCancelButton = addCancelButton;
    this.assignToEditText = assignToEditText;
    this.assignToTextInputLayout = assignToTextInputLayout;
    this.assignedToFrameLayout = assignedToFrameLayout;
    this.dateContainer = dateContainer;
    this.effectiveDatesInputLayout = effectiveDatesInputLayout;
    this.effectiveDatesTv = effectiveDatesTv;
    this.endDateEditText = endDateEditText;
    this.endDateTextInputLayout = endDateTextInputLayout;
    this.labelGroupEditText = labelGroupEditText;
    this.labelGroupFrameLayout = labelGroupFrameLayout;
    this.labelGroupTextInputLayout = labelGroupTextInputLayout;
    this.llParent = llParent;
    this.parentBoardEditText = parentBoardEditText;
    this.parentBoardTextInput = parentBoardTextInput;
    this.parentScrollView = parentScrollView;
    this.rollupTypeInputLayout = rollupTypeInputLayout;
    this.rollupTypeTv = rollupTypeTv;
    this.startDateEditText = startDateEditText;
    this.startDateTextInputLayout = startDateTextInputLayout;
    this.tagInputView = tagInputView;
    this.titleAddActivityEditText = titleAddActivityEditText;
    this.titleTextInputLayout = titleTextInputLayout;
    this.topLinearLayout = topLinearLayout;
    this.weightEditText = weightEditText;
    this.weightTextInputLayout = weightTextInputLayout;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, the same view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; false keeps the
    // inflater from attaching, and the addView below does that instead when asked. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_create_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so a layout missing any required id fails in the same way whether
    // it was inflated or bound from an existing view.
    return bind(root);
  }

  /**
   * Accepts a view from elsewhere as well as one from inflate, as long as it is a LinearLayout
   * holding every required id; the view passed in becomes rootView.
   */
  @NonNull
  public static ActivityCreateBoardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: with both buttons missing, the
      // break here leaves id at add_board_activity_button, and the cancel button is never checked.
      id = R.id.add_board_activity_button;
      AppCompatButton addBoardActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (addBoardActivityButton == null) {
        break missingId;
      }

      id = R.id.add_cancel_button;
      AppCompatButton addCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (addCancelButton == null) {
        break missingId;
      }

      id = R.id.assignEditText;
      EditText assignToEditText = ViewBindings.findChildViewById(rootView, id);
      if (assignToEditText == null) {
        break missingId;
      }

      id = R.id.assign_to_text_input_layout;
      TextInputLayout assignToTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignToTextInputLayout == null) {
        break missingId;
      }

      id = R.id.assigned_to_frame_layout;
      FrameLayout assignedToFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignedToFrameLayout == null) {
        break missingId;
      }

      id = R.id.date_container;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.effective_dates_input_layout;
      TextInputLayout effectiveDatesInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDatesInputLayout == null) {
        break missingId;
      }

      id = R.id.effective_dates_tv;
      // findChildViewById is generic, so its result is cast at this assignment; a view of another
      // type under this id throws ClassCastException here instead of reaching the null check.
      MaterialAutoCompleteTextView effectiveDatesTv = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDatesTv == null) {
        break missingId;
      }

      id = R.id.end_date_edit_text;
      TextInputEditText endDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (endDateEditText == null) {
        break missingId;
      }

      id = R.id.end_date_text_input_layout;
      TextInputLayout endDateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.label_group_edit_text;
      EditText labelGroupEditText = ViewBindings.findChildViewById(rootView, id);
      if (labelGroupEditText == null) {
        break missingId;
      }

      id = R.id.label_group_frame_layout;
      FrameLayout labelGroupFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelGroupFrameLayout == null) {
        break missingId;
      }

      id = R.id.label_group_text_input_layout;
      TextInputLayout labelGroupTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelGroupTextInputLayout == null) {
        break missingId;
      }

      // This step sits between lookups but can only fail by ClassCastException, since the root is
      // cast rather than searched for.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.parent_board_edit_text;
      TextInputEditText parentBoardEditText = ViewBindings.findChildViewById(rootView, id);
      if (parentBoardEditText == null) {
        break missingId;
      }

      id = R.id.parent_board_text_input_layout;
      TextInputLayout parentBoardTextInput = ViewBindings.findChildViewById(rootView, id);
      if (parentBoardTextInput == null) {
        break missingId;
      }

      id = R.id.parent_scroll_view;
      ScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.rollup_type_input_layout;
      TextInputLayout rollupTypeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (rollupTypeInputLayout == null) {
        break missingId;
      }

      id = R.id.rollup_type_tv;
      MaterialAutoCompleteTextView rollupTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (rollupTypeTv == null) {
        break missingId;
      }

      id = R.id.start_date_edit_text;
      TextInputEditText startDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (startDateEditText == null) {
        break missingId;
      }

      id = R.id.start_date_text_input_layout;
      TextInputLayout startDateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.tagInputView;
      TagInputView tagInputView = ViewBindings.findChildViewById(rootView, id);
      if (tagInputView == null) {
        break missingId;
      }

      id = R.id.title_add_activity_edit_text;
      EditText titleAddActivityEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleAddActivityEditText == null) {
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

      id = R.id.weight_edit_text;
      EditText weightEditText = ViewBindings.findChildViewById(rootView, id);
      if (weightEditText == null) {
        break missingId;
      }

      // Last lookup; if it passes, every id has been found and id is no longer read.
      id = R.id.weight_text_input_layout;
      TextInputLayout weightTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightTextInputLayout == null) {
        break missingId;
      }

      // The root is cast again here for rootView; llParent above is the same object.
      return new ActivityCreateBoardBinding((LinearLayout) rootView, addBoardActivityButton,
          addCancelButton, assignToEditText, assignToTextInputLayout, assignedToFrameLayout,
          dateContainer, effectiveDatesInputLayout, effectiveDatesTv, endDateEditText,
          endDateTextInputLayout, labelGroupEditText, labelGroupFrameLayout,
          labelGroupTextInputLayout, llParent, parentBoardEditText, parentBoardTextInput,
          parentScrollView, rollupTypeInputLayout, rollupTypeTv, startDateEditText,
          startDateTextInputLayout, tagInputView, titleAddActivityEditText, titleTextInputLayout,
          topLinearLayout, weightEditText, weightTextInputLayout);
    }
    // Runs only after a break, and id is whatever the last assignment set; for example, if only
    // weight_text_input_layout is missing, that name is reported after twenty-five successful
    // lookups.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of bind and inflate never receive a binding
    // with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
