/*
 * Gives typed access to the views of the activity_kp layout: title, owner, start date, due date
 * and report cut-off fields, each with its own TextInputLayout, plus an update button. The inflate
 * methods build the view tree and pass its root to bind. bind looks up every child by id in a
 * fixed order and returns a holder of final references only when all eleven are present. Otherwise
 * it throws a NullPointerException naming the first id it could not find. The holder keeps no
 * other state, and its root must be a LinearLayout because bind casts it.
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

public final class ActivityKpBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; this is the LinearLayout the whole layout was
   * inflated into.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText dueDText;

  @NonNull
  public final TextInputLayout dueDateContainer;

  @NonNull
  public final TextInputLayout ownerContainer;

  @NonNull
  public final TextInputEditText ownerText;

  @NonNull
  public final TextInputEditText reportCutOffDText;

  @NonNull
  public final TextInputLayout reportingDateContainer;

  @NonNull
  public final TextInputEditText startDText;

  @NonNull
  public final TextInputLayout startDateContainer;

  @NonNull
  public final TextInputLayout titleContainer;

  @NonNull
  public final TextInputEditText titleText;

  @NonNull
  public final AppCompatButton updateButton;

  /**
   * Private, so instances come only from bind, which has already checked that every argument
   * exists; the constructor itself checks nothing.
   */
  private ActivityKpBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText dueDText,
      @NonNull TextInputLayout dueDateContainer, @NonNull TextInputLayout ownerContainer,
      @NonNull TextInputEditText ownerText, @NonNull TextInputEditText reportCutOffDText,
      @NonNull TextInputLayout reportingDateContainer, @NonNull TextInputEditText startDText,
      @NonNull TextInputLayout startDateContainer, @NonNull TextInputLayout titleContainer,
      @NonNull TextInputEditText titleText, @NonNull AppCompatButton updateButton) {
    this.rootView = rootView;
    this.dueDText = dueDText;
    this.dueDateContainer = dueDateContainer;
    this.ownerContainer = ownerContainer;
    this.ownerText = ownerText;
    this.reportCutOffDText = reportCutOffDText;
    this.reportingDateContainer = reportingDateContainer;
    this.startDText = startDText;
    this.startDateContainer = startDateContainer;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is returned detached, so
    // the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the returned view as the
    // layout root. Passing true to inflate would return the parent instead, and bind would search
    // the wrong tree.
    View root = inflater.inflate(R.layout.activity_kp, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out of this block with id still holding the id that
    // failed. Only a complete set of views reaches the return, and the code after the block
    // reports the missing id.
    missingId: {
      // findChildViewById searches only descendants of rootView, so the root itself is never
      // matched here.
      id = R.id.due_d_text;
      TextInputEditText dueDText = ViewBindings.findChildViewById(rootView, id);
      if (dueDText == null) {
        break missingId;
      }

      id = R.id.due_date_container;
      TextInputLayout dueDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dueDateContainer == null) {
        break missingId;
      }

      id = R.id.owner_container;
      TextInputLayout ownerContainer = ViewBindings.findChildViewById(rootView, id);
      if (ownerContainer == null) {
        break missingId;
      }

      id = R.id.owner_text;
      TextInputEditText ownerText = ViewBindings.findChildViewById(rootView, id);
      if (ownerText == null) {
        break missingId;
      }

      id = R.id.report_cut_off_d_text;
      TextInputEditText reportCutOffDText = ViewBindings.findChildViewById(rootView, id);
      if (reportCutOffDText == null) {
        break missingId;
      }

      id = R.id.reporting_date_container;
      TextInputLayout reportingDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportingDateContainer == null) {
        break missingId;
      }

      id = R.id.start_d_text;
      TextInputEditText startDText = ViewBindings.findChildViewById(rootView, id);
      if (startDText == null) {
        break missingId;
      }

      id = R.id.start_date_container;
      TextInputLayout startDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (startDateContainer == null) {
        break missingId;
      }

      id = R.id.title_container;
      TextInputLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextInputEditText titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.update_button;
      AppCompatButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityKpBinding((LinearLayout) rootView, dueDText, dueDateContainer,
          ownerContainer, ownerText, reportCutOffDText, reportingDateContainer, startDText,
          startDateContainer, titleContainer, titleText, updateButton);
    }
    // Turns the numeric id into its resource name so the message names the layout entry. For
    // example, a missing update button reports a name ending in id/update_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
