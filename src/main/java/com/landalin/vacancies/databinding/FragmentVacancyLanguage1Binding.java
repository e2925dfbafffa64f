/*
 * Binds fragment_vacancy_language_1, a RelativeLayout root with a progress bar, a RecyclerView and
 * a CustomTextview title. inflate produces the root and passes it to bind, which resolves the
 * three children by id in that order and builds the instance only when all are present. Otherwise
 * it throws a NullPointerException carrying the resource name of the first absent id. The private
 * constructor leaves bind as the sole way to get an instance.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class FragmentVacancyLanguage1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoadingLanguages;

  @NonNull
  public final RecyclerView rcVacancyLanguages;

  @NonNull
  public final CustomTextview tvTitle;

  private FragmentVacancyLanguage1Binding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbLoadingLanguages, @NonNull RecyclerView rcVacancyLanguages,
      @NonNull CustomTextview tvTitle) {
    this.rootView = rootView;
    this.pbLoadingLanguages = pbLoadingLanguages;
    this.rcVacancyLanguages = rcVacancyLanguages;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacancyLanguage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancyLanguage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root receive layout params from parent while
    // inflate still returns the root itself, which bind requires. addView then attaches it when
    // requested.
    View root = inflater.inflate(R.layout.fragment_vacancy_language_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyLanguage1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pb_loading_languages;
      ProgressBar pbLoadingLanguages = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingLanguages == null) {
        break missingId;
      }

      id = R.id.rc_vacancy_languages;
      RecyclerView rcVacancyLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rcVacancyLanguages == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The lookup is typed by the assignment target, so the view with id tv_title must be a
      // CustomTextview. A plain TextView there would fail the implicit cast with
      // ClassCastException rather than take the missing-view path.
      CustomTextview tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentVacancyLanguage1Binding((RelativeLayout) rootView, pbLoadingLanguages,
          rcVacancyLanguages, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
