/*
 * Gives typed access to the views of the activity_key_points layout. These are start and end date
 * fields with their input layouts, a period field with its input layout, a RecyclerView and a
 * button. inflate inflates the layout and delegates to bind. bind resolves every required view by
 * id, in order, and either builds the instance through the private constructor or throws on the
 * first view it cannot find.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityKeyPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton addResultButton;

  @NonNull
  public final TextInputEditText endDateEditText;

  @NonNull
  public final TextInputLayout endDateTextInputLayout;

  /**
   * Alias of rootView, taken by a cast in bind; both fields point to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextInputLayout periodInputLayout;

  @NonNull
  public final MaterialAutoCompleteTextView periodTv;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final TextInputEditText startDateEditText;

  @NonNull
  public final TextInputLayout startDateTextInputLayout;

  /**
   * Private, so bind is the only way in; it stores the references without checking them, relying
   * on bind's null checks.
   */
  private ActivityKeyPointsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton addResultButton, @NonNull TextInputEditText endDateEditText,
      @NonNull TextInputLayout endDateTextInputLayout, @NonNull LinearLayout llParent,
      @NonNull TextInputLayout periodInputLayout, @NonNull MaterialAutoCompleteTextView periodTv,
      @NonNull RecyclerView searchList, @NonNull TextInputEditText startDateEditText,
      @NonNull TextInputLayout startDateTextInputLayout) {
    this.rootView = rootView;
    this.addResultButton = addResultButton;
    this.endDateEditText = endDateEditText;
    this.endDateTextInputLayout = endDateTextInputLayout;
    this.llParent = llParent;
    this.periodInputLayout = periodInputLayout;
    this.periodTv = periodTv;
    this.searchList = searchList;
    this.startDateEditText = startDateEditText;
    this.startDateTextInputLayout = startDateTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's own root; when attachToParent is
    // true, the view is added to parent by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_key_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyPointsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so the error path after the block can report exactly
    // which view was absent. Checking stops at the first miss.
    missingId: {
      id = R.id.add_result_button;
      AppCompatButton addResultButton = ViewBindings.findChildViewById(rootView, id);
      if (addResultButton == null) {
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

      // Cast of the root, not a lookup. It leaves id unchanged, and a root of another type throws
      // ClassCastException here instead of the missing-id error.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.period_input_layout;
      TextInputLayout periodInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodInputLayout == null) {
        break missingId;
      }

      id = R.id.period_tv;
      // The result is cast to MaterialAutoCompleteTextView at assignment, so a view with this id
      // of another type throws ClassCastException rather than being treated as missing.
      MaterialAutoCompleteTextView periodTv = ViewBindings.findChildViewById(rootView, id);
      if (periodTv == null) {
        break missingId;
      }

      id = R.id.search_list;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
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

      // Reached only after all eight lookups succeed, so every field of the new instance is
      // non-null.
      return new ActivityKeyPointsBinding((LinearLayout) rootView, addResultButton,
          endDateEditText, endDateTextInputLayout, llParent, periodInputLayout, periodTv,
          searchList, startDateEditText, startDateTextInputLayout);
    }
    // For example, a layout with no search_list produces a message ending in :id/search_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
