/*
 * Binds the reject_activities_activity layout. inflate builds the view tree and passes its root to
 * bind. bind finds each required child by id and stores it in a final field of a new binding,
 * giving callers typed references to two buttons, two EditTexts with their TextInputLayouts, a
 * FrameLayout and two LinearLayouts. The root must be a LinearLayout. If any required id is absent
 * from the tree, bind throws, so a layout edit that removes or renames one of these ids fails on
 * first use.
 */
package com.belralor.lormetra.databinding;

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

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The constructor is private, so instances come only from bind. Every field is assigned once there
 * and never changes afterwards.
 */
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
   * Holds the same object as rootView. bind takes it by casting the root instead of looking it up,
   * because findChildViewById searches only the root's descendants and never returns the root
   * itself.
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

  /**
   * Narrows ViewBinding.getRoot from View to LinearLayout, so callers can use LinearLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RejectActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RejectActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params suited to
    // parent's type. Attachment, when requested, is done by the next step, and then parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.reject_activities_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RejectActivitiesActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets a failed lookup jump straight to the error code below while id still
    // holds the id that failed. Only a fully successful run returns from inside the block. Lookups
    // run in field order, so when several views are missing only the first is named.
    missingId: {
      id = R.id.add_activity_button_greened;
      // The generic lookup is cast to the declared type at this assignment. If the layout puts a
      // different widget class under this id, bind throws ClassCastException here, not the
      // missing-view error.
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

      // Taken from the root itself rather than searched for. If the root is not a LinearLayout,
      // this cast throws ClassCastException, but only after the five lookups above have succeeded.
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

      return new RejectActivitiesActivityBinding((LinearLayout) rootView,
          addActivityButtonGreened, addActivityButtonGreyed, dateEditText, dateTextInputLayout,
          dueDateContainer, llParent, titleAddActivityEditText, titleTextInputLayout,
          topLinearLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message, so a missing title field is reported by its
    // title_add_activity_edit_text entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
