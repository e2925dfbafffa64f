/*
 * Holds typed references to the views of the fragment_recruitment layout. Instances come only from
 * inflate or bind. Inflate builds the view tree from the layout and passes its root to bind, which
 * finds each required child by ID and hands them all to the private constructor. The root is a
 * NestedScrollView, and getRoot and the scrollview field return that same object. If any required
 * view is absent, bind throws before an instance exists, so every field of a returned binding is
 * set.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alimaddi.segmentedbutton.SegmentedButton;
import com.alimaddi.segmentedbutton.SegmentedButtonGroup;
import com.landalin.vacancies.R;

/**
 * Every public field is final and is set once in the constructor, so each reference stays fixed to
 * one view of one inflated tree for the binding's whole life.
 */
public final class FragmentRecruitmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SegmentedButton activitySb;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewInterview;

  @NonNull
  public final CardView cardViewTasks;

  @NonNull
  public final CardView childCard;

  @NonNull
  public final SegmentedButtonGroup childGroupTabs;

  @NonNull
  public final SegmentedButton detailsSB;

  @NonNull
  public final SegmentedButtonGroup groupTabs;

  @NonNull
  public final SegmentedButton interviewBtn;

  @NonNull
  public final ImageView ivPending;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llIncluded;

  @NonNull
  public final LinearLayout llSpinner;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final Spinner spinnerInterviewViewBy;

  @NonNull
  public final Spinner spinnerTasksBy;

  @NonNull
  public final SegmentedButton taskBtn;

  @NonNull
  public final TextView tvAgencyProfile;

  @NonNull
  public final SegmentedButton vacancySB;

  /**
   * Private, so bind is the only way to build an instance, and it passes views it has already
   * checked. Arguments are positional, and several share a type, such as the four CardViews.
   * Swapping two of the same type would still compile but would wire the wrong view to a field.
   */
  private FragmentRecruitmentBinding(@NonNull NestedScrollView rootView,
      @NonNull SegmentedButton activitySb, @NonNull CardView cardView,
      @NonNull CardView cardViewInterview, @NonNull CardView cardViewTasks,
      @NonNull CardView childCard, @NonNull SegmentedButtonGroup childGroupTabs,
      @NonNull SegmentedButton detailsSB, @NonNull SegmentedButtonGroup groupTabs,
      @NonNull SegmentedButton interviewBtn, @NonNull ImageView ivPending,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout llIncluded,
      @NonNull LinearLayout llSpinner, @NonNull LinearLayout llTab,
      @NonNull NestedScrollView scrollview, @NonNull Spinner spinnerInterviewViewBy,
      @NonNull Spinner spinnerTasksBy, @NonNull SegmentedButton taskBtn,
      @NonNull TextView tvAgencyProfile, @NonNull SegmentedButton vacancySB) {
    this.rootView = rootView;
    this.activitySb = activitySb;
    this.cardView = cardView;
    this.cardViewInterview = cardViewInterview;
    this.cardViewTasks = cardViewTasks;
    this.childCard = childCard;
    this.childGroupTabs = childGroupTabs;
    this.detailsSB = detailsSB;
    this.groupTabs = groupTabs;
    this.interviewBtn = interviewBtn;
    this.ivPending = ivPending;
    this.linearLayout2 = linearLayout2;
    this.llIncluded = llIncluded;
    this.llSpinner = llSpinner;
    this.llTab = llTab;
    this.scrollview = scrollview;
    this.spinnerInterviewViewBy = spinnerInterviewViewBy;
    this.spinnerTasksBy = spinnerTasksBy;
    this.taskBtn = taskBtn;
    this.tvAgencyProfile = tvAgencyProfile;
    this.vacancySB = vacancySB;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecruitmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached; the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecruitmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, even when attachToParent is true, so the
    // inflater returns the layout's own root rather than the parent. Passing parent still lets the
    // inflater build layout params for it. The root is then attached by hand below, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.fragment_recruitment, parent, false);
    // When attachToParent is true and parent is null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecruitmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view, reported below.
    int id;
    // Each step stores its ID in id before searching, so id always names the view that failed when
    // a check breaks out. The lookups run in the order written and stop at the first miss. If
    // several views are absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.activitySb;
      // The result is assigned to a typed local, so a view that has this ID but a different class
      // would throw a ClassCastException here rather than at a later use.
      SegmentedButton activitySb = ViewBindings.findChildViewById(rootView, id);
      if (activitySb == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardViewInterview;
      CardView cardViewInterview = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInterview == null) {
        break missingId;
      }

      id = R.id.cardViewTasks;
      CardView cardViewTasks = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTasks == null) {
        break missingId;
      }

      id = R.id.child_card;
      CardView childCard = ViewBindings.findChildViewById(rootView, id);
      if (childCard == null) {
        break missingId;
      }

      id = R.id.childGroupTabs;
      SegmentedButtonGroup childGroupTabs = ViewBindings.findChildViewById(rootView, id);
      if (childGroupTabs == null) {
        break missingId;
      }

      id = R.id.detailsSB;
      SegmentedButton detailsSB = ViewBindings.findChildViewById(rootView, id);
      if (detailsSB == null) {
        break missingId;
      }

      id = R.id.groupTabs;
      SegmentedButtonGroup groupTabs = ViewBindings.findChildViewById(rootView, id);
      if (groupTabs == null) {
        break missingId;
      }

      id = R.id.interviewBtn;
      SegmentedButton interviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (interviewBtn == null) {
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

      id = R.id.ll_included;
      LinearLayout llIncluded = ViewBindings.findChildViewById(rootView, id);
      if (llIncluded == null) {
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

      // The layout root itself serves as scrollview, so there is no lookup and no null check. The
      // cast throws a ClassCastException if bind is given a root that is not a NestedScrollView.
      NestedScrollView scrollview = (NestedScrollView) rootView;

      id = R.id.spinnerInterviewViewBy;
      Spinner spinnerInterviewViewBy = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInterviewViewBy == null) {
        break missingId;
      }

      id = R.id.spinnerTasksBy;
      Spinner spinnerTasksBy = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTasksBy == null) {
        break missingId;
      }

      id = R.id.taskBtn;
      SegmentedButton taskBtn = ViewBindings.findChildViewById(rootView, id);
      if (taskBtn == null) {
        break missingId;
      }

      id = R.id.tvAgencyProfile;
      TextView tvAgencyProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyProfile == null) {
        break missingId;
      }

      id = R.id.vacancySB;
      SegmentedButton vacancySB = ViewBindings.findChildViewById(rootView, id);
      if (vacancySB == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice, once cast for rootView
      // and once as scrollview, so both fields refer to one view.
      return new FragmentRecruitmentBinding((NestedScrollView) rootView, activitySb, cardView,
          cardViewInterview, cardViewTasks, childCard, childGroupTabs, detailsSB, groupTabs,
          interviewBtn, ivPending, linearLayout2, llIncluded, llSpinner, llTab, scrollview,
          spinnerInterviewViewBy, spinnerTasksBy, taskBtn, tvAgencyProfile, vacancySB);
    }
    // Turns the numeric ID into its resource name, e.g. "com.landalin.vacancies:id/ll_spinner", so
    // the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract, so callers never have to
    // check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
