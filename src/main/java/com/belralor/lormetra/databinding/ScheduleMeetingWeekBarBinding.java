/*
 * Binds the schedule meeting week bar layout, which has no ID-bound children, so the binding holds
 * only a root. inflate adds the layout's views into the supplied parent and then binds that
 * parent. As a result, getRoot returns the caller's ViewGroup rather than a new view.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belralor.lormetra.R;

public final class ScheduleMeetingWeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ScheduleMeetingWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleMeetingWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflated content goes straight into it; a null parent fails
    // fast with the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent.
    inflater.inflate(R.layout.schedule_meeting_week_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ScheduleMeetingWeekBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ScheduleMeetingWeekBarBinding(rootView);
  }
}
