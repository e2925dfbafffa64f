/*
 * Gives typed access to R.layout.activity_collaboration_board_detail. inflate turns the layout
 * into a view tree and hands the root to bind. bind finds nine child views by id (seven TextViews,
 * a TabLayout and a ViewPager2) and stores each in a final field, keeping the root behind getRoot.
 * The lookups run in a fixed order, and the first missing id ends bind with an exception naming
 * it, so no field of a returned instance is null.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lormetra.indicators.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCollaborationBoardDetailBinding implements ViewBinding {
  /**
   * Root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closedCountTextView;

  @NonNull
  public final TextView createdByTv;

  @NonNull
  public final TextView createdOnTv;

  /**
   * Field names mirror the ids: open_count_tv gives openCountTv, while closed_count_text_view
   * gives closedCountTextView.
   */
  @NonNull
  public final TextView openCountTv;

  @NonNull
  public final TextView overdueCountTextView;

  @NonNull
  public final TextView ownerTextView;

  /**
   * The TabLayout and the ViewPager2 are stored independently; bind only finds them and does not
   * connect the tabs to the pager.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private ActivityCollaborationBoardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closedCountTextView, @NonNull TextView createdByTv,
      @NonNull TextView createdOnTv, @NonNull TextView openCountTv,
      @NonNull TextView overdueCountTextView, @NonNull TextView ownerTextView,
      @NonNull TabLayout tabLayout, @NonNull TextView titleTextView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.closedCountTextView = closedCountTextView;
    this.createdByTv = createdByTv;
    this.createdOnTv = createdOnTv;
    this.openCountTv = openCountTv;
    this.overdueCountTextView = overdueCountTextView;
    this.ownerTextView = ownerTextView;
    this.tabLayout = tabLayout;
    this.titleTextView = titleTextView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollaborationBoardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollaborationBoardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root itself. The root is then
    // added by hand only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_collaboration_board_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollaborationBoardDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before every lookup, so whatever value it holds at a break is the missing
    // view's id. Example: if overdue_count_text_view is absent, the first four lookups succeed,
    // the fifth returns null, and the message names overdue_count_text_view even if later views
    // are missing too.
    missingId: {
      id = R.id.closed_count_text_view;
      TextView closedCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (closedCountTextView == null) {
        break missingId;
      }

      id = R.id.created_by_tv;
      TextView createdByTv = ViewBindings.findChildViewById(rootView, id);
      if (createdByTv == null) {
        break missingId;
      }

      id = R.id.created_on_tv;
      TextView createdOnTv = ViewBindings.findChildViewById(rootView, id);
      if (createdOnTv == null) {
        break missingId;
      }

      id = R.id.open_count_tv;
      TextView openCountTv = ViewBindings.findChildViewById(rootView, id);
      if (openCountTv == null) {
        break missingId;
      }

      id = R.id.overdue_count_text_view;
      TextView overdueCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (overdueCountTextView == null) {
        break missingId;
      }

      id = R.id.owner_text_view;
      TextView ownerTextView = ViewBindings.findChildViewById(rootView, id);
      if (ownerTextView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All nine views were found. The cast requires the layout's root to be a LinearLayout and
      // throws ClassCastException otherwise.
      return new ActivityCollaborationBoardDetailBinding((LinearLayout) rootView,
          closedCountTextView, createdByTv, createdOnTv, openCountTv, overdueCountTextView,
          ownerTextView, tabLayout, titleTextView, viewPager);
    }
    // Resolves the id left by the break into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
