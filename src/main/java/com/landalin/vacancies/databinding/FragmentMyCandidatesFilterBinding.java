/*
 * Binds the fragment_my_candidates_filter layout, which exposes only its FrameLayout root and no
 * child fields. inflate creates the view and bind wraps it.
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

@SuppressWarnings("all")
public final class FragmentMyCandidatesFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentMyCandidatesFilterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCandidatesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCandidatesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_candidates_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCandidatesFilterBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would touch rootView. A null would pass the cast below
    // and be stored, so this check is what rejects it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new FragmentMyCandidatesFilterBinding((FrameLayout) rootView);
  }
}
