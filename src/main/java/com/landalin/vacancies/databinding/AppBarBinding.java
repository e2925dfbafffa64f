/*
 * Binds the app bar layout, whose root is a CoordinatorLayout, to its AppBarLayout, Toolbar,
 * loading ProgressBar and two CustomTextview titles. bind resolves the children in a fixed order
 * and exposes the root twice, through getRoot and as the public rootView field, both pointing at
 * one object.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class AppBarBinding implements ViewBinding {
  /**
   * Backs getRoot; it carries a trailing underscore because the public field below already uses
   * the name rootView.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ProgressBar pbLoadingMore;

  /**
   * Always the same CoordinatorLayout as getRoot(), because bind passes rootView_ for both
   * constructor arguments; it is never looked up by id.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextview tvMainTitle;

  @NonNull
  public final CustomTextview tvSubTitle;

  private AppBarBinding(@NonNull CoordinatorLayout rootView_, @NonNull AppBarLayout appBar,
      @NonNull ProgressBar pbLoadingMore, @NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbar, @NonNull CustomTextview tvMainTitle,
      @NonNull CustomTextview tvSubTitle) {
    this.rootView_ = rootView_;
    this.appBar = appBar;
    this.pbLoadingMore = pbLoadingMore;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.pb_loading_more;
      ProgressBar pbLoadingMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingMore == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a CoordinatorLayout passes the appBar
      // and pb_loading_more checks and then throws ClassCastException before toolbar is looked up.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      CustomTextview tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      CustomTextview tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new AppBarBinding(rootView_, appBar, pbLoadingMore, rootView_,
          toolbar, tvMainTitle, tvSubTitle);
    }
    // Only the first missing id is named; a missing toolbar, for example, gives a message ending
    // in id/toolbar even if the titles are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
