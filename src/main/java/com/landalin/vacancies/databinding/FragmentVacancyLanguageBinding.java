/*
 * Binds fragment_vacancy_language, a RelativeLayout root with two MaterialSpinner pickers, a
 * language list with its progress bar, add and cancel text views, a next button, two linear
 * layouts and an included button block. inflate hands the root to bind, which resolves ten ids in
 * declaration order, wraps the included view in its own IncludeAddResumeButtonsBinding, and then
 * calls the private constructor. The first id that cannot be found stops the lookups and is
 * reported by name in a NullPointerException, so a returned binding has every field set.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.MaterialSpinner;

public final class FragmentVacancyLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addControlLayout;

  @NonNull
  public final Button btNext;

  /**
   * Holds the binding object made from the view found under R.id.include, not that view itself.
   */
  @NonNull
  public final IncludeAddResumeButtonsBinding include;

  @NonNull
  public final MaterialSpinner languageLevelSpinner;

  @NonNull
  public final MaterialSpinner languageName;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ProgressBar pbLoadingLanguages;

  @NonNull
  public final RecyclerView rcVacancyLanguages;

  @NonNull
  public final TextView tvAddLanguage;

  @NonNull
  public final TextView tvCancel;

  private FragmentVacancyLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addControlLayout, @NonNull Button btNext,
      @NonNull IncludeAddResumeButtonsBinding include,
      @NonNull MaterialSpinner languageLevelSpinner, @NonNull MaterialSpinner languageName,
      @NonNull LinearLayout linearContainer, @NonNull ProgressBar pbLoadingLanguages,
      @NonNull RecyclerView rcVacancyLanguages, @NonNull TextView tvAddLanguage,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.addControlLayout = addControlLayout;
    this.btNext = btNext;
    this.include = include;
    this.languageLevelSpinner = languageLevelSpinner;
    this.languageName = languageName;
    this.linearContainer = linearContainer;
    this.pbLoadingLanguages = pbLoadingLanguages;
    this.rcVacancyLanguages = rcVacancyLanguages;
    this.tvAddLanguage = tvAddLanguage;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacancyLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancyLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that inflate returns it and not parent. When
    // attachToParent is true it is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vacancy_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyLanguageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters, and id is reassigned before each
      // one. So a layout missing both bt_next and tvCancel reports bt_next, the earlier of the
      // two.
      id = R.id.addControlLayout;
      LinearLayout addControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (addControlLayout == null) {
        break missingId;
      }

      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.include;
      // Found as a plain View and handed to the nested binding. The null check runs first, so an
      // absent include is reported under its own id.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is created right away, before the remaining seven ids are searched, and
      // it is what the include field stores.
      IncludeAddResumeButtonsBinding binding_include = IncludeAddResumeButtonsBinding.bind(include);

      id = R.id.language_level_spinner;
      MaterialSpinner languageLevelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageLevelSpinner == null) {
        break missingId;
      }

      id = R.id.language_name;
      MaterialSpinner languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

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

      id = R.id.tv_add_language;
      TextView tvAddLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLanguage == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; getRoot returns that same
      // object.
      return new FragmentVacancyLanguageBinding((RelativeLayout) rootView, addControlLayout, btNext,
          binding_include, languageLevelSpinner, languageName, linearContainer, pbLoadingLanguages,
          rcVacancyLanguages, tvAddLanguage, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
