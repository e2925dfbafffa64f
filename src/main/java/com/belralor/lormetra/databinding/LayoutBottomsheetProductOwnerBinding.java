/*
 * Wraps the inflated layout_bottomsheet_product_owner view and exposes its six buttons as final
 * fields. Both inflate overloads end in bind, which looks up every button under the root and
 * builds the binding only when all six are found, otherwise throwing. A binding keeps no other
 * state: callers attach listeners to the button fields and hand getRoot to whatever shows the
 * sheet.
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

public final class LayoutBottomsheetProductOwnerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a layout whose top element
   * is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCall;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnScheduleMeeting;

  @NonNull
  public final AppCompatButton btnSendEmail;

  @NonNull
  public final AppCompatButton btnSendMessage;

  @NonNull
  public final AppCompatButton btnWhatsApp;

  /**
   * Private, so instances come only from bind, which passes each button only after finding it
   * non-null.
   */
  private LayoutBottomsheetProductOwnerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCall, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnScheduleMeeting, @NonNull AppCompatButton btnSendEmail,
      @NonNull AppCompatButton btnSendMessage, @NonNull AppCompatButton btnWhatsApp) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnCancel = btnCancel;
    this.btnScheduleMeeting = btnScheduleMeeting;
    this.btnSendEmail = btnSendEmail;
    this.btnSendMessage = btnSendMessage;
    this.btnWhatsApp = btnWhatsApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomsheetProductOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not built for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetProductOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return the parent instead of the
    // new root; the parent is still passed so the root's layout params suit it.
    View root = inflater.inflate(R.layout.layout_bottomsheet_product_owner, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetProductOwnerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnCall;
      AppCompatButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnScheduleMeeting;
      AppCompatButton btnScheduleMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btnScheduleMeeting == null) {
        break missingId;
      }

      id = R.id.btnSendEmail;
      AppCompatButton btnSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmail == null) {
        break missingId;
      }

      id = R.id.btnSendMessage;
      AppCompatButton btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.btnWhatsApp;
      AppCompatButton btnWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsApp == null) {
        break missingId;
      }

      return new LayoutBottomsheetProductOwnerBinding((LinearLayout) rootView, btnCall, btnCancel,
          btnScheduleMeeting, btnSendEmail, btnSendMessage, btnWhatsApp);
    }
    // Example: btnCall found but btnCancel not means id is R.id.btnCancel, and the message ends
    // with that resource's name, such as package:id/btnCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
