/*
 * Binds the success dialog layout for the work email flow. inflate creates the views and bind
 * checks for the one required button. bind then wraps the root, which must be a
 * LinearLayoutCompat, both as getRoot and as llEmailSuccessContent. If the button is absent, bind
 * throws a NullPointerException carrying that id's resource name.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutDialogWorkEmailSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnDone;

  /**
   * Refers to the root view, not to a separate child container.
   */
  @NonNull
  public final LinearLayoutCompat llEmailSuccessContent;

  private LayoutDialogWorkEmailSuccessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnDone, @NonNull LinearLayoutCompat llEmailSuccessContent) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.llEmailSuccessContent = llEmailSuccessContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogWorkEmailSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogWorkEmailSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; it is added to only when attachToParent is
    // true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_work_email_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogWorkEmailSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // If the inflated root is not a LinearLayoutCompat, this cast throws a ClassCastException
      // rather than the missing-id exception.
      LinearLayoutCompat llEmailSuccessContent = (LinearLayoutCompat) rootView;

      return new LayoutDialogWorkEmailSuccessBinding((LinearLayoutCompat) rootView, btnDone,
          llEmailSuccessContent);
    }
    // Only btnDone can be missing, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
