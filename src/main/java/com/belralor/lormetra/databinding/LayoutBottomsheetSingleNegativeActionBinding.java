/*
 * Binds the negative-action bottom sheet layout: a LinearLayout root holding two required buttons,
 * btnCancel and btnNegativeAction. inflate builds the view tree and passes it to bind. bind finds
 * both buttons and either returns a populated binding or throws with the name of the first missing
 * ID.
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

public final class LayoutBottomsheetSingleNegativeActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnNegativeAction;

  /**
   * Reached only from bind, once both buttons have been found.
   */
  private LayoutBottomsheetSingleNegativeActionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnNegativeAction) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNegativeAction = btnNegativeAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomsheetSingleNegativeActionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetSingleNegativeActionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottomsheet_single_negative_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetSingleNegativeActionBinding bind(@NonNull View rootView) {
    int id;
    // btnCancel is checked before btnNegativeAction, so when both are absent the exception names
    // btnCancel.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNegativeAction;
      AppCompatButton btnNegativeAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNegativeAction == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutBottomsheetSingleNegativeActionBinding((LinearLayout) rootView, btnCancel,
          btnNegativeAction);
    }
    // id still holds the ID whose lookup failed, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
