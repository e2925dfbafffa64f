/*
 * Holds typed references to the views of the fragment_activities_mine_list layout, so callers can
 * reach them without their own findViewById calls. A caller gets an instance from inflate, which
 * inflates the layout and passes its root to bind, or calls bind directly on a root that is
 * already inflated. bind looks up each required child by id and wraps two included sub-layouts in
 * their own binding classes. It then hands everything to the private constructor, and any missing
 * view ends the process with an exception naming that id. getRoot then gives the top-level
 * FrameLayout for the caller to show.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.yuyakaido.android.cardstackview.CardStackView;

/**
 * Each field is final and is set once by the constructor, which only bind calls, so a built
 * instance never changes which views it points to.
 */
public final class FragmentActivitiesMineListBinding implements ViewBinding {
  /**
   * The inflated layout root returned by getRoot; bind casts it to FrameLayout, so a root of any
   * other type fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout ablHeader;

  @NonNull
  public final AppCompatButton addActivityMineButton;

  @NonNull
  public final LinearLayout addActivityMineButtonGradientBackGroundLinearLayout;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrev;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final RelativeLayout chartByWeekFrameLayoutContainer;

  @NonNull
  public final LineChart chartView;

  @NonNull
  public final View clickableArea;

  @NonNull
  public final CardView cvWeeklyEffortsHeader;

  @NonNull
  public final LinearLayout effortsLinearLayout;

  /**
   * Not a view but the binding of the included empty layout, built by calling
   * GeneralEmptyLayoutBinding.bind on the child with id empty_view.
   */
  @NonNull
  public final GeneralEmptyLayoutBinding emptyView;

  @NonNull
  public final CoordinatorLayout llParent;

  /**
   * Also a nested binding rather than a view, built from the child with id llSearchView in the
   * same way as emptyView.
   */
  @NonNull
  public final LayoutSearchWithGroupingMineBinding llSearchView;

  @NonNull
  public final TextView newActivitiesAssignedToMeTextView;

  @NonNull
  public final LinearLayout newAssignedLinearLayout;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerViewWeeks;

