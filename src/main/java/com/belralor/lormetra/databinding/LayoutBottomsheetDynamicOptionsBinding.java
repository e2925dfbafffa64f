/*
 * Binds a LinearLayout root to two views inside it, the AppCompatButton btnCancel and the
 * LinearLayout llDynamicButtonsCont. Both must exist before an instance is built. Every creation
 * path goes through bind, either called directly or reached from one of the inflate overloads.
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

public final class LayoutBottomsheetDynamicOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  /**
   * Only the container itself is bound; any children added to it later are not tracked by this
   * class.
   */
  @NonNull
  public final LinearLayout llDynamicButtonsCont;

  private LayoutBottomsheetDynamicOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull LinearLayout llDynamicButtonsCont) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.llDynamicButtonsCont = llDynamicButtonsCont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomsheetDynamicOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetDynamicOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates against parent without attaching, so parent supplies the layout params but
    // bind still gets the layout's own root.
    View root = inflater.inflate(R.layout.layout_bottomsheet_dynamic_options, parent, false);
    // Attaching needs a non-null parent; a null parent with true throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetDynamicOptionsBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below on the first missing required view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // This is checked after btnCancel, so if both views are missing the message names btnCancel.
      id = R.id.llDynamicButtonsCont;
      LinearLayout llDynamicButtonsCont = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicButtonsCont == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new LayoutBottomsheetDynamicOptionsBinding((LinearLayout) rootView, btnCancel,
          llDynamicButtonsCont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
