/*
 * Maps one inflated layout to a set of typed view fields: three buttons, two text views, three
 * text inputs and three input layouts. The inflate methods create the layout and pass its root to
 * bind. bind looks up all eleven ids before constructing anything. A missing id stops the lookup
 * at once and is reported by its resource name, so a binding that is returned always has every
 * field set.
 */
package com.lormetra.indicators.databinding;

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

import com.lormetra.indicators.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogFragmentLinkSystemActivitiesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayoutCompat to fill it.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentLinkSystemActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is this layout's root, then attaches it by hand
    // only if asked. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_link_system_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and leaves the block at the first null, so only one missing
   * view is reported even if several are absent. A view found under an id but of a different class
   * throws ClassCastException at its assignment.
   */
  @NonNull
  public static DialogFragmentLinkSystemActivitiesBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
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

      // Field names are camel-cased forms of the XML ids, so enterTextView is looked up as
      // enter_text_view; renaming an id in the layout means renaming the field here.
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

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when none of the eleven lookups broke out of the block; the root must be a
      // LinearLayoutCompat or the cast throws.
      return new DialogFragmentLinkSystemActivitiesBinding((LinearLayoutCompat) rootView, btnCancel,
          btnClose, btnDone, enterTextView, etEmail, etPassword, etUrl, iplPassword, iplUrl,
          iplUserName, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so id is the lookup that failed, turned into its resource name
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
