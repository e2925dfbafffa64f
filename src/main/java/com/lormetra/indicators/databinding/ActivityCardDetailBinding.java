/*
 * Gives typed access to the views of R.layout.activity_card_detail. inflate builds the view tree
 * and passes its root to bind. bind looks up twelve child views by id and stores them in public
 * final fields, keeping the root behind getRoot. It checks the ids one at a time and throws at the
 * first one it cannot find, so a returned instance never holds a null view. bind can also be
 * called directly on a tree inflated elsewhere, provided its root is a LinearLayout.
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

public final class ActivityCardDetailBinding implements ViewBinding {
  /**
   * Root of the tree given to bind. It stays private, so callers reach it only through getRoot,
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createdByTv;

  @NonNull
  public final TextView createdOnTv;

  @NonNull
  public final LinearLayout endDateContainer;

  @NonNull
  public final TextView endDateTv;

  @NonNull
  public final TextView labelGroupTextView;

  @NonNull
  public final TextView ownerTextView;

  @NonNull
  public final TextView rollUpTextView;

  @NonNull
  public final LinearLayout startDateContainer;

  @NonNull
  public final TextView startDateTv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ActivityCardDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView createdByTv,
      @NonNull TextView createdOnTv, @NonNull LinearLayout endDateContainer,
      @NonNull TextView endDateTv, @NonNull TextView labelGroupTextView,
      @NonNull TextView ownerTextView, @NonNull TextView rollUpTextView,
      @NonNull LinearLayout startDateContainer, @NonNull TextView startDateTv,
      @NonNull TabLayout tabLayout, @NonNull TextView titleTextView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.createdByTv = createdByTv;
    this.createdOnTv = createdOnTv;
    this.endDateContainer = endDateContainer;
    this.endDateTv = endDateTv;
    this.labelGroupTextView = labelGroupTextView;
    this.ownerTextView = ownerTextView;
    this.rollUpTextView = rollUpTextView;
    this.startDateContainer = startDateContainer;
    this.startDateTv = startDateTv;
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
  public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root rather
    // than the parent, while a non-null parent still supplies layout params. Attaching happens
    // afterwards and only on request, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming exactly the view that was not
    // found. The order of steps decides which id is reported when several are missing: with
    // end_date_tv and title_text_view both absent, the break happens at end_date_tv, and that is
    // the name in the message.
    missingId: {
      id = R.id.created_by_tv;
      // findChildViewById returns null when no view under rootView has this id, and that null is
      // the only thing that triggers a break.
      TextView createdByTv = ViewBindings.findChildViewById(rootView, id);
      if (createdByTv == null) {
        break missingId;
      }

      id = R.id.created_on_tv;
      TextView createdOnTv = ViewBindings.findChildViewById(rootView, id);
      if (createdOnTv == null) {
        break missingId;
      }

      id = R.id.end_date_container;
      LinearLayout endDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (endDateContainer == null) {
        break missingId;
      }

      id = R.id.end_date_tv;
      TextView endDateTv = ViewBindings.findChildViewById(rootView, id);
      if (endDateTv == null) {
        break missingId;
      }

      id = R.id.label_group_text_view;
      TextView labelGroupTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelGroupTextView == null) {
        break missingId;
      }

      id = R.id.owner_text_view;
      TextView ownerTextView = ViewBindings.findChildViewById(rootView, id);
      if (ownerTextView == null) {
        break missingId;
      }

      id = R.id.roll_up_text_view;
      TextView rollUpTextView = ViewBindings.findChildViewById(rootView, id);
      if (rollUpTextView == null) {
        break missingId;
      }

      id = R.id.start_date_container;
      LinearLayout startDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (startDateContainer == null) {
        break missingId;
      }

      id = R.id.start_date_tv;
      TextView startDateTv = ViewBindings.findChildViewById(rootView, id);
      if (startDateTv == null) {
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

      // Reached only after all twelve lookups succeed. The cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityCardDetailBinding((LinearLayout) rootView, createdByTv, createdOnTv,
          endDateContainer, endDateTv, labelGroupTextView, ownerTextView, rollUpTextView,
          startDateContainer, startDateTv, tabLayout, titleTextView, viewPager);
    }
    // Converts the numeric id into its package:type/entry resource name so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
