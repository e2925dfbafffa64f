/*
 * Gives typed access to the leave-feedback layout's two buttons, description field, input layout
 * and rating view, so callers do not look up views themselves. Both inflate overloads build the
 * view tree and pass it to bind, which checks each required child by id. getRoot returns the outer
 * LinearLayout for the caller to install.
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
import com.belralor.lormetra.core.helper.view.RatingBarSvg;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityProductLeaveFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSubmitFeedback;

  @NonNull
  public final TextInputEditText etDesc;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RatingBarSvg rbLeaveFeedback;

  @NonNull
  public final TextInputLayout tilDesc;

  /**
   * Private, so a binding exists only after bind has found every child view.
   */
  private ActivityProductLeaveFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSubmitFeedback,
      @NonNull TextInputEditText etDesc, @NonNull LinearLayout llParent,
      @NonNull RatingBarSvg rbLeaveFeedback, @NonNull TextInputLayout tilDesc) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmitFeedback = btnSubmitFeedback;
    this.etDesc = etDesc;
    this.llParent = llParent;
    this.rbLeaveFeedback = rbLeaveFeedback;
    this.tilDesc = tilDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductLeaveFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not applied, so the
    // caller must set layout params when it attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductLeaveFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then calls addView itself, so the returned root
    // is the inflated layout rather than the parent. The parent still supplies layout params. A
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_product_leave_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductLeaveFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so on a break it still names the view that was not found. For
    // example, if btnCancel exists but btnSubmitFeedback does not, the message uses
    // R.id.btnSubmitFeedback.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmitFeedback;
      AppCompatButton btnSubmitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitFeedback == null) {
        break missingId;
      }

      id = R.id.etDesc;
      TextInputEditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      // No lookup is done here; llParent is the root itself. If the root is not a LinearLayout,
      // this cast throws ClassCastException before rbLeaveFeedback or tilDesc are checked.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.rbLeaveFeedback;
      RatingBarSvg rbLeaveFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rbLeaveFeedback == null) {
        break missingId;
      }

      id = R.id.tilDesc;
      TextInputLayout tilDesc = ViewBindings.findChildViewById(rootView, id);
      if (tilDesc == null) {
        break missingId;
      }

      return new ActivityProductLeaveFeedbackBinding((LinearLayout) rootView, btnCancel,
          btnSubmitFeedback, etDesc, llParent, rbLeaveFeedback, tilDesc);
    }
    // Converts the numeric id into its full resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
