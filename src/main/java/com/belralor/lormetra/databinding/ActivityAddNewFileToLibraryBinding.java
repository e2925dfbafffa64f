/*
 * Binds the add-file-to-library layout to typed view references for its title and description
 * inputs, its upload and add buttons, and an attached-file container. inflate creates the tree
 * unattached, optionally adds it to a parent, then delegates to bind. bind resolves each child ID
 * in turn and builds the binding only if none is missing; otherwise it throws with the name of the
 * first ID not found. getRoot and llParent both return the same root LinearLayout.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddNewFileToLibraryBinding implements ViewBinding {
  /**
   * The inflated root; the same instance is stored again in llParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final AppCompatButton btnUploadFile;

  @NonNull
  public final TextInputEditText etDesc;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final LinearLayout llAttachedFileCont;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextInputLayout tilDesc;

  @NonNull
  public final TextInputLayout tilTitle;

  private ActivityAddNewFileToLibraryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAdd, @NonNull AppCompatButton btnUploadFile,
      @NonNull TextInputEditText etDesc, @NonNull TextInputEditText etTitle,
      @NonNull LinearLayout llAttachedFileCont, @NonNull LinearLayout llParent,
      @NonNull TextInputLayout tilDesc, @NonNull TextInputLayout tilTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnUploadFile = btnUploadFile;
    this.etDesc = etDesc;
    this.etTitle = etTitle;
    this.llAttachedFileCont = llAttachedFileCont;
    this.llParent = llParent;
    this.tilDesc = tilDesc;
    this.tilTitle = tilTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewFileToLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewFileToLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout root itself; when
    // attachToParent is true, the root is then added manually, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_new_file_to_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewFileToLibraryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so the code after the block knows which one failed.
      // For example, if tilDesc is missing, the first five lookups succeed and the message names
      // tilDesc.
      id = R.id.btnAdd;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnUploadFile;
      AppCompatButton btnUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadFile == null) {
        break missingId;
      }

      id = R.id.etDesc;
      TextInputEditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.etTitle;
      TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.llAttachedFileCont;
      // Unlike llParent, this container is a child of the root and must be found by ID.
      LinearLayout llAttachedFileCont = ViewBindings.findChildViewById(rootView, id);
      if (llAttachedFileCont == null) {
        break missingId;
      }

      // llParent is the root cast directly, with no lookup; a root of another type fails here with
      // ClassCastException.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tilDesc;
      TextInputLayout tilDesc = ViewBindings.findChildViewById(rootView, id);
      if (tilDesc == null) {
        break missingId;
      }

      id = R.id.tilTitle;
      TextInputLayout tilTitle = ViewBindings.findChildViewById(rootView, id);
      if (tilTitle == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView for getRoot and once already cast as llParent.
      return new ActivityAddNewFileToLibraryBinding((LinearLayout) rootView, btnAdd, btnUploadFile,
          etDesc, etTitle, llAttachedFileCont, llParent, tilDesc, tilTitle);
    }
    // Reached only through a break; the full resource name of the failing ID is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
