/*
 * Binds the views of the convert_event_to_activity layout to typed fields, so callers can reach
 * them without their own id lookups. Either inflate overload inflates the layout and hands the
 * root to bind. bind finds every required child by id in a fixed order, delegates the
 * multiSelector subtree to its own binding class, and builds the instance through the private
 * constructor. A missing view stops bind with a NullPointerException naming the first absent id,
 * and a root that is not a LinearLayout fails a cast with a ClassCastException. Every field is
 * final and set once, so a binding describes exactly one inflated tree.
 */
package com.lormetra.indicators.databinding;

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

import com.lormetra.indicators.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds one reference per required view; instances come only from bind, which has checked each
 * looked-up view for null before construction.
 */
public final class ConvertEventToActivityBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; llParent holds the very same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout belowButtonsFrameLayout;

  /**
   * Create and create-and-close each have a disabled and an enabled button as distinct views with
   * their own ids; this class sets no state on either.
   */
  @NonNull
  public final AppCompatButton createAndCloseDisabledButton;

  @NonNull
  public final AppCompatButton createAndCloseEnabledButton;

  @NonNull
  public final AppCompatButton createDisabledButton;

  @NonNull
  public final AppCompatButton createEnabledButton;

  /**
   * Each EditText here sits beside a TextInputLayout field, and bind looks the two up
   * independently, each by its own id.
   */
  @NonNull
  public final EditText dateEditText;

  @NonNull
  public final TextInputLayout dateTextInputLayout;

  @NonNull
  public final FrameLayout dueDateContainer;

  @NonNull
  public final EditText endTimeEditText;

  @NonNull
  public final TextInputLayout endTimeEditTextInputLayout;

  /**
   * fragContainer and fragmentContainer come from different ids, frag_container and
   * fragment_container, and bind requires both to exist.
   */
  @NonNull
  public final FrameLayout fragContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same
   * LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout llParent;

  /**
   * A nested binding rather than a view, built by MultipleSelectionTextFieldNoMarginBinding.bind
   * from the view found under R.id.multiSelector.
   */
  @NonNull
  public final MultipleSelectionTextFieldNoMarginBinding multiSelector;

  @NonNull
  public final EditText notesAddActivityEditText;

  @NonNull
  public final TextInputLayout notesTextInputLayout;

  @NonNull
  public final EditText ownerEditText;

  @NonNull
  public final TextInputLayout ownerTextInputLayout;

  @NonNull
  public final ScrollView parentScrollView;

  @NonNull
  public final EditText startTimeEditText;

  @NonNull
  public final TextInputLayout startTimeEditTextInputLayout;

  @NonNull
  public final EditText titleAddActivityEditText;

  @NonNull
  public final TextInputLayout titleTextInputLayout;

  @NonNull
  public final LinearLayout topLinearLayout;

  /**
   * Only bind calls this, after every lookup has succeeded; many parameters share a type, so the
   * argument order in bind must match this list exactly, because a swap would still compile.
   */
  private ConvertEventToActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout belowButtonsFrameLayout,
      @NonNull AppCompatButton createAndCloseDisabledButton,
      @NonNull AppCompatButton createAndCloseEnabledButton,
      @NonNull AppCompatButton createDisabledButton, @NonNull AppCompatButton createEnabledButton,
      @NonNull EditText dateEditText, @NonNull TextInputLayout dateTextInputLayout,
      @NonNull FrameLayout dueDateContainer, @NonNull EditText endTimeEditText,
      @NonNull TextInputLayout endTimeEditTextInputLayout, @NonNull FrameLayout fragContainer,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout llParent,
      @NonNull MultipleSelectionTextFieldNoMarginBinding multiSelector,
      @NonNull EditText notesAddActivityEditText, @NonNull TextInputLayout notesTextInputLayout,
      @NonNull EditText ownerEditText, @NonNull TextInputLayout ownerTextInputLayout,
      @NonNull ScrollView parentScrollView, @NonNull EditText startTimeEditText,
      @NonNull TextInputLayout startTimeEditTextInputLayout,
      @NonNull EditText titleAddActivityEditText, @NonNull TextInputLayout titleTextInputLayout,
      @NonNull LinearLayout topLinearLayout) {
    this.rootView = rootView;
    this.belowButtonsFrameLayout = belowButtonsFrameLayout;
    this.createAndCloseDisabledButton = createAndCloseDisabledButton;
    this.createAndCloseEnabledButton = createAndCloseEnabledButton;
    this.createDisabledButton = createDisabledButton;
    this.createEnabledButton = createEnabledButton;
    this.dateEditText = dateEditText;
    this.dateTextInputLayout = dateTextInputLayout;
    this.dueDateContainer = dueDateContainer;
    this.endTimeEditText = endTimeEditText;
    this.endTimeEditTextInputLayout = endTimeEditTextInputLayout;
    this.fragContainer = fragContainer;
    this.fragmentContainer = fragmentContainer;
    this.llParent = llParent;
    this.multiSelector = multiSelector;
    this.notesAddActivityEditText = notesAddActivityEditText;
    this.notesTextInputLayout = notesTextInputLayout;
    this.ownerEditText = ownerEditText;
    this.ownerTextInputLayout = ownerTextInputLayout;
    this.parentScrollView = parentScrollView;
    this.startTimeEditText = startTimeEditText;
    this.startTimeEditTextInputLayout = startTimeEditTextInputLayout;
    this.titleAddActivityEditText = titleAddActivityEditText;
    this.titleTextInputLayout = titleTextInputLayout;
    this.topLinearLayout = topLinearLayout;
  }

  /**
   * Returns the root that was passed to bind, the top of the bound tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ConvertEventToActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false, and the root is added with addView afterwards, so
   * bind receives the layout root rather than the parent. A non-null parent still supplies
   * LayoutParams for the root, and attachToParent true requires a non-null parent, since addView
   * is called on it.
   */
  @NonNull
  public static ConvertEventToActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.convert_event_to_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a complete binding or throws; it never returns null. For example, if date_edit_text is
   * absent, the five earlier lookups succeed, the break leaves id holding R.id.date_edit_text, and
   * the exception message ends with that id's resource name.
   */
  @NonNull
  public static ConvertEventToActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Leaving this block with break skips the return, so control reaches the exception code only
    // when some lookup came back null.
    missingId: {
      id = R.id.below_buttons_frame_layout;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no view carries the id.
      FrameLayout belowButtonsFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (belowButtonsFrameLayout == null) {
        break missingId;
      }

      id = R.id.create_and_close_disabled_button;
      AppCompatButton createAndCloseDisabledButton = ViewBindings.findChildViewById(rootView, id);
      if (createAndCloseDisabledButton == null) {
        break missingId;
      }

      id = R.id.create_and_close_enabled_button;
      AppCompatButton createAndCloseEnabledButton = ViewBindings.findChildViewById(rootView, id);
      if (createAndCloseEnabledButton == null) {
        break missingId;
      }

      id = R.id.create_disabled_button;
      AppCompatButton createDisabledButton = ViewBindings.findChildViewById(rootView, id);
      if (createDisabledButton == null) {
        break missingId;
      }

      id = R.id.create_enabled_button;
      AppCompatButton createEnabledButton = ViewBindings.findChildViewById(rootView, id);
      if (createEnabledButton == null) {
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

      id = R.id.due_date_container;
      FrameLayout dueDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dueDateContainer == null) {
        break missingId;
      }

      id = R.id.end_time_edit_text;
      EditText endTimeEditText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeEditText == null) {
        break missingId;
      }

      id = R.id.end_time_edit_text_input_layout;
      TextInputLayout endTimeEditTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeEditTextInputLayout == null) {
        break missingId;
      }

      id = R.id.frag_container;
      FrameLayout fragContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is cast here, mid-sequence, so a root that holds the first twelve views but is
      // not a LinearLayout throws ClassCastException here before the remaining ids are checked.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.multiSelector;
      // Taken as a plain View because only the nested binding built from it is kept.
      View multiSelector = ViewBindings.findChildViewById(rootView, id);
      if (multiSelector == null) {
        break missingId;
      }
      // Anything this nested bind throws propagates out of this method before the later lookups
      // run.
      MultipleSelectionTextFieldNoMarginBinding binding_multiSelector = MultipleSelectionTextFieldNoMarginBinding.bind(multiSelector);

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

      id = R.id.owner_edit_text;
      EditText ownerEditText = ViewBindings.findChildViewById(rootView, id);
      if (ownerEditText == null) {
        break missingId;
      }

      id = R.id.owner_text_input_layout;
      TextInputLayout ownerTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerTextInputLayout == null) {
        break missingId;
      }

      id = R.id.parent_scroll_view;
      ScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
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

      // The root is cast again for the rootView field; llParent already holds the same reference.
      return new ConvertEventToActivityBinding((LinearLayout) rootView, belowButtonsFrameLayout,
          createAndCloseDisabledButton, createAndCloseEnabledButton, createDisabledButton,
          createEnabledButton, dateEditText, dateTextInputLayout, dueDateContainer, endTimeEditText,
          endTimeEditTextInputLayout, fragContainer, fragmentContainer, llParent, binding_multiSelector,
          notesAddActivityEditText, notesTextInputLayout, ownerEditText, ownerTextInputLayout,
          parentScrollView, startTimeEditText, startTimeEditTextInputLayout, titleAddActivityEditText,
          titleTextInputLayout, topLinearLayout);
    }
    // Reached only through a break, so id is always the id of the lookup that failed;
    // getResourceName gives it in package:type/entry form, such as
    // com.lormetra.indicators:id/top_linear_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the NonNull contract of bind instead of returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
