/*
 * Binds the tag options bottom sheet: a LinearLayout root with four required AppCompatButtons.
 * Instances come only from bind, which is called either directly or through inflate. bind looks up
 * btnCancel, btnEdit, btnMoveGroup and btnRemove in that order and throws, naming the first one
 * missing. A returned binding therefore has all four buttons set.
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

public final class LayoutBottomsheetTagOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final AppCompatButton btnMoveGroup;

  @NonNull
  public final AppCompatButton btnRemove;

  /**
   * Private, so callers must go through bind and its checks.
   */
  private LayoutBottomsheetTagOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnEdit,
      @NonNull AppCompatButton btnMoveGroup, @NonNull AppCompatButton btnRemove) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEdit = btnEdit;
    this.btnMoveGroup = btnMoveGroup;
    this.btnRemove = btnRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomsheetTagOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetTagOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching is left to addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottomsheet_tag_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetTagOptionsBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which ID is reported. If btnMoveGroup and btnRemove are both
    // absent, id stops at R.id.btnMoveGroup and the message names it.
    missingId: {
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

      id = R.id.btnMoveGroup;
      AppCompatButton btnMoveGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveGroup == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      AppCompatButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new LayoutBottomsheetTagOptionsBinding((LinearLayout) rootView, btnCancel, btnEdit,
          btnMoveGroup, btnRemove);
    }
    // id is the ID whose lookup returned null, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
