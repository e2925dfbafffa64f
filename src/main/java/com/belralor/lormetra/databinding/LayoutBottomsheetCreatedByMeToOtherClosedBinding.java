/*
 * Holds typed references to a LinearLayout root and four AppCompatButtons under it: btnApprove,
 * btnCancel, btnReOpen and btnReject. Either inflate overload inflates the layout and passes its
 * root to bind. bind resolves each button by id and throws before construction if any of them is
 * absent.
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

public final class LayoutBottomsheetCreatedByMeToOtherClosedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnApprove;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnReOpen;

  @NonNull
  public final AppCompatButton btnReject;

  /**
   * Only bind calls this, and only once all four lookups have succeeded, so no field is ever null.
   */
  private LayoutBottomsheetCreatedByMeToOtherClosedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnApprove, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnReOpen, @NonNull AppCompatButton btnReject) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnCancel = btnCancel;
    this.btnReOpen = btnReOpen;
    this.btnReject = btnReject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the same as passing a null parent and false: the inflated root stays detached.
   */
  @NonNull
  public static LayoutBottomsheetCreatedByMeToOtherClosedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetCreatedByMeToOtherClosedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself. The
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_bottomsheet_created_by_me_to_other_closed, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetCreatedByMeToOtherClosedBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below on the first missing required view.
    int id;
    // The lookup order decides which id is reported when more than one is missing. For example, if
    // btnCancel and btnReject are both absent, only btnCancel is named.
    missingId: {
      id = R.id.btnApprove;
      AppCompatButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnReOpen;
      AppCompatButton btnReOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnReOpen == null) {
        break missingId;
      }

      id = R.id.btnReject;
      AppCompatButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      return new LayoutBottomsheetCreatedByMeToOtherClosedBinding((LinearLayout) rootView,
          btnApprove, btnCancel, btnReOpen, btnReject);
    }
    // getResourceName yields the full resource name of the id that failed, which makes the message
    // readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
