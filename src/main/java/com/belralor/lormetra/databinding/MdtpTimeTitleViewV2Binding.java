/*
 * Binding for mdtp_time_title_view_v2 that exposes the inflated root as both getRoot and
 * mdtpTimePickerHeader, with no type narrowing because both are plain View.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belralor.lormetra.R;

public final class MdtpTimeTitleViewV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View mdtpTimePickerHeader;

  private MdtpTimeTitleViewV2Binding(@NonNull View rootView,
      @NonNull View mdtpTimePickerHeader) {
    this.rootView = rootView;
    this.mdtpTimePickerHeader = mdtpTimePickerHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MdtpTimeTitleViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdtpTimeTitleViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root; attachToParent true with
    // a null parent fails in addView.
    View root = inflater.inflate(R.layout.mdtp_time_title_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdtpTimeTitleViewV2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no cast and no child lookup, so any non-null view is accepted and the same
    // reference fills both fields.
    return new MdtpTimeTitleViewV2Binding(rootView, rootView);
  }
}
