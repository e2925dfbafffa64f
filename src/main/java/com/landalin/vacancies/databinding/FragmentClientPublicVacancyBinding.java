/*
 * Binds the fragment_client_public_vacancy layout, which exposes only its FrameLayout root and no
 * child views. inflate builds the tree and passes it to bind, which just checks for null and
 * casts.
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

public final class FragmentClientPublicVacancyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentClientPublicVacancyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientPublicVacancyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientPublicVacancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the container while
    // still returning the root itself.
    View root = inflater.inflate(R.layout.fragment_client_public_vacancy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientPublicVacancyBinding bind(@NonNull View rootView) {
    // The null check runs despite the NonNull annotation, because the annotation does not stop a
    // null being passed at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to look up, the only failure left is a root that is not a FrameLayout,
    // which makes this cast throw.
    return new FragmentClientPublicVacancyBinding((FrameLayout) rootView);
  }
}
