/*
 * Binds the vacancies home layout: a profile header, a profile button container, a tab strip with
 * its own container, a view pager and a progress bar under a RelativeLayout root. inflate builds
 * the tree from the layout and passes its root to bind. bind looks up the six views by id in order
 * and returns the binding only when all are present. Otherwise it throws a NullPointerException
 * that names the first absent id.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.landalin.vacancies.R;

public final class FragmentVacanciesHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addProfileHeader;

  /**
   * The field is typed LinearLayout despite the bt prefix, because that is the class bind casts
   * the found view to.
   */
  @NonNull
  public final LinearLayout btAddProfile;

  /**
   * The pager and tabHome are stored as separate references, and this class does not link them to
   * each other.
   */
  @NonNull
  public final ViewPager pagerHomeVacancies;

  @NonNull
  public final ProgressBar pbLoadCounts;

  @NonNull
  public final TabLayout tabHome;

  @NonNull
  public final LinearLayout tabHomeLayout;

  private FragmentVacanciesHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addProfileHeader, @NonNull LinearLayout btAddProfile,
      @NonNull ViewPager pagerHomeVacancies, @NonNull ProgressBar pbLoadCounts,
      @NonNull TabLayout tabHome, @NonNull LinearLayout tabHomeLayout) {
    this.rootView = rootView;
    this.addProfileHeader = addProfileHeader;
    this.btAddProfile = btAddProfile;
    this.pagerHomeVacancies = pagerHomeVacancies;
    this.pbLoadCounts = pbLoadCounts;
    this.tabHome = tabHome;
    this.tabHomeLayout = tabHomeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacanciesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacanciesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root rather than the parent. The parent is used
    // only for layout params, and addView below attaches when asked.
    View root = inflater.inflate(R.layout.fragment_vacancies_home, parent, false);
    // A null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacanciesHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check jumps past the return to the throw. id still names the view that failed,
    // for example R.id.pb_load_counts if the progress bar is absent.
    missingId: {
      id = R.id.addProfileHeader;
      LinearLayout addProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (addProfileHeader == null) {
        break missingId;
      }

      id = R.id.btAddProfile;
      LinearLayout btAddProfile = ViewBindings.findChildViewById(rootView, id);
      if (btAddProfile == null) {
        break missingId;
      }

      id = R.id.pager_home_vacancies;
      ViewPager pagerHomeVacancies = ViewBindings.findChildViewById(rootView, id);
      if (pagerHomeVacancies == null) {
        break missingId;
      }

      id = R.id.pb_load_counts;
      ProgressBar pbLoadCounts = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadCounts == null) {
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

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new FragmentVacanciesHomeBinding((RelativeLayout) rootView, addProfileHeader,
          btAddProfile, pagerHomeVacancies, pbLoadCounts, tabHome, tabHomeLayout);
    }
    // getResourceName gives the full resource name for the message. It throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
