/*
 * Wraps the view inflated from layout_bottomsheet_product_owner_idenedi and exposes the same six
 * buttons as LayoutBottomsheetProductOwnerBinding, under the same names and ID constants. The flow
 * is inflate, then bind, which finds each button below the root in a fixed order and throws on the
 * first absent one; a successful binding only carries the root and the button references.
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

public final class LayoutBottomsheetProductOwnerIdenediBinding implements ViewBinding {
  /**
   * Also the getRoot value; must be a LinearLayout, because bind casts the root to it after all
   * lookups succeed.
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
   * Reachable only from bind, so callers never see a binding with a null button.
   */
  private LayoutBottomsheetProductOwnerIdenediBinding(@NonNull LinearLayout rootView,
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
  public static LayoutBottomsheetProductOwnerIdenediBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetProductOwnerIdenediBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the new root rather than parent; with a non-null
    // parent the root still gets layout params fitted to it.
    View root = inflater.inflate(R.layout.layout_bottomsheet_product_owner_idenedi, parent, false);
    if (attachToParent) {
      // Runs only when asked to attach, and requires parent to be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetProductOwnerIdenediBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Every lookup that returns null breaks out of this block with id naming the button it sought;
    // falling through to the return proves all six were found.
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

      return new LayoutBottomsheetProductOwnerIdenediBinding((LinearLayout) rootView, btnCall,
          btnCancel, btnScheduleMeeting, btnSendEmail, btnSendMessage, btnWhatsApp);
    }
    // getResourceName turns the int ID back into a readable name, e.g. package:id/btnWhatsApp when
    // only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
