/*
 * Gives typed access to the views of the activity_select_member_role layout, including a nested
 * binding for the toolbar that the layout includes. inflate inflates the layout without attaching
 * it, adds it to the parent if asked, and then hands it to bind. bind finds each required child in
 * order and throws a NullPointerException naming the first id it cannot find. The toolbar include
 * is found as a plain View and then wrapped by ToolbarGradientBinding.bind, so the checks on the
 * toolbar's own children happen inside that call.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivitySelectMemberRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSelect;

  @NonNull
  public final CardView cvContentCreation;

  @NonNull
  public final CardView cvFullControl;

  @NonNull
  public final ImageView ivContentCreationCheck;

  @NonNull
  public final ImageView ivFullControlCheck;

  /**
   * This field is the binding of the included toolbar layout, not a view; the toolbar's root is
   * reached through its getRoot.
   */
  @NonNull
  public final ToolbarGradientBinding layoutToolbar;

  private ActivitySelectMemberRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSelect, @NonNull CardView cvContentCreation,
      @NonNull CardView cvFullControl, @NonNull ImageView ivContentCreationCheck,
      @NonNull ImageView ivFullControlCheck, @NonNull ToolbarGradientBinding layoutToolbar) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.cvContentCreation = cvContentCreation;
    this.cvFullControl = cvFullControl;
    this.ivContentCreationCheck = ivContentCreationCheck;
    this.ivFullControlCheck = ivFullControlCheck;
    this.layoutToolbar = layoutToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMemberRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMemberRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater take layout parameters from it; the
    // attach step below is separate.
    View root = inflater.inflate(R.layout.activity_select_member_role, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMemberRoleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks stop at the first absent view. For example, if btnSelect and cvContentCreation are
    // found but cvFullControl is not, the message names cvFullControl.
    missingId: {
      id = R.id.btnSelect;
      AppCompatButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.cvContentCreation;
      CardView cvContentCreation = ViewBindings.findChildViewById(rootView, id);
      if (cvContentCreation == null) {
        break missingId;
      }

      id = R.id.cvFullControl;
      CardView cvFullControl = ViewBindings.findChildViewById(rootView, id);
      if (cvFullControl == null) {
        break missingId;
      }

      id = R.id.ivContentCreationCheck;
      ImageView ivContentCreationCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivContentCreationCheck == null) {
        break missingId;
      }

      id = R.id.ivFullControlCheck;
      ImageView ivFullControlCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivFullControlCheck == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // The include is looked up as a generic View because only its root is needed here before it
      // is wrapped.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Any failure inside ToolbarGradientBinding.bind leaves this method directly and does not go
      // through the missingId message below.
      ToolbarGradientBinding binding_layoutToolbar = ToolbarGradientBinding.bind(layoutToolbar);

      return new ActivitySelectMemberRoleBinding((ConstraintLayout) rootView, btnSelect,
          cvContentCreation, cvFullControl, ivContentCreationCheck, ivFullControlCheck,
          binding_layoutToolbar);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
