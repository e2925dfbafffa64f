/*
 * Wraps the reject_activities_activity layout: a LinearLayout root containing two buttons, title
 * and date text fields each inside a TextInputLayout, a due-date FrameLayout and a top
 * LinearLayout. inflate builds the tree and passes it to bind, which looks up seven children in
 * order and takes llParent from the root itself. The object is constructed only when every lookup
 * succeeds, and the first absent child aborts with a NullPointerException naming its resource. The
 * binding holds final references only; which of the two buttons is shown or enabled is not decided
 * here.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.google.android.material.textfield.TextInputLayout;

public final class RejectActivitiesActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton addActivityButtonGreened;

  @NonNull
  public final AppCompatButton addActivityButtonGreyed;

  @NonNull
  public final EditText dateEditText;

  @NonNull
  public final TextInputLayout dateTextInputLayout;

  @NonNull
  public final FrameLayout dueDateContainer;

  /**
   * llParent refers to the same LinearLayout as rootView, so changes made through either field
   * affect one view.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final EditText titleAddActivityEditText;

  @NonNull
  public final TextInputLayout titleTextInputLayout;

  @NonNull
  public final LinearLayout topLinearLayout;

  private RejectActivitiesActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton addActivityButtonGreened,
      @NonNull AppCompatButton addActivityButtonGreyed, @NonNull EditText dateEditText,
      @NonNull TextInputLayout dateTextInputLayout, @NonNull FrameLayout dueDateContainer,
      @NonNull LinearLayout llParent, @NonNull EditText titleAddActivityEditText,
      @NonNull TextInputLayout titleTextInputLayout, @NonNull LinearLayout topLinearLayout) {
    this.rootView = rootView;
    this.addActivityButtonGreened = addActivityButtonGreened;
    this.addActivityButtonGreyed = addActivityButtonGreyed;
    this.dateEditText = dateEditText;
    this.dateTextInputLayout = dateTextInputLayout;
    this.dueDateContainer = dueDateContainer;
    this.llParent = llParent;
    this.titleAddActivityEditText = titleAddActivityEditText;
    this.titleTextInputLayout = titleTextInputLayout;
    this.topLinearLayout = topLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RejectActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached, so the caller must place getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RejectActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; attaching happens below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.reject_activities_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RejectActivitiesActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookups run in field order. For example, if date_edit_text is absent, id holds
    // date_edit_text at the break, so the message names it and nothing after it is searched.
    missingId: {
      id = R.id.add_activity_button_greened;
      // The lookup result is cast to the declared variable type, so a view of another type under
      // this id fails with ClassCastException rather than the missing-view error.
      AppCompatButton addActivityButtonGreened = ViewBindings.findChildViewById(rootView, id);
      if (addActivityButtonGreened == null) {
        break missingId;
      }

      id = R.id.add_activity_button_greyed;
      AppCompatButton addActivityButtonGreyed = ViewBindings.findChildViewById(rootView, id);
      if (addActivityButtonGreyed == null) {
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

      // findChildViewById searches only the root's children, so the root's own id cannot be found
      // that way. The root is cast and reused instead, and id is left unchanged because this step
      // never breaks to the error path.
      LinearLayout llParent = (LinearLayout) rootView;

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

      // A root that is not a LinearLayout throws ClassCastException here.
      return new RejectActivitiesActivityBinding((LinearLayout) rootView, addActivityButtonGreened,
          addActivityButtonGreyed, dateEditText, dateTextInputLayout, dueDateContainer, llParent,
          titleAddActivityEditText, titleTextInputLayout, topLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
