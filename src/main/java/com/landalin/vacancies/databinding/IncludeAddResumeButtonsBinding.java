/*
 * Binds include_add_resume_buttons, a LinearLayout containing cancel and save AppCompatButtons.
 * bind resolves btCancel, then btSave, and returns a binding only when both exist. If either is
 * missing, it throws naming the first missing ID, so callers can wire click listeners without null
 * checks.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class IncludeAddResumeButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final AppCompatButton btSave;

  private IncludeAddResumeButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btCancel, @NonNull AppCompatButton btSave) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSave = btSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAddResumeButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAddResumeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent, but the root is attached only by the explicit
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.include_add_resume_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAddResumeButtonsBinding bind(@NonNull View rootView) {
    int id;
    // If btCancel is missing, btSave is never searched, so only the first missing button is
    // reported.
    missingId: {
      id = R.id.btCancel;
      AppCompatButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btSave;
      AppCompatButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast.
      return new IncludeAddResumeButtonsBinding((LinearLayout) rootView, btCancel, btSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
