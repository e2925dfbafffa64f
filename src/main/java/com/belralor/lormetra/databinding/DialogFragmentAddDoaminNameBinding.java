/*
 * Binds the six child views of the dialog_fragment_add_doamin_name layout, whose root is a
 * LinearLayoutCompat, to final fields. inflate creates the layout and passes its root to bind.
 * bind looks up each child in turn and either builds the binding or throws, naming the first view
 * it could not find.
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

public final class DialogFragmentAddDoaminNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatButton btnadd;

  @NonNull
  public final TextInputEditText etadddomain;

  @NonNull
  public final TextInputLayout ipldomainname;

  @NonNull
  public final AppCompatTextView txtheading;

  /**
   * Private, so only bind calls it, and only after every lookup has returned a non-null view.
   */
  private DialogFragmentAddDoaminNameBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatImageButton btnClose,
      @NonNull AppCompatButton btnadd, @NonNull TextInputEditText etadddomain,
      @NonNull TextInputLayout ipldomainname, @NonNull AppCompatTextView txtheading) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnadd = btnadd;
    this.etadddomain = etadddomain;
    this.ipldomainname = ipldomainname;
    this.txtheading = txtheading;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAddDoaminNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAddDoaminNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root rather than parent.
    // Attaching is then done explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_add_doamin_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAddDoaminNameBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it naming the view that failed.
    int id;
    // Each failed lookup exits this block to the throw. The return inside is reached only when all
    // six views are found, and they are checked in the order written here.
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

      id = R.id.btnadd;
      // The declared type must match the widget in the layout; a mismatch throws
      // ClassCastException at this assignment.
      AppCompatButton btnadd = ViewBindings.findChildViewById(rootView, R.id.btnadd);
      if (btnadd == null) {
        break missingId;
      }

      id = R.id.etadddomain;
      TextInputEditText etadddomain = ViewBindings.findChildViewById(rootView, R.id.etadddomain);
      if (etadddomain == null) {
        break missingId;
      }

      id = R.id.ipldomainname;
      TextInputLayout ipldomainname = ViewBindings.findChildViewById(rootView, R.id.ipldomainname);
      if (ipldomainname == null) {
        break missingId;
      }

      id = R.id.txtheading;
      AppCompatTextView txtheading = ViewBindings.findChildViewById(rootView, R.id.txtheading);
      if (txtheading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new DialogFragmentAddDoaminNameBinding((LinearLayoutCompat) rootView, btnCancel,
          btnClose, btnadd, etadddomain, ipldomainname, txtheading);
    }
    // Converts the id to its resource name; for example, a missing etadddomain is reported with a
    // name ending in id/etadddomain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