  /**
   * The same object as rootView, held a second time under a public field.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView rvActivitiesList;

  @NonNull
  public final TextView seeAllTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final TextView tvEffortMessage;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final LinearLayout weeklyDateContainer;

  /**
   * Private so that instances come only from bind, which passes a value for every parameter only
   * after each lookup has passed its null check; the constructor stores them without checking
   * again.
   */
  private FragmentActivitiesMineListBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout ablHeader, @NonNull AppCompatButton addActivityMineButton,
      @NonNull LinearLayout addActivityMineButtonGradientBackGroundLinearLayout,
      @NonNull ImageView btnNext, @NonNull ImageView btnPrev, @NonNull CardStackView cardStackView,
      @NonNull RelativeLayout chartByWeekFrameLayoutContainer, @NonNull LineChart chartView,
      @NonNull View clickableArea, @NonNull CardView cvWeeklyEffortsHeader,
      @NonNull LinearLayout effortsLinearLayout, @NonNull GeneralEmptyLayoutBinding emptyView,
      @NonNull CoordinatorLayout llParent, @NonNull LayoutSearchWithGroupingMineBinding llSearchView,
      @NonNull TextView newActivitiesAssignedToMeTextView,
      @NonNull LinearLayout newAssignedLinearLayout, @NonNull ProgressBar pbLoadMore,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerViewWeeks,
      @NonNull FrameLayout rootLayout, @NonNull RecyclerView rvActivitiesList,
      @NonNull TextView seeAllTextView, @NonNull SwipeRefreshLayout swipeRefreshView,
      @NonNull TextView tvEffortMessage, @NonNull TextView tvInterval,
      @NonNull LinearLayout weeklyDateContainer) {
    this.rootView = rootView;
    this.ablHeader = ablHeader;
    this.addActivityMineButton = addActivityMineButton;
    this.addActivityMineButtonGradientBackGroundLinearLayout = addActivityMineButtonGradientBackGroundLinearLayout;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.cardStackView = cardStackView;
    this.chartByWeekFrameLayoutContainer = chartByWeekFrameLayoutContainer;
    this.chartView = chartView;
    this.clickableArea = clickableArea;
    this.cvWeeklyEffortsHeader = cvWeeklyEffortsHeader;
    this.effortsLinearLayout = effortsLinearLayout;
    this.emptyView = emptyView;
    this.llParent = llParent;
    this.llSearchView = llSearchView;
    this.newActivitiesAssignedToMeTextView = newActivitiesAssignedToMeTextView;
    this.newAssignedLinearLayout = newAssignedLinearLayout;
    this.pbLoadMore = pbLoadMore;
    this.progressbar = progressbar;
    this.recyclerViewWeeks = recyclerViewWeeks;
    this.rootLayout = rootLayout;
    this.rvActivitiesList = rvActivitiesList;
    this.seeAllTextView = seeAllTextView;
    this.swipeRefreshView = swipeRefreshView;
    this.tvEffortMessage = tvEffortMessage;
    this.tvInterval = tvInterval;
    this.weeklyDateContainer = weeklyDateContainer;
  }

  /**
   * Narrows the View return type declared by ViewBinding to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivitiesMineListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container, so
    // the caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivitiesMineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root and not the parent it
    // would return when attaching, and bind always receives the right view; the parent still lets
    // the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_activities_mine_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivitiesMineListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // A break skips the constructor call and jumps straight to the error code after this block, so
    // the order of these lookups decides which id is reported when several views are missing.
    missingId: {
      id = R.id.ablHeader;
      AppBarLayout ablHeader = ViewBindings.findChildViewById(rootView, id);
      if (ablHeader == null) {
        break missingId;
      }

      id = R.id.add_activity_mine_button;
      AppCompatButton addActivityMineButton = ViewBindings.findChildViewById(rootView, id);
      if (addActivityMineButton == null) {
        break missingId;
      }

      id = R.id.add_activity_mine_button_gradient_back_ground_linear_layout;
      LinearLayout addActivityMineButtonGradientBackGroundLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityMineButtonGradientBackGroundLinearLayout == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      ImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.cardStackView;
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.chart_by_week_frame_layout_container;
      RelativeLayout chartByWeekFrameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartByWeekFrameLayoutContainer == null) {
        break missingId;
      }

      id = R.id.chart_view;
      LineChart chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.clickable_area;
      View clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.cvWeeklyEffortsHeader;
      CardView cvWeeklyEffortsHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvWeeklyEffortsHeader == null) {
        break missingId;
      }

      id = R.id.efforts_linear_layout;
      LinearLayout effortsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (effortsLinearLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // The included layout is found as a plain View and then wrapped; if the nested bind throws,
      // that exception leaves this method directly and bypasses the missing-id message below.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      GeneralEmptyLayoutBinding binding_emptyView = GeneralEmptyLayoutBinding.bind(emptyView);

      id = R.id.llParent;
      CoordinatorLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.llSearchView;
      // Found as a plain View for the same reason as empty_view, then wrapped in its own binding.
      View llSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llSearchView == null) {
        break missingId;
      }
      LayoutSearchWithGroupingMineBinding binding_llSearchView = LayoutSearchWithGroupingMineBinding.bind(llSearchView);

      id = R.id.new_activities_assigned_to_me_text_view;
      TextView newActivitiesAssignedToMeTextView = ViewBindings.findChildViewById(rootView, id);
      if (newActivitiesAssignedToMeTextView == null) {
        break missingId;
      }

      id = R.id.new_assigned_linear_layout;
      LinearLayout newAssignedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (newAssignedLinearLayout == null) {
        break missingId;
      }

      id = R.id.pbLoadMore;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recycler_view_weeks;
      RecyclerView recyclerViewWeeks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWeeks == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root is the view itself, and findChildViewById
      // searches only below the root, so it is taken by a cast instead.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.rvActivitiesList;
      RecyclerView rvActivitiesList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivitiesList == null) {
        break missingId;
      }

      id = R.id.see_all_text_view;
      TextView seeAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (seeAllTextView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = R.id.tvEffortMessage;
      TextView tvEffortMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEffortMessage == null) {
        break missingId;
      }

      id = R.id.tvInterval;
      TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      id = R.id.weekly_date_container;
      LinearLayout weeklyDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (weeklyDateContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments must stay in the constructor's
      // parameter order, because several share a type, such as four TextViews, and a swap would
      // compile but bind the wrong view.
      return new FragmentActivitiesMineListBinding((FrameLayout) rootView, ablHeader,
          addActivityMineButton, addActivityMineButtonGradientBackGroundLinearLayout, btnNext,
          btnPrev, cardStackView, chartByWeekFrameLayoutContainer, chartView, clickableArea,
          cvWeeklyEffortsHeader, effortsLinearLayout, binding_emptyView, llParent,
          binding_llSearchView, newActivitiesAssignedToMeTextView, newAssignedLinearLayout,
          pbLoadMore, progressbar, recyclerViewWeeks, rootLayout, rvActivitiesList, seeAllTextView,
          swipeRefreshView, tvEffortMessage, tvInterval, weeklyDateContainer);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message names the
    // missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
