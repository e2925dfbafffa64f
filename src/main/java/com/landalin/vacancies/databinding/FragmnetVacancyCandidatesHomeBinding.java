/*
 * Exposes the views of the fragmnet_vacancy_candidates_home layout as typed fields, so callers
 * reach the pager, the tab strip and its container without repeated lookups. The inflate methods
 * build the view tree and pass it to bind. Callers that already hold an inflated tree can call
 * bind directly. bind resolves the three children in a fixed order and constructs the object only
 * when all of them are found, so every child field of a returned instance is non-null.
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

import com.google.android.material.tabs.TabLayout;
import com.landalin.vacancies.R;

import ui.CustomViews.NoSwipePager;

public final class FragmnetVacancyCandidatesHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoSwipePager pagerHomeCanidates;

  @NonNull
  public final TabLayout tabHome;

  @NonNull
  public final LinearLayout tabHomeLayout;

  private FragmnetVacancyCandidatesHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull NoSwipePager pagerHomeCanidates, @NonNull TabLayout tabHome,
      @NonNull LinearLayout tabHomeLayout) {
    this.rootView = rootView;
    this.pagerHomeCanidates = pagerHomeCanidates;
    this.tabHome = tabHome;
    this.tabHomeLayout = tabHomeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetVacancyCandidatesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetVacancyCandidatesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attach set to false lets the inflater apply the
    // parent's layout parameters to the root, while attaching happens separately below. Passing
    // true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragmnet_vacancy_candidates_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetVacancyCandidatesHomeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this label past the constructor, and id still holds the last
    // ID tried. The message therefore names the first missing view in lookup order, for example
    // one ending in id/tab_home.
    missingId: {
      id = R.id.pager_home_canidates;
      NoSwipePager pagerHomeCanidates = ViewBindings.findChildViewById(rootView, id);
      if (pagerHomeCanidates == null) {
        break missingId;
      }

      id = R.id.tab_home;
      TabLayout tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_home_layout;
      LinearLayout tabHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeLayout == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a tree whose root is not a
      // RelativeLayout fails here with a ClassCastException.
      return new FragmnetVacancyCandidatesHomeBinding((RelativeLayout) rootView,
          pagerHomeCanidates, tabHome, tabHomeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
