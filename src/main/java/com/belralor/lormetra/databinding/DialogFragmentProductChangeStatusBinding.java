/*
 * Inflates the dialog_fragment_product_change_status layout and binds its LinearLayoutCompat root
 * plus four children: an auto-complete text field, two buttons and an image button. Instances come
 * only from bind, reached directly or through either inflate overload, and bind builds one only
 * when all four children are found. Since the fields are public and final, hosts read the views
 * directly after inflation.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class DialogFragmentProductChangeStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actType;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnChange;

  @NonNull
  public final AppCompatImageButton btnClose;

  /**
   * Private, so the only way to get an instance is through bind's successful path.
   */
  private DialogFragmentProductChangeStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatAutoCompleteTextView actType, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnChange, @NonNull AppCompatImageButton btnClose) {
    this.rootView = rootView;
    this.actType = actType;
    this.btnCancel = btnCancel;
    this.btnChange = btnChange;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root has no layout parameters
   * from a container.
   */
  @NonNull
  public static DialogFragmentProductChangeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentProductChangeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below still lets parent supply layout parameters for
    // the root; with attachToParent true a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_product_change_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentProductChangeStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // id is assigned before each lookup so that after a break it names the failed view; with
    // actType present and btnCancel absent it is R.id.btnCancel.
    missingId: {
      id = R.id.actType;
      AppCompatAutoCompleteTextView actType = ViewBindings.findChildViewById(rootView, R.id.actType);
      if (actType == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnChange;
      AppCompatButton btnChange = ViewBindings.findChildViewById(rootView, R.id.btnChange);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
      if (btnClose == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat, otherwise it throws
      // ClassCastException.
      return new DialogFragmentProductChangeStatusBinding((LinearLayoutCompat) rootView, actType,
          btnCancel, btnChange, btnClose);
    }
    // Reached only through a break; the resource name is appended to the fixed prefix and thrown
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
