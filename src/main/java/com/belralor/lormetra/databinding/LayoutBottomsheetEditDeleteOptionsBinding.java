/*
 * Gives typed access to a LinearLayout root and seven AppCompatButtons inside it, from btnCancel
 * through btnRemove. Inflation and binding are separate steps. inflate builds the view tree; bind
 * finds each button by id and throws a NullPointerException naming the first absent one. The
 * private constructor only stores the results, and every field is final, so an instance never
 * changes after it is made.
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

public final class LayoutBottomsheetEditDeleteOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnCopy;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final AppCompatButton btnManageSlides;

  @NonNull
  public final AppCompatButton btnMoveDown;

  @NonNull
  public final AppCompatButton btnMoveup;

  @NonNull
  public final AppCompatButton btnRemove;

  /**
   * The arguments are stored without checks because bind is the only caller and has already
   * rejected nulls.
   */
  private LayoutBottomsheetEditDeleteOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnCopy,
      @NonNull AppCompatButton btnEdit, @NonNull AppCompatButton btnManageSlides,
      @NonNull AppCompatButton btnMoveDown, @NonNull AppCompatButton btnMoveup,
      @NonNull AppCompatButton btnRemove) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCopy = btnCopy;
    this.btnEdit = btnEdit;
    this.btnManageSlides = btnManageSlides;
    this.btnMoveDown = btnMoveDown;
    this.btnMoveup = btnMoveup;
    this.btnRemove = btnRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is a shortcut for inflate(inflater, null, false): the root comes back detached and
   * without a parent.
   */
  @NonNull
  public static LayoutBottomsheetEditDeleteOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetEditDeleteOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, so root is the layout's LinearLayout and
    // not parent. parent may still be null here.
    View root = inflater.inflate(R.layout.layout_bottomsheet_edit_delete_options, parent, false);
    // When the flag is true, parent must be non-null; addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetEditDeleteOptionsBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below on the first missing required view.
    int id;
    // The seven lookups run in field order. id tracks the current lookup so the exception below
    // can name it.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      AppCompatButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      AppCompatButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnManageSlides;
      AppCompatButton btnManageSlides = ViewBindings.findChildViewById(rootView, id);
      if (btnManageSlides == null) {
        break missingId;
      }

      id = R.id.btnMoveDown;
      AppCompatButton btnMoveDown = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveDown == null) {
        break missingId;
      }

      // Example: if btnCancel through btnMoveDown are found and this one is missing, the block
      // breaks with id set here, and the message names btnMoveup.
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

      // This is reached only when all seven buttons were found. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new LayoutBottomsheetEditDeleteOptionsBinding((LinearLayout) rootView, btnCancel,
          btnCopy, btnEdit, btnManageSlides, btnMoveDown, btnMoveup, btnRemove);
    }
    // This turns the int id into its resource name, so the message shows a readable name and not a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
