/*
 * Gives typed access to the title, the tag-name field and its layout, and three buttons of the
 * dialog_fragment_add_edit_topic_tag layout, which is rooted in a LinearLayoutCompat. Callers use
 * either inflate overload or pass an existing root to bind. Both paths end in bind, which finds
 * each child by id and builds a binding only when all six are present. All fields are final, so a
 * binding keeps the views found at bind time.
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

public final class DialogFragmentAddEditTopicTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final TextInputEditText etTagName;

  @NonNull
  public final TextInputLayout iplTagName;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private DialogFragmentAddEditTopicTagBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatImageButton btnClose,
      @NonNull AppCompatButton btnPositive, @NonNull TextInputEditText etTagName,
      @NonNull TextInputLayout iplTagName, @NonNull AppCompatTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnPositive = btnPositive;
    this.etTagName = etTagName;
    this.iplTagName = iplTagName;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAddEditTopicTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAddEditTopicTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root and not parent.
    // That keeps the view handed to bind correct, while parent still shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_add_edit_topic_tag, parent, false);
    // When attachToParent is true, parent must not be null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAddEditTopicTagBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved, so the code after the block knows which view caused
    // the failure.
    int id;
    // Any missing view breaks out of this block and skips the return. Checks follow a fixed order,
    // so only the first absent view is named.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, R.id.btnPositive);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.etTagName;
      TextInputEditText etTagName = ViewBindings.findChildViewById(rootView, R.id.etTagName);
      if (etTagName == null) {
        break missingId;
      }

      id = R.id.iplTagName;
      TextInputLayout iplTagName = ViewBindings.findChildViewById(rootView, R.id.iplTagName);
      if (iplTagName == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all six views were found.
      id = R.id.tvDialogTitle;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, R.id.tvDialogTitle);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // LinearLayoutCompat.
      return new DialogFragmentAddEditTopicTagBinding((LinearLayoutCompat) rootView, btnCancel,
          btnClose, btnPositive, etTagName, iplTagName, tvDialogTitle);
    }
    // For example, if etTagName is missing, the id resolves to a name ending in id/etTagName, and
    // that name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
