/*
 * Turns the layout_bottomsheet_product_owner_lormetra_app view into a typed holder of seven
 * buttons. inflate creates the view and passes it to bind, which searches the root for each button
 * ID in turn and either builds the holder or throws for the first ID with no match. Nothing else
 * is stored, and the fields never change after construction.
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

/**
 * Has the same buttons as the plain product-owner sheet plus btnChatNow, bound from
 * layout_bottomsheet_product_owner_lormetra_app. Instances are built only through bind.
 */
public final class LayoutBottomsheetProductOwnerLormetraAppBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the incoming view to this type once all seven buttons
   * exist.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCall;

  @NonNull
  public final AppCompatButton btnCancel;

  /**
   * Looked up third in bind, between btnCancel and btnScheduleMeeting.
   */
  @NonNull
  public final AppCompatButton btnChatNow;

  @NonNull
  public final AppCompatButton btnScheduleMeeting;

  @NonNull
  public final AppCompatButton btnSendEmail;

  @NonNull
  public final AppCompatButton btnSendMessage;

  @NonNull
  public final AppCompatButton btnWhatsApp;

  private LayoutBottomsheetProductOwnerLormetraAppBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCall, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnChatNow, @NonNull AppCompatButton btnScheduleMeeting,
      @NonNull AppCompatButton btnSendEmail, @NonNull AppCompatButton btnSendMessage,
      @NonNull AppCompatButton btnWhatsApp) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnCancel = btnCancel;
    this.btnChatNow = btnChatNow;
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
  public static LayoutBottomsheetProductOwnerLormetraAppBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no attachment, so the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetProductOwnerLormetraAppBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so root is this layout's own top view; had it been true,
    // inflate would return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.layout_bottomsheet_product_owner_lormetra_app, parent, false);
    // If true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetProductOwnerLormetraAppBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is reassigned before each lookup so that, when a break leaves the block, it holds the ID
    // that found nothing.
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

      // Example: a layout with every other button but no btnChatNow passes the first two lookups
      // and stops here, so the exception names btnChatNow.
      id = R.id.btnChatNow;
      AppCompatButton btnChatNow = ViewBindings.findChildViewById(rootView, id);
      if (btnChatNow == null) {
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

      return new LayoutBottomsheetProductOwnerLormetraAppBinding((LinearLayout) rootView, btnCall,
          btnCancel, btnChatNow, btnScheduleMeeting, btnSendEmail, btnSendMessage, btnWhatsApp);
    }
    // The name comes from rootView's resources in package:type/entry form, e.g.
    // package:id/btnChatNow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
