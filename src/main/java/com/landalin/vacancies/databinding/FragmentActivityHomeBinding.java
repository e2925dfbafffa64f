/*
 * Binds the fragment_activity_home layout, whose root is a NestedScrollView, to typed fields for
 * its cards, layouts, pager, tabs, search bar and spinner. inflate creates the layout and passes
 * its root to bind; bind can also be handed a root that already exists. The scrollview field is
 * the root itself rather than a child, so it and getRoot() return the same object. bind fills ten
 * fields from nine id lookups plus one cast and throws on the first lookup that finds nothing.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.landalin.vacancies.R;

import ui.CustomViews.CustomSearchBar;

public final class FragmentActivityHomeBinding implements ViewBinding {
  /**
   * Same object as scrollview; both come from the view passed to bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardViewInterview;

  @NonNull
  public final LinearLayout llSpinner;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final ViewPager mPager;

  @NonNull
  public final TabItem refBook;

  @NonNull
  public final TabItem refChpter;

  /**
   * Not found by id but cast from the root, so a root that is not a NestedScrollView throws
   * ClassCastException at that cast, after ref_chpter is found and before searchBar is searched.
   */
  @NonNull
  public final NestedScrollView scrollview;

  /**
   * Type of the ui.CustomViews class; a view under this id of another class makes the typed
   * assignment in bind throw ClassCastException rather than NullPointerException.
   */
  @NonNull
  public final CustomSearchBar searchBar;

  @NonNull
  public final Spinner spinnerInterviewViewBy;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentActivityHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardViewInterview, @NonNull LinearLayout llSpinner,
      @NonNull LinearLayout llTab, @NonNull ViewPager mPager, @NonNull TabItem refBook,
      @NonNull TabItem refChpter, @NonNull NestedScrollView scrollview,
      @NonNull CustomSearchBar searchBar, @NonNull Spinner spinnerInterviewViewBy,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.cardViewInterview = cardViewInterview;
    this.llSpinner = llSpinner;
    this.llTab = llTab;
    this.mPager = mPager;
    this.refBook = refBook;
    this.refChpter = refChpter;
    this.scrollview = scrollview;
    this.searchBar = searchBar;
    this.spinnerInterviewViewBy = spinnerInterviewViewBy;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equals inflate(inflater, null, false); the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the NestedScrollView root is returned; a non-null parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_activity_home, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches the subtree below rootView; if cardViewInterview and tab_layout are
      // both absent, id holds R.id.cardViewInterview when the block breaks.
      id = R.id.cardViewInterview;
      CardView cardViewInterview = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInterview == null) {
        break missingId;
      }

      id = R.id.ll_spinner;
      LinearLayout llSpinner = ViewBindings.findChildViewById(rootView, id);
      if (llSpinner == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.mPager;
      ViewPager mPager = ViewBindings.findChildViewById(rootView, id);
      if (mPager == null) {
        break missingId;
      }

      id = R.id.ref_book;
      TabItem refBook = ViewBindings.findChildViewById(rootView, id);
      if (refBook == null) {
        break missingId;
      }

      id = R.id.ref_chpter;
      TabItem refChpter = ViewBindings.findChildViewById(rootView, id);
      if (refChpter == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast instead of looked up;
      // id is left unchanged because this step cannot find a view missing.
      NestedScrollView scrollview = (NestedScrollView) rootView;

      id = R.id.searchBar;
      CustomSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.spinnerInterviewViewBy;
      Spinner spinnerInterviewViewBy = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInterviewViewBy == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // rootView is cast again here, and the same object is passed both as the root and as
      // scrollview.
      return new FragmentActivityHomeBinding((NestedScrollView) rootView, cardViewInterview,
          llSpinner, llTab, mPager, refBook, refChpter, scrollview, searchBar,
          spinnerInterviewViewBy, tabLayout);
    }
    // The message carries the full resource name, for example
    // "com.landalin.vacancies:id/tab_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
