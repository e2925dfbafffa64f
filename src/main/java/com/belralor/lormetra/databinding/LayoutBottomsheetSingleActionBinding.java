/*
 * Wraps the single-action bottom sheet layout in an object that holds its LinearLayout root and
 * seven required AppCompatButtons. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an existing view straight to bind. bind looks
 * up each button among the root's descendants and either returns a fully populated binding or
 * throws. A returned instance therefore never has a null field. All fields are final and set once
 * in the private constructor, so bind is the only way to create an instance.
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

public final class LayoutBottomsheetSingleActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddVideoFromLocal;

  @NonNull
  public final AppCompatButton btnAddVideoFromUrl;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnCopy;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final AppCompatButton btnRemove;

  @NonNull
  public final AppCompatButton btnSingleAction;

  private LayoutBottomsheetSingleActionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddVideoFromLocal, @NonNull AppCompatButton btnAddVideoFromUrl,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnCopy,
      @NonNull AppCompatButton btnEdit, @NonNull AppCompatButton btnRemove,
      @NonNull AppCompatButton btnSingleAction) {
    this.rootView = rootView;
    this.btnAddVideoFromLocal = btnAddVideoFromLocal;
    this.btnAddVideoFromUrl = btnAddVideoFromUrl;
    this.btnCancel = btnCancel;
    this.btnCopy = btnCopy;
    this.btnEdit = btnEdit;
    this.btnRemove = btnRemove;
    this.btnSingleAction = btnSingleAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomsheetSingleActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetSingleActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while leaving the view detached, and addView below keeps those params. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_bottomsheet_single_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetSingleActionBinding bind(@NonNull View rootView) {
    // Holds the ID most recently tried, so after a break it names the view that was not found.
    int id;
    // The views are checked in declaration order, and the first absent one ends the block. For
    // example, if btnCopy is absent, the three earlier lookups succeed, id stays at R.id.btnCopy
    // and the later lookups never run.
    missingId: {
      id = R.id.btnAddVideoFromLocal;
      AppCompatButton btnAddVideoFromLocal = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVideoFromLocal == null) {
        break missingId;
      }

      id = R.id.btnAddVideoFromUrl;
      AppCompatButton btnAddVideoFromUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVideoFromUrl == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      AppCompatButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      AppCompatButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      AppCompatButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btnSingleAction;
      AppCompatButton btnSingleAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSingleAction == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new LayoutBottomsheetSingleActionBinding((LinearLayout) rootView,
          btnAddVideoFromLocal, btnAddVideoFromUrl, btnCancel, btnCopy, btnEdit, btnRemove,
          btnSingleAction);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/btnCopy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
