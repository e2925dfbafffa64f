/*
 * Wraps the fragment_filter_add_candidate layout, whose root must be a FrameLayout, and exposes
 * only that root, since the layout's children get no fields. inflate builds the tree and passes
 * the root to bind.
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

public final class FragmentFilterAddCandidateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentFilterAddCandidateBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterAddCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterAddCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, and only when asked, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_filter_add_candidate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterAddCandidateBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root would otherwise only surface later; this check
    // makes it fail at once with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails this cast with ClassCastException.
    return new FragmentFilterAddCandidateBinding((FrameLayout) rootView);
  }
}
