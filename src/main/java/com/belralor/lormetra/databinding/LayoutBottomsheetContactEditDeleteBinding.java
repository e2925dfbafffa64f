/*
 * Binds a three-button bottom sheet (cancel, delete, edit) whose root is a LinearLayout. Both
 * inflate overloads inflate the layout and pass its root to bind. bind resolves the buttons by id
 * in that order and throws, naming the first missing id, so a returned binding always has all
 * three.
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

public final class LayoutBottomsheetContactEditDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnEdit;

  /**
   * Private; bind calls it only once all three buttons were found.
   */
  private LayoutBottomsheetContactEditDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnDelete,
      @NonNull AppCompatButton btnEdit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomsheetContactEditDeleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the XML root's layout_ attributes are dropped and the caller attaches
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetContactEditDeleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; the addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottomsheet_contact_edit_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetContactEditDeleteBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that a break leaves the missing view's id here.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      AppCompatButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutBottomsheetContactEditDeleteBinding((LinearLayout) rootView, btnCancel,
          btnDelete, btnEdit);
    }
    // Example: if btnCancel resolves but btnDelete does not, id is R.id.btnDelete, btnEdit is
    // never searched, and the message carries btnDelete's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
