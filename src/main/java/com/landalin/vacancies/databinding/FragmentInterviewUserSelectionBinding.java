/*
 * Wraps a layout whose root is a FrameLayout and gives callers that root through getRoot; no child
 * views are looked up, so the binding holds only the root. Both inflate overloads end in bind, the
 * one place a binding is built.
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

public final class FragmentInterviewUserSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentInterviewUserSelectionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterviewUserSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterviewUserSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false inflates with the parent's layout parameters but does not attach the view;
    // attaching happens in the separate addView step, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_interview_user_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterviewUserSelectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a FrameLayout; no child lookup
    // is made, so any FrameLayout binds.
    return new FragmentInterviewUserSelectionBinding((FrameLayout) rootView);
  }
}
