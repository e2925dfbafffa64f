/*
 * Binds the fragment_hand_shake_dialog layout, rooted in a ConstraintLayout, to a yes button, a no
 * control and a text view. inflate builds the tree and passes the root to bind. bind resolves the
 * three children by id in order and builds the binding only when all are present; otherwise it
 * throws, naming the first id not found.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class FragmentHandShakeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The no control is typed as an ImageView, not a Button, so it is found and stored under that
   * type and click handling goes through the generic View API.
   */
  @NonNull
  public final ImageView btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView textView6;

  private FragmentHandShakeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnNo, @NonNull Button btnYes, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandShakeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left to addView below, which requires a non-null parent whenever attachToParent
   * is true.
   */
  @NonNull
  public static FragmentHandShakeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hand_shake_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run no, then yes, then the text view; the first null breaks out with id set to that
   * view's id.
   */
  @NonNull
  public static FragmentHandShakeDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_no;
      // The declared ImageView type fixes the expected class; a view with this id of an unrelated
      // class fails at this assignment with ClassCastException.
      ImageView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step, reached only once all three children are
      // found.
      return new FragmentHandShakeDialogBinding((ConstraintLayout) rootView, btnNo, btnYes,
          textView6);
    }
    // Turns the numeric id into its resource name, so a missing yes button is reported with a name
    // ending in id/btn_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
