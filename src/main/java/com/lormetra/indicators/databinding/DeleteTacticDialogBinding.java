/*
 * Binds the delete_tactic_dialog layout to typed fields: a title and subtitle, two TextInputLayout
 * fields, two MaterialAutoCompleteTextView fields, and cancel and delete buttons. The inflate
 * overloads inflate the layout and pass its root to bind, which looks up all eight children by id
 * in a fixed order and hands them to the private constructor. The first absent id stops bind with
 * a NullPointerException naming it, and a root that is not a LinearLayout fails the final cast
 * with a ClassCastException.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class DeleteTacticDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button deleteButton;

  /**
   * Each TextInputLayout field is looked up by its own id, separately from the
   * MaterialAutoCompleteTextView listed after it; bind checks the container id first.
   */
  @NonNull
  public final TextInputLayout deleteOptionContainer;

  @NonNull
  public final MaterialAutoCompleteTextView deleteOptionEd;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextInputLayout tacticContainer;

  @NonNull
  public final MaterialAutoCompleteTextView tacticEd;

  @NonNull
  public final TextView title;

  /**
   * Many parameters share a type, so the argument order in bind must match this list; a swap would
   * still compile.
   */
  private DeleteTacticDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button deleteButton, @NonNull TextInputLayout deleteOptionContainer,
      @NonNull MaterialAutoCompleteTextView deleteOptionEd, @NonNull TextView subtitle,
      @NonNull TextInputLayout tacticContainer, @NonNull MaterialAutoCompleteTextView tacticEd,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.deleteOptionContainer = deleteOptionContainer;
    this.deleteOptionEd = deleteOptionEd;
    this.subtitle = subtitle;
    this.tacticContainer = tacticContainer;
    this.tacticEd = tacticEd;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteTacticDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for the root's LayoutParams during inflation, and addView attaches the
   * root afterwards, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static DeleteTacticDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delete_tactic_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, cancel_button first and title last, so when several views are
   * missing the message names the earliest; if only subtitle and title are absent, the break
   * happens at subtitle and its resource name is reported.
   */
  @NonNull
  public static DeleteTacticDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.delete_option_container;
      TextInputLayout deleteOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteOptionContainer == null) {
        break missingId;
      }

      id = R.id.delete_option_ed;
      MaterialAutoCompleteTextView deleteOptionEd = ViewBindings.findChildViewById(rootView, id);
      if (deleteOptionEd == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tactic_container;
      TextInputLayout tacticContainer = ViewBindings.findChildViewById(rootView, id);
      if (tacticContainer == null) {
        break missingId;
      }

      id = R.id.tactic_ed;
      MaterialAutoCompleteTextView tacticEd = ViewBindings.findChildViewById(rootView, id);
      if (tacticEd == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every local is non-null by now; only the cast of the root can still fail.
      return new DeleteTacticDialogBinding((LinearLayout) rootView, cancelButton, deleteButton,
          deleteOptionContainer, deleteOptionEd, subtitle, tacticContainer, tacticEd, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
