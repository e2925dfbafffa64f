/*
 * Holds typed references to the views of the fragment_recruitment_home layout, which include a
 * ViewPager and a TabLayout. Inflate builds the view tree and passes its root to bind. Bind looks
 * up each required child by ID and then calls the private constructor. The root NestedScrollView
 * is exposed both through getRoot and through the scrollview field. A missing view makes bind
 * throw, so no binding exists with an unset field.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.landalin.vacancies.R;

public final class FragmentRecruitmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout contentMain;

  @NonNull
  public final ImageView ivAddProfile;

  @NonNull
  public final ImageView ivPending;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTabLayout;

  @NonNull
  public final ViewPager mPager;

  @NonNull
  public final TabLayout mTabHost;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvAgencyProfile;

  /**
   * Only bind calls this, after every view has been found, so the constructor only stores the
   * arguments in order.
   */
  private FragmentRecruitmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout contentMain, @NonNull ImageView ivAddProfile,
      @NonNull ImageView ivPending, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout llTab, @NonNull LinearLayout llTabLayout, @NonNull ViewPager mPager,
      @NonNull TabLayout mTabHost, @NonNull NestedScrollView scrollview,
      @NonNull TextView tvAgencyProfile) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.ivAddProfile = ivAddProfile;
    this.ivPending = ivPending;
    this.linearLayout2 = linearLayout2;
    this.llTab = llTab;
    this.llTabLayout = llTabLayout;
    this.mPager = mPager;
    this.mTabHost = mTabHost;
    this.scrollview = scrollview;
    this.tvAgencyProfile = tvAgencyProfile;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecruitmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecruitmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets the layout root and not the parent, then attaches it
    // by hand when asked. A null parent with attachToParent set to true throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_recruitment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecruitmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view, reported below.
    int id;
    // For example, if content_main through llTabLayout are all found but mPager is not, the break
    // leaves id equal to R.id.mPager. The message below then names mPager's resource, and mTabHost
    // and tvAgencyProfile are never searched.
    missingId: {
      id = R.id.content_main;
      FrameLayout contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.ivAddProfile;
      ImageView ivAddProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivAddProfile == null) {
        break missingId;
      }

      id = R.id.ivPending;
      ImageView ivPending = ViewBindings.findChildViewById(rootView, id);
      if (ivPending == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.llTabLayout;
      LinearLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.mPager;
      ViewPager mPager = ViewBindings.findChildViewById(rootView, id);
      if (mPager == null) {
        break missingId;
      }

      id = R.id.mTabHost;
      TabLayout mTabHost = ViewBindings.findChildViewById(rootView, id);
      if (mTabHost == null) {
        break missingId;
      }

      // Takes the root itself as scrollview, with no lookup. The cast throws a ClassCastException
      // if the root is not a NestedScrollView.
      NestedScrollView scrollview = (NestedScrollView) rootView;

      id = R.id.tvAgencyProfile;
      TextView tvAgencyProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyProfile == null) {
        break missingId;
      }

      // The same root object is passed for both rootView and scrollview.
      return new FragmentRecruitmentHomeBinding((NestedScrollView) rootView, contentMain,
          ivAddProfile, ivPending, linearLayout2, llTab, llTabLayout, mPager, mTabHost, scrollview,
          tvAgencyProfile);
    }
    // Maps the numeric ID back to its package-qualified resource name, so the exception message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
