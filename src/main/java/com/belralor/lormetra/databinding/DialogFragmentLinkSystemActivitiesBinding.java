/*
 * Binds the link-system-activities dialog layout to typed fields. These are a title text view and
 * an enter text view, URL, email and password inputs, three input layouts, and cancel, close and
 * done buttons. inflate builds the tree and calls bind, which finds all eleven children under the
 * root in a fixed order. It throws naming the first one not found, so a returned binding has every
 * field set. Two of the views use underscore-separated IDs in the layout, and their fields are the
 * camel-case forms of those IDs.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogFragmentLinkSystemActivitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final AppCompatTextView enterTextView;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUrl;

  @NonNull
  public final TextInputLayout iplPassword;

  @NonNull
  public final TextInputLayout iplUrl;

  @NonNull
  public final TextInputLayout iplUserName;

  @NonNull
  public final AppCompatTextView titleTextView;

  private DialogFragmentLinkSystemActivitiesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatImageButton btnClose,
      @NonNull AppCompatButton btnDone, @NonNull AppCompatTextView enterTextView,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etUrl, @NonNull TextInputLayout iplPassword,
      @NonNull TextInputLayout iplUrl, @NonNull TextInputLayout iplUserName,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.enterTextView = enterTextView;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etUrl = etUrl;
    this.iplPassword = iplPassword;
    this.iplUrl = iplUrl;
    this.iplUserName = iplUserName;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentLinkSystemActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is neither attached nor given layout parameters by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentLinkSystemActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, so inflate returns the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.dialog_fragment_link_system_activities, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentLinkSystemActivitiesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step stores the ID it is about to look up; the first null result breaks out with id
    // naming that view, and all later lookups are skipped.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The layout ID enter_text_view is stored in the field enterTextView; the same ID-to-field
      // pattern applies to title_text_view below.
      id = R.id.enter_text_view;
      AppCompatTextView enterTextView = ViewBindings.findChildViewById(rootView, id);
      if (enterTextView == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUrl;
      TextInputEditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.iplPassword;
      TextInputLayout iplPassword = ViewBindings.findChildViewById(rootView, id);
      if (iplPassword == null) {
        break missingId;
      }

      id = R.id.iplUrl;
      TextInputLayout iplUrl = ViewBindings.findChildViewById(rootView, id);
      if (iplUrl == null) {
        break missingId;
      }

      id = R.id.iplUserName;
      TextInputLayout iplUserName = ViewBindings.findChildViewById(rootView, id);
      if (iplUserName == null) {
        break missingId;
      }

      // This lookup is last, so it is reached only when the ten earlier views were all found.
      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // All eleven views are passed in the order the constructor declares them; that order differs
      // from the order of the lookups only in name, not in sequence.
      return new DialogFragmentLinkSystemActivitiesBinding((LinearLayoutCompat) rootView, btnCancel,
          btnClose, btnDone, enterTextView, etEmail, etPassword, etUrl, iplPassword, iplUrl,
          iplUserName, titleTextView);
    }
    // For example, if etUrl is missing, id still equals R.id.etUrl, and getResourceName supplies
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
