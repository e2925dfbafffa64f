/*
 * Inflates the dialog_fragment_show_bar_code layout and binds three children, an image button, an
 * ImageView and a text view, under a LinearLayoutCompat root. Callers go through either inflate
 * overload or call bind on a view they already have; in every case bind alone builds the instance.
 * A missing child ends bind with a NullPointerException naming its resource, so a returned binding
 * has no null field.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class DialogFragmentShowBarCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final AppCompatTextView tvContent;

  private DialogFragmentShowBarCodeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull ImageView ivQRCode,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivQRCode = ivQRCode;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, leaving the root free of container layout
   * parameters.
   */
  @NonNull
  public static DialogFragmentShowBarCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentShowBarCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the inflater sees parent here, for layout parameters; attaching is done afterwards
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_show_bar_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentShowBarCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // With btnClose and ivQRCode found but tvContent missing, id ends as R.id.tvContent and the
    // block is left before any binding is built.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      ImageView ivQRCode = ViewBindings.findChildViewById(rootView, R.id.ivQRCode);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root and throws ClassCastException for any other
      // type.
      return new DialogFragmentShowBarCodeBinding((LinearLayoutCompat) rootView, btnClose, ivQRCode,
          tvContent);
    }
    // getResourceName gives a name such as package:id/tvContent, which becomes the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
