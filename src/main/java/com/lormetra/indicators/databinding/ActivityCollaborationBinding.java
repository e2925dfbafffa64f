/*
 * Holds typed references into R.layout.activity_collaboration: two buttons, two
 * TextInputLayout/TextInputEditText pairs, and an included multiple-selection field bound through
 * MultipleSelectionTextFieldNoMarginBinding. Both inflate overloads take one path: inflate without
 * attaching, optionally add the root to a parent, then bind. bind resolves seven ids in order and
 * throws on the first missing one. Every field is final and set only from bind, so a returned
 * object never holds a null view.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCollaborationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton addBoardButton;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * The edit text and its TextInputLayout are found under separate ids and stored separately. bind
   * does not check that one sits inside the other.
   */
  @NonNull
  public final TextInputEditText ownerEditText;

  @NonNull
  public final TextInputLayout ownerTextInput;

  /**
   * Nested binding for the included field, built from the view found under
   * R.id.share_user_input_view.
   */
  @NonNull
  public final MultipleSelectionTextFieldNoMarginBinding shareUserInputView;

  @NonNull
  public final TextInputEditText titleAddActivityEditText;

  @NonNull
  public final TextInputLayout titleTextInputLayout;

  /**
   * Private; callers obtain instances only through inflate or bind.
   */
  private ActivityCollaborationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton addBoardButton, @NonNull AppCompatButton cancelButton,
      @NonNull TextInputEditText ownerEditText, @NonNull TextInputLayout ownerTextInput,
      @NonNull MultipleSelectionTextFieldNoMarginBinding shareUserInputView,
      @NonNull TextInputEditText titleAddActivityEditText,
      @NonNull TextInputLayout titleTextInputLayout) {
    this.rootView = rootView;
    this.addBoardButton = addBoardButton;
    this.cancelButton = cancelButton;
    this.ownerEditText = ownerEditText;
    this.ownerTextInput = ownerTextInput;
    this.shareUserInputView = shareUserInputView;
    this.titleAddActivityEditText = titleAddActivityEditText;
    this.titleTextInputLayout = titleTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollaborationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollaborationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root, which bind expects,
    // rather than the parent. Adding the view afterwards means attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_collaboration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollaborationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block turns each failed lookup into a jump to the error path, carrying the
    // current id. Example: if owner_text_input is absent, add_board_button, cancel_button and
    // owner_edit_text are found, id becomes owner_text_input, the lookup returns null, and the
    // break reports that name.
    missingId: {
      id = R.id.add_board_button;
      AppCompatButton addBoardButton = ViewBindings.findChildViewById(rootView, id);
      if (addBoardButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.owner_edit_text;
      TextInputEditText ownerEditText = ViewBindings.findChildViewById(rootView, id);
      if (ownerEditText == null) {
        break missingId;
      }

      id = R.id.owner_text_input;
      TextInputLayout ownerTextInput = ViewBindings.findChildViewById(rootView, id);
      if (ownerTextInput == null) {
        break missingId;
      }

      id = R.id.share_user_input_view;
      View shareUserInputView = ViewBindings.findChildViewById(rootView, id);
      if (shareUserInputView == null) {
        break missingId;
      }
      // The nested bind runs before the two title lookups, so a failure inside the included field
      // is raised first.
      MultipleSelectionTextFieldNoMarginBinding binding_shareUserInputView = MultipleSelectionTextFieldNoMarginBinding.bind(shareUserInputView);

      id = R.id.title_add_activity_edit_text;
      TextInputEditText titleAddActivityEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleAddActivityEditText == null) {
        break missingId;
      }

      id = R.id.title_text_input_layout;
      TextInputLayout titleTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleTextInputLayout == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityCollaborationBinding((LinearLayout) rootView, addBoardButton,
          cancelButton, ownerEditText, ownerTextInput, binding_shareUserInputView,
          titleAddActivityEditText, titleTextInputLayout);
    }
    // The exception message joins the fixed prefix with the name from getResourceName, in
    // package:type/entry form, for example ending in id/owner_text_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
