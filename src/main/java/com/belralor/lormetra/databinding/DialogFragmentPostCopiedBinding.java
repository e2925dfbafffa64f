/*
 * Inflates the dialog_fragment_post_copied layout and binds six of its children, from buttons and
 * a CheckBox to a plain View, under a LinearLayoutCompat root. Both inflate overloads finish in
 * bind, and bind is the sole caller of the private constructor, so each instance has every field
 * set. Lookups run in field order, and the first child not found ends the call with a
 * NullPointerException naming its resource.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class DialogFragmentPostCopiedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final CheckBox cbDontShowMessageAgain;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed only as View, so callers get no widget-specific methods, yet it must still be present or
   * bind fails.
   */
  @NonNull
  public final View separatorLineInsta;

  /**
   * Reached only from bind, after all six children have been found.
   */
  private DialogFragmentPostCopiedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull AppCompatButton btnNegative,
      @NonNull AppCompatButton btnPositive, @NonNull CheckBox cbDontShowMessageAgain,
      @NonNull ImageView imageView, @NonNull View separatorLineInsta) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.cbDontShowMessageAgain = cbDontShowMessageAgain;
    this.imageView = imageView;
    this.separatorLineInsta = separatorLineInsta;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and attachToParent false.
   */
  @NonNull
  public static DialogFragmentPostCopiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPostCopiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_post_copied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPostCopiedBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // If btnClose, btnNegative and btnPositive are found but cbDontShowMessageAgain is not, the
    // break leaves id at R.id.cbDontShowMessageAgain and no binding is built.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      AppCompatButton btnNegative = ViewBindings.findChildViewById(rootView, R.id.btnNegative);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, R.id.btnPositive);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.cbDontShowMessageAgain;
      CheckBox cbDontShowMessageAgain = ViewBindings.findChildViewById(rootView, R.id.cbDontShowMessageAgain);
      if (cbDontShowMessageAgain == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.separatorLineInsta;
      View separatorLineInsta = ViewBindings.findChildViewById(rootView, R.id.separatorLineInsta);
      if (separatorLineInsta == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat makes this cast throw ClassCastException.
      return new DialogFragmentPostCopiedBinding((LinearLayoutCompat) rootView, btnClose,
          btnNegative, btnPositive, cbDontShowMessageAgain, imageView, separatorLineInsta);
    }
    // Reached only through a break, so id always names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
