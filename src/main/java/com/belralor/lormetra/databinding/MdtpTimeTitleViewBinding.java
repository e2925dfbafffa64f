/*
 * Wraps the mdtp_time_title_view layout, whose root is a single TextView, in a binding where
 * mdtpTimePickerHeader and getRoot refer to that same view. Inflation hands off to bind, which
 * only checks for null and casts.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belralor.lormetra.R;

public final class MdtpTimeTitleViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mdtpTimePickerHeader;

  private MdtpTimeTitleViewBinding(@NonNull TextView rootView,
      @NonNull TextView mdtpTimePickerHeader) {
    this.rootView = rootView;
    this.mdtpTimePickerHeader = mdtpTimePickerHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MdtpTimeTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdtpTimeTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mdtp_time_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdtpTimeTitleViewBinding bind(@NonNull View rootView) {
    // This check is explicit because there is no child lookup that would fail first; without it,
    // casting null would carry null into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The header is the root itself, and a root of any type other than TextView throws
    // ClassCastException here.
    TextView mdtpTimePickerHeader = (TextView) rootView;

    return new MdtpTimeTitleViewBinding((TextView) rootView, mdtpTimePickerHeader);
  }
}
