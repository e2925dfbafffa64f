/*
 * Binds a one-button layout: a LinearLayout root that wraps a single AppCompatButton,
 * btnBottomSheet. inflate creates the view and bind resolves the button, throwing if it is absent.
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

public final class LayoutBtnBottomsheetDynamicOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBottomSheet;

  /**
   * Called only from bind, after the button has been found.
   */
  private LayoutBtnBottomsheetDynamicOptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBottomSheet) {
    this.rootView = rootView;
    this.btnBottomSheet = btnBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBtnBottomsheetDynamicOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no parent layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBtnBottomsheetDynamicOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView below attaches the view and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_btn_bottomsheet_dynamic_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBtnBottomsheetDynamicOptionBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the exception can only ever name btnBottomSheet.
    missingId: {
      id = R.id.btnBottomSheet;
      AppCompatButton btnBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomSheet == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new LayoutBtnBottomsheetDynamicOptionBinding((LinearLayout) rootView, btnBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
