/*
 * Inflates the fragment_shared_k_p_document layout and holds typed references to its LinearLayout
 * root and seven child views, so callers reach them without their own findViewById calls. Both
 * inflate overloads funnel into bind, which looks up each required child by id in a fixed order.
 * It then either builds the binding through the private constructor or throws, naming the first id
 * it could not find. Fields are final and set once, so a binding stays tied to the view tree it
 * was built from.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSharedKPDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emailContainer;

  @NonNull
  public final TextInputEditText emailEd;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView filePreview;

  @NonNull
  public final TextView fileSize;

  private FragmentSharedKPDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emailContainer, @NonNull TextInputEditText emailEd,
      @NonNull TextInputLayout emailInputLayout, @NonNull ImageView fileIcon,
      @NonNull TextView fileName, @NonNull TextView filePreview, @NonNull TextView fileSize) {
    this.rootView = rootView;
    this.emailContainer = emailContainer;
    this.emailEd = emailEd;
    this.emailInputLayout = emailInputLayout;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
    this.filePreview = filePreview;
    this.fileSize = fileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharedKPDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentSharedKPDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterward still lets the inflater build layout
    // parameters from parent when one is given, while attachment stays under this method's
    // control.
    View root = inflater.inflate(R.layout.fragment_shared_k_p_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharedKPDocumentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id holds the first
    // missing view. For example, if email_ed is absent, checking stops right after email_container
    // succeeds, later ids are never looked up, and the error names email_ed.
    missingId: {
      id = R.id.email_container;
      // findChildViewById returns the view as the declared type, so a view with this id but
      // another class fails with ClassCastException instead of reaching the null check.
      LinearLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.email_ed;
      TextInputEditText emailEd = ViewBindings.findChildViewById(rootView, id);
      if (emailEd == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.file_icon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_preview;
      TextView filePreview = ViewBindings.findChildViewById(rootView, id);
      if (filePreview == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentSharedKPDocumentBinding((LinearLayout) rootView, emailContainer, emailEd,
          emailInputLayout, fileIcon, fileName, filePreview, fileSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
