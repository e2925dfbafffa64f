/*
 * Gives typed access to the activity_team layout: three TextInputEditText fields, three
 * TextInputLayout containers, an add button and a cancel button. inflate builds the view tree and
 * calls bind. bind looks up all eight children by id and passes them to the private constructor,
 * and getRoot returns the LinearLayout root. Each lookup must succeed or bind throws, so the
 * fields are never null.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton addBoardButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final TextInputEditText ownerEditText;

  @NonNull
  public final TextInputLayout ownerTextInput;

  @NonNull
  public final TextInputEditText parentBoardEditText;

  @NonNull
  public final TextInputLayout parentBoardTextInput;

  @NonNull
  public final TextInputEditText titleAddActivityEditText;

  @NonNull
  public final TextInputLayout titleTextInputLayout;

  /**
   * Stores the eight found views; reachable only through bind.
   */
  private ActivityTeamBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton addBoardButton,
      @NonNull AppCompatButton cancelButton, @NonNull TextInputEditText ownerEditText,
      @NonNull TextInputLayout ownerTextInput, @NonNull TextInputEditText parentBoardEditText,
      @NonNull TextInputLayout parentBoardTextInput, @NonNull TextInputEditText titleAddActivityEditText,
      @NonNull TextInputLayout titleTextInputLayout) {
    this.rootView = rootView;
    this.addBoardButton = addBoardButton;
    this.cancelButton = cancelButton;
    this.ownerEditText = ownerEditText;
    this.ownerTextInput = ownerTextInput;
    this.parentBoardEditText = parentBoardEditText;
    this.parentBoardTextInput = parentBoardTextInput;
    this.titleAddActivityEditText = titleAddActivityEditText;
    this.titleTextInputLayout = titleTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater build layout params for that parent
   * while still returning the layout's own root, which bind needs.
   */
  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_team, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Example: if add_board_button is present but cancel_button is absent, id holds the
    // cancel_button value at the break and the message names it.
    missingId: {
      // Resource names here are mostly snake_case while fields are camelCase, so add_board_button
      // maps to addBoardButton; some ids, like ownerEditText, keep camelCase in both.
      id = R.id.add_board_button;
      AppCompatButton addBoardButton = ViewBindings.findChildViewById(rootView, id);
      if (addBoardButton == null) {
        break missingId;
      }

      // Unlike the other ids here, cancel_button is read from the com.valrelia R class. The
      // lookup fails if that value differs from the id in this layout.
      id = com.valrelia.R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ownerEditText;
      TextInputEditText ownerEditText = ViewBindings.findChildViewById(rootView, id);
      if (ownerEditText == null) {
        break missingId;
      }

      id = R.id.owner_text_input;
      TextInputLayout ownerTextInput = ViewBindings.findChildViewById(rootView, id);
      if (ownerTextInput == null) {
        break missingId;
      }

      id = R.id.parentBoardEditText;
      TextInputEditText parentBoardEditText = ViewBindings.findChildViewById(rootView, id);
      if (parentBoardEditText == null) {
        break missingId;
      }

      id = R.id.parentBoardTextInput;
      TextInputLayout parentBoardTextInput = ViewBindings.findChildViewById(rootView, id);
      if (parentBoardTextInput == null) {
        break missingId;
      }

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

      // Reached only when all lookups succeed; the cast requires the root to be a LinearLayout.
      return new ActivityTeamBinding((LinearLayout) rootView, addBoardButton, cancelButton,
          ownerEditText, ownerTextInput, parentBoardEditText, parentBoardTextInput,
          titleAddActivityEditText, titleTextInputLayout);
    }
    // getResourceName gives the readable name of the failed id; it throws
    // Resources.NotFoundException if the id is not known to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
