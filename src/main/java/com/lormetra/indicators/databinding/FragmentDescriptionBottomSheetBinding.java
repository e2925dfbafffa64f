/*
 * Binds a bottom sheet for editing a description: a LinearLayout root holding a text input layout,
 * an edit field, and cancel and save buttons. The two inflate overloads build the tree from the
 * layout resource and pass it to bind. bind resolves the four children in a fixed order and
 * returns them together, or throws on the first absent one. A binding exists only when all four
 * views are present.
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

public final class FragmentDescriptionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * Looked up separately from descriptionTextInputLayout, so both ids must be found.
   */
  @NonNull
  public final TextInputEditText descriptionEditText;

  @NonNull
  public final TextInputLayout descriptionTextInputLayout;

  @NonNull
  public final AppCompatButton saveButton;

  private FragmentDescriptionBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull TextInputEditText descriptionEditText,
      @NonNull TextInputLayout descriptionTextInputLayout, @NonNull AppCompatButton saveButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.descriptionEditText = descriptionEditText;
    this.descriptionTextInputLayout = descriptionTextInputLayout;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDescriptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, which the caller attaches through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDescriptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so attachment happens once, below,
    // and only when asked for.
    View root = inflater.inflate(R.layout.fragment_description_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDescriptionBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, so a missing cancel_button is reported even if later views are
    // missing too.
    missingId: {
      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.description_edit_text;
      TextInputEditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
        break missingId;
      }

      id = R.id.description_text_input_layout;
      TextInputLayout descriptionTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextInputLayout == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new FragmentDescriptionBottomSheetBinding((LinearLayout) rootView, cancelButton,
          descriptionEditText, descriptionTextInputLayout, saveButton);
    }
    // Turns the numeric id into its resource name for the message, for instance
    // package:id/save_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
