/*
 * Holds references to the six option buttons (add tag, cancel, edit, move down, move up, remove)
 * of a bottom sheet whose root is a LinearLayout. Both inflate overloads end in bind, which looks
 * up each button by id in the listed order. It returns a binding only if all six exist; otherwise
 * it throws, naming the first id not found.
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

public final class LayoutBottomsheetAddEditDeleteOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddTag;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final AppCompatButton btnMoveDown;

  @NonNull
  public final AppCompatButton btnMoveup;

  @NonNull
  public final AppCompatButton btnRemove;

  /**
   * Only bind calls this, after confirming that every button is non-null.
   */
  private LayoutBottomsheetAddEditDeleteOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddTag, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnEdit, @NonNull AppCompatButton btnMoveDown,
      @NonNull AppCompatButton btnMoveup, @NonNull AppCompatButton btnRemove) {
    this.rootView = rootView;
    this.btnAddTag = btnAddTag;
    this.btnCancel = btnCancel;
    this.btnEdit = btnEdit;
    this.btnMoveDown = btnMoveDown;
    this.btnMoveup = btnMoveup;
    this.btnRemove = btnRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomsheetAddEditDeleteOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the XML root's layout_ attributes are dropped and the returned root is
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetAddEditDeleteOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not parent, reaches bind; parent only supplies
    // layout params, and attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_bottomsheet_add_edit_delete_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetAddEditDeleteOptionsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves it holding the missing view's id.
    int id;
    missingId: {
      id = R.id.btnAddTag;
      AppCompatButton btnAddTag = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTag == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      AppCompatButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnMoveDown;
      AppCompatButton btnMoveDown = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveDown == null) {
        break missingId;
      }

      id = R.id.btnMoveup;
      AppCompatButton btnMoveup = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveup == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      AppCompatButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      // Reached only when none of the six lookups broke out; the cast requires the view given to
      // bind to be a LinearLayout.
      return new LayoutBottomsheetAddEditDeleteOptionsBinding((LinearLayout) rootView, btnAddTag,
          btnCancel, btnEdit, btnMoveDown, btnMoveup, btnRemove);
    }
    // Example: with btnMoveDown absent, the block breaks at that step, so id is R.id.btnMoveDown,
    // and btnMoveup and btnRemove are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
