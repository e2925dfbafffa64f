/*
 * Binds fragment_vacancy_location: a RelativeLayout root with a search card and keyword EditText,
 * a CustomRecycleView of locations with its progress bar, a suggestion CustomTextview, a next
 * button and an included button block. Both inflate overloads end in bind, which looks up seven
 * ids in field order, converts the included view into an IncludeAddResumeButtonsBinding, and
 * passes everything to the private constructor. A missing id halts the lookups and is thrown as a
 * NullPointerException, so no binding with a null field is ever returned.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomRecycleView;
import ui.CustomViews.CustomTextview;

public final class FragmentVacancyLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btNext;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final EditText etLocationKeyWord;

  /**
   * Stores the nested binding built from the view with id includeResumeAdd, not the view itself.
   */
  @NonNull
  public final IncludeAddResumeButtonsBinding includeResumeAdd;

  @NonNull
  public final ProgressBar pbLoadingLocations;

  @NonNull
  public final CustomRecycleView rcVacancyLocations;

  @NonNull
  public final CustomTextview tvSuggestion;

  private FragmentVacancyLocationBinding(@NonNull RelativeLayout rootView, @NonNull Button btNext,
      @NonNull CardView cardSearch, @NonNull EditText etLocationKeyWord,
      @NonNull IncludeAddResumeButtonsBinding includeResumeAdd,
      @NonNull ProgressBar pbLoadingLocations, @NonNull CustomRecycleView rcVacancyLocations,
      @NonNull CustomTextview tvSuggestion) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.cardSearch = cardSearch;
    this.etLocationKeyWord = etLocationKeyWord;
    this.includeResumeAdd = includeResumeAdd;
    this.pbLoadingLocations = pbLoadingLocations;
    this.rcVacancyLocations = rcVacancyLocations;
    this.tvSuggestion = tvSuggestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacancyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached and the caller must add it to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Because attach is false, inflate returns the root,
    // and addView attaches it afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vacancy_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.card_search;
      CardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      // The id is matched exactly as declared, with its mixed case. The lookup's target type means
      // the view must be an EditText or a subclass of it.
      id = R.id.et_location_keyWord;
      EditText etLocationKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (etLocationKeyWord == null) {
        break missingId;
      }

      id = R.id.includeResumeAdd;
      View includeResumeAdd = ViewBindings.findChildViewById(rootView, id);
      if (includeResumeAdd == null) {
        break missingId;
      }
      // Built immediately after the null check, before the progress bar, list and suggestion ids
      // are searched.
      IncludeAddResumeButtonsBinding binding_includeResumeAdd = IncludeAddResumeButtonsBinding.bind(includeResumeAdd);

      id = R.id.pb_loading_locations;
      ProgressBar pbLoadingLocations = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingLocations == null) {
        break missingId;
      }

      id = R.id.rc_vacancy_locations;
      // Typed as CustomRecycleView, so a different view class under this id fails the implicit
      // cast with ClassCastException rather than taking the missing-view path.
      CustomRecycleView rcVacancyLocations = ViewBindings.findChildViewById(rootView, id);
      if (rcVacancyLocations == null) {
        break missingId;
      }

      id = R.id.tv_suggestion;
      CustomTextview tvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      return new FragmentVacancyLocationBinding((RelativeLayout) rootView, btNext, cardSearch,
          etLocationKeyWord, binding_includeResumeAdd, pbLoadingLocations, rcVacancyLocations,
          tvSuggestion);
    }
    // For example, a missing suggestion view gives "Missing required view with ID:
    // com.landalin.vacancies:id/tv_suggestion".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
