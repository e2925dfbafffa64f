/*
 * Wraps the verification method bottom sheet layout and exposes its ConstraintLayout root, two
 * FrameLayouts named for SMS and WhatsApp, and a text view. inflate creates the view tree and
 * hands it to bind. bind resolves each child by id in a fixed order and returns a binding only
 * when all three are present; otherwise it throws with the missing view's resource name.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutVerificationMetodBohttomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutSms;

  @NonNull
  public final FrameLayout layoutWhatsapp;

  @NonNull
  public final AppCompatTextView txtmorebottommenu;

  private LayoutVerificationMetodBohttomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutSms, @NonNull FrameLayout layoutWhatsapp,
      @NonNull AppCompatTextView txtmorebottommenu) {
    this.rootView = rootView;
    this.layoutSms = layoutSms;
    this.layoutWhatsapp = layoutWhatsapp;
    this.txtmorebottommenu = txtmorebottommenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerificationMetodBohttomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerificationMetodBohttomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater means parent only sets layout parameters. The addView below
    // performs the attach and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_verification_metod_bohttom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerificationMetodBohttomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The search order is layoutSms, layoutWhatsapp, txtmorebottommenu, and id tracks the current
    // one, so an early break reports the first absent view.
    missingId: {
      id = R.id.layoutSms;
      FrameLayout layoutSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutSms == null) {
        break missingId;
      }

      id = R.id.layoutWhatsapp;
      FrameLayout layoutWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhatsapp == null) {
        break missingId;
      }

      id = R.id.txtmorebottommenu;
      AppCompatTextView txtmorebottommenu = ViewBindings.findChildViewById(rootView, id);
      if (txtmorebottommenu == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutVerificationMetodBohttomSheetBinding((ConstraintLayout) rootView, layoutSms,
          layoutWhatsapp, txtmorebottommenu);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
