/*
 * Binds a layout rooted in a LinearLayoutCompat that contains a TextInputLayout and a
 * MaterialAutoCompleteTextView. inflate produces the view and calls bind. bind finds both children
 * in a fixed order and builds the immutable binding, or throws naming the first one missing.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The root and both child references are final and non-null once construction succeeds.
 */
public final class AdditionalFieldItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputLayout fieldInputLayout;

  @NonNull
  public final MaterialAutoCompleteTextView fieldTv;

  private AdditionalFieldItemViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputLayout fieldInputLayout, @NonNull MaterialAutoCompleteTextView fieldTv) {
    this.rootView = rootView;
    this.fieldInputLayout = fieldInputLayout;
    this.fieldTv = fieldTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalFieldItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalFieldItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to build layout params; attaching is a separate
    // addView call, made when the flag is true and needing a non-null parent.
    View root = inflater.inflate(R.layout.additional_field_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalFieldItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    // The input layout is looked up before the text view. A break leaves id at the id that failed,
    // which the code after the block reports.
    missingId: {
      id = R.id.field_input_layout;
      TextInputLayout fieldInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldInputLayout == null) {
        break missingId;
      }

      id = R.id.field_tv;
      // The expected view type comes from this declaration; a view with this id of another type
      // throws ClassCastException instead of being treated as missing.
      MaterialAutoCompleteTextView fieldTv = ViewBindings.findChildViewById(rootView, id);
      if (fieldTv == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws even though both children were
      // found.
      return new AdditionalFieldItemViewBinding((LinearLayoutCompat) rootView, fieldInputLayout,
          fieldTv);
    }
    // The NullPointerException carries the resource name of the missing id, not the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
