/*
 * Wraps the activities_filter_menu_item layout so callers reach its FrameLayout root and two
 * ImageViews through typed fields instead of repeated lookups. Both inflate overloads end in bind,
 * and bind also accepts a view that was inflated elsewhere. bind checks both child ids and throws
 * if either is absent, so a returned binding always holds non-null views.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class ActivitiesFilterMenuItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAppliedFilter;

  @NonNull
  public final ImageView ivFilter;

  private ActivitiesFilterMenuItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAppliedFilter, @NonNull ImageView ivFilter) {
    this.rootView = rootView;
    this.ivAppliedFilter = ivAppliedFilter;
    this.ivFilter = ivFilter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesFilterMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesFilterMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root gets layout params that suit it.
    // attachToRoot stays false so the call returns the layout's own root, and attachToParent alone
    // decides whether addView runs.
    View root = inflater.inflate(R.layout.activities_filter_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesFilterMenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_applied_filter;
      // iv_applied_filter is checked before iv_filter, so when both are missing the exception
      // names iv_applied_filter.
      ImageView ivAppliedFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivAppliedFilter == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new ActivitiesFilterMenuItemBinding((FrameLayout) rootView, ivAppliedFilter, ivFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
