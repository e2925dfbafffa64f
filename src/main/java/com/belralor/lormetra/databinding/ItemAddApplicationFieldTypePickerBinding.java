/*
 * Binds a picker row whose root is a LinearLayout holding a click-area button, a
 * TextInputEditText, a ProgressBar and a TextInputLayout. The inflate overloads inflate the layout
 * resource and pass the root to bind, which looks up the four children by id and returns a binding
 * only when all of them exist. Otherwise it throws a NullPointerException naming the first child
 * it could not find.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemAddApplicationFieldTypePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnClickArea;

  @NonNull
  public final TextInputEditText etValue;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextInputLayout tilFieldLabel;

  private ItemAddApplicationFieldTypePickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnClickArea, @NonNull TextInputEditText etValue,
      @NonNull ProgressBar progressbar, @NonNull TextInputLayout tilFieldLabel) {
    this.rootView = rootView;
    this.btnClickArea = btnClickArea;
    this.etValue = etValue;
    this.progressbar = progressbar;
    this.tilFieldLabel = tilFieldLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddApplicationFieldTypePickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes get no parent to resolve against
    // and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddApplicationFieldTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params; the view is added below
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_application_field_type_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddApplicationFieldTypePickerBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it on the id that failed.
    int id;
    // Each null lookup jumps out of this labeled block to the throw below; the return runs only
    // when all four children were found.
    missingId: {
      id = R.id.btnClickArea;
      AppCompatButton btnClickArea = ViewBindings.findChildViewById(rootView, id);
      if (btnClickArea == null) {
        break missingId;
      }

      id = R.id.etValue;
      TextInputEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tilFieldLabel;
      TextInputLayout tilFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (tilFieldLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemAddApplicationFieldTypePickerBinding((LinearLayout) rootView, btnClickArea,
          etValue, progressbar, tilFieldLabel);
    }
    // Example: if btnClickArea and etValue resolve but progressbar does not, id still holds
    // R.id.progressbar, so the message ends with its full resource name and tilFieldLabel is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
