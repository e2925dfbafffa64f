/*
 * Wraps the agency-profile selection layout, whose root is a FrameLayout, and has no child fields.
 * Both inflate overloads load the layout and pass the root to bind, which only rejects null and
 * casts it to FrameLayout.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landalin.vacancies.R;

public final class FragmentSelectAgencyProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSelectAgencyProfileBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectAgencyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectAgencyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached; with attachToParent true it is added to the parent afterwards,
    // so the parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_select_agency_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectAgencyProfileBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    return new FragmentSelectAgencyProfileBinding((FrameLayout) rootView);
  }
}
