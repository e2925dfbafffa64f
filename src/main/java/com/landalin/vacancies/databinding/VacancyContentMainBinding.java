/*
 * Gives typed access to the inflated vacancy_content_main layout, whose root view is itself the
 * FrameLayout exposed as contentMain. Both inflate overloads build the view tree and pass its root
 * to bind, which casts and wraps it; bind can also wrap a root inflated elsewhere.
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

public final class VacancyContentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind passes the one cast root for both fields.
   */
  @NonNull
  public final FrameLayout contentMain;

  private VacancyContentMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentMain) {
    this.rootView = rootView;
    this.contentMain = contentMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VacancyContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or addView throws NullPointerException.
   */
  @NonNull
  public static VacancyContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vacancy_content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VacancyContentMainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a FrameLayout.
    FrameLayout contentMain = (FrameLayout) rootView;

    return new VacancyContentMainBinding((FrameLayout) rootView, contentMain);
  }
}
