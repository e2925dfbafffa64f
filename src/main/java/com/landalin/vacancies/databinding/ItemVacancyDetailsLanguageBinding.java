/*
 * Binds the item_vacancy_details_language layout, whose root is a LinearLayout, to two plain
 * TextViews, one for a language name and one for a level. Both inflate overloads and a direct bind
 * call end in bind, which builds an instance only once both ids resolve and otherwise throws a
 * NullPointerException naming the first one missing.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

/**
 * Unlike ItemVacancyLanguageBinding, both text fields here are plain TextView and there is no
 * delete icon.
 */
public final class ItemVacancyDetailsLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLanguageLevel;

  @NonNull
  public final TextView tvLanguageName;

  private ItemVacancyDetailsLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLanguageLevel, @NonNull TextView tvLanguageName) {
    this.rootView = rootView;
    this.tvLanguageLevel = tvLanguageLevel;
    this.tvLanguageName = tvLanguageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacancyDetailsLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancyDetailsLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the item root itself; when attachToParent is
    // true, the addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vacancy_details_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancyDetailsLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The level is looked up before the name, so this order decides which id the error reports
      // when both are absent.
      id = R.id.tv_language_level;
      TextView tvLanguageLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageLevel == null) {
        break missingId;
      }

      id = R.id.tv_language_name;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with ClassCastException instead.
      return new ItemVacancyDetailsLanguageBinding((LinearLayout) rootView, tvLanguageLevel,
          tvLanguageName);
    }
    // Runs only after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
