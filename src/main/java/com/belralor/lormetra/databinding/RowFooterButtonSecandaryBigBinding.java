/*
 * Wraps the row_footer_button_secandary_big layout, whose whole tree is a single AppCompatButton.
 * bind checks the root for null, casts it, and exposes the one button both as the root and as
 * btnFooter, so no child lookup can fail.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.belralor.lormetra.R;

public final class RowFooterButtonSecandaryBigBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  /**
   * The same object as rootView; a listener set on either one is set on the same button.
   */
  @NonNull
  public final AppCompatButton btnFooter;

  private RowFooterButtonSecandaryBigBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton btnFooter) {
    this.rootView = rootView;
    this.btnFooter = btnFooter;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFooterButtonSecandaryBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFooterButtonSecandaryBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the button itself is returned; parent only supplies its
    // LayoutParams.
    View root = inflater.inflate(R.layout.row_footer_button_secandary_big, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFooterButtonSecandaryBigBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AppCompatButton.
    AppCompatButton btnFooter = (AppCompatButton) rootView;

    return new RowFooterButtonSecandaryBigBinding((AppCompatButton) rootView, btnFooter);
  }
}
