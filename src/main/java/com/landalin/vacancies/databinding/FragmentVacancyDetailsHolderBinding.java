/*
 * Binds the fragment_vacancy_details_holder layout, a RelativeLayout root containing a ViewPager,
 * a separator View, a LinearLayout and a TabLayout, to typed fields. inflate inflates the layout
 * and passes its root to bind. bind looks up the four ids in order and builds the binding only if
 * all are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.landalin.vacancies.R;

public final class FragmentVacancyDetailsHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager pagerVacancies;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout tabHomeLayout;

  @NonNull
  public final TabLayout tabVacancies;

  private FragmentVacancyDetailsHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager pagerVacancies, @NonNull View separator,
      @NonNull LinearLayout tabHomeLayout, @NonNull TabLayout tabVacancies) {
    this.rootView = rootView;
    this.pagerVacancies = pagerVacancies;
    this.separator = separator;
    this.tabHomeLayout = tabHomeLayout;
    this.tabVacancies = tabVacancies;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacancyDetailsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent. The root is inflated with attachToRoot
   * false so the returned view is the layout root, which bind casts to RelativeLayout.
   */
  @NonNull
  public static FragmentVacancyDetailsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vacancy_details_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyDetailsHolderBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, so when several ids are absent, the first of them is reported;
    // for example, pager_vacancies is reported ahead of tab_vacancies.
    missingId: {
      id = R.id.pager_vacancies;
      ViewPager pagerVacancies = ViewBindings.findChildViewById(rootView, id);
      if (pagerVacancies == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tab_home_layout;
      LinearLayout tabHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeLayout == null) {
        break missingId;
      }

      id = R.id.tab_vacancies;
      TabLayout tabVacancies = ViewBindings.findChildViewById(rootView, id);
      if (tabVacancies == null) {
        break missingId;
      }

      // rootView is cast only here, so a root that is not a RelativeLayout throws
      // ClassCastException after all four lookups have succeeded.
      return new FragmentVacancyDetailsHolderBinding((RelativeLayout) rootView, pagerVacancies,
          separator, tabHomeLayout, tabVacancies);
    }
    // For a missing separator the message reads "Missing required view with ID:
    // com.landalin.vacancies:id/separator".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
