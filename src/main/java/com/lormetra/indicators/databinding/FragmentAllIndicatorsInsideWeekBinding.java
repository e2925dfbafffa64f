/*
 * Binds the views of the fragment_all_indicators_inside_week layout to typed public fields, so
 * callers reach them without repeated lookups. Either inflate overload inflates the layout and
 * hands its root to bind. bind resolves each required id beneath that root in a fixed order and
 * passes the results to the private constructor. If any id is absent, bind stops at the first
 * missing one and throws instead of returning a partial binding. Every field is final, so an
 * instance keeps pointing at the view tree it was built from.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.github.mikephil.charting.charts.LineChart;

public final class FragmentAllIndicatorsInsideWeekBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, unlike the child views, which are public final
   * fields.
   */
  private final LinearLayout rootView;

  /**
   * btnNext and btnPrev are bound only as ImageViews; nothing in this class attaches click
   * listeners, so any navigation handling must be set on these fields by the caller.
   */
  public final ImageView btnNext;

  public final ImageView btnPrev;

  /**
   * If the view with this id is not a LineChart, the assignment in bind throws ClassCastException
   * rather than the missing-view exception. bind only tests the result for null.
   */
  public final LineChart chartByWeekContainerchartByWeekContainer;

  public final RelativeLayout chartByWeekFrameLayoutContainer;

  /**
   * commitmentCount, effortCount and overdueCount each have a second copy with the suffix 2 and
   * its own id. The copies are bound independently, so setting text on one does not update the
   * other.
   */
  public final TextView commitmentCount;

  public final TextView commitmentCount2;

  public final LinearLayout countsLinearLayout;

  public final LinearLayout countsLinearLayout2;

  public final TextView effortCount;

  public final TextView effortCount2;

  public final LinearLayout effortsLinearLayout;

  public final LinearLayout layoutChart;

  public final LinearLayout layoutMessageTitle;

  public final LinearLayout llContentView;

  /**
   * Holds a nested binding object, not a raw view. bind wraps the view found under llEmptyView's
   * id with GeneralEmptyLayoutBinding.bind, so that layout's children are reached through this
   * field.
   */
  public final GeneralEmptyLayoutBinding llEmptyView;

  public final TextView overdueCount;

  public final TextView overdueCount2;

  /**
   * Neither RecyclerView gets an adapter or layout manager here, so the caller must configure both
   * before they can show any items.
   */
  public final RecyclerView recyclerViewIndicatorsWeeks;

  public final RecyclerView recyclerViewWeeks;

  public final TextView tvCommitements;

  public final TextView tvCommitements2;

  public final TextView tvEfforts;

  public final TextView tvEfforts2;

  public final TextView tvInterval;

  public final TextView tvOverDue;

  public final TextView tvOverDue2;

  public final TextView tvParentName;

  /**
   * Private so that instances come only from bind, which passes views it has already checked for
   * null; the constructor itself checks nothing.
   */
  private FragmentAllIndicatorsInsideWeekBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnNext, @NonNull ImageView btnPrev,
      @NonNull LineChart chartByWeekContainerchartByWeekContainer,
      @NonNull RelativeLayout chartByWeekFrameLayoutContainer, @NonNull TextView commitmentCount,
      @NonNull TextView commitmentCount2, @NonNull LinearLayout countsLinearLayout,
      @NonNull LinearLayout countsLinearLayout2, @NonNull TextView effortCount,
      @NonNull TextView effortCount2, @NonNull LinearLayout effortsLinearLayout,
      @NonNull LinearLayout layoutChart, @NonNull LinearLayout layoutMessageTitle,
      @NonNull LinearLayout llContentView, @NonNull GeneralEmptyLayoutBinding llEmptyView,
      @NonNull TextView overdueCount, @NonNull TextView overdueCount2,
      @NonNull RecyclerView recyclerViewIndicatorsWeeks, @NonNull RecyclerView recyclerViewWeeks,
      @NonNull TextView tvCommitements, @NonNull TextView tvCommitements2,
      @NonNull TextView tvEfforts, @NonNull TextView tvEfforts2, @NonNull TextView tvInterval,
      @NonNull TextView tvOverDue, @NonNull TextView tvOverDue2, @NonNull TextView tvParentName) {
    // Only stores references and modifies no view, so constructing the binding has no visible
    // effect on the layout.
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.chartByWeekContainerchartByWeekContainer = chartByWeekContainerchartByWeekContainer;
    this.chartByWeekFrameLayoutContainer = chartByWeekFrameLayoutContainer;
    this.commitmentCount = commitmentCount;
    this.commitmentCount2 = commitmentCount2;
    this.countsLinearLayout = countsLinearLayout;
    this.countsLinearLayout2 = countsLinearLayout2;
    this.effortCount = effortCount;
    this.effortCount2 = effortCount2;
    this.effortsLinearLayout = effortsLinearLayout;
    this.layoutChart = layoutChart;
    this.layoutMessageTitle = layoutMessageTitle;
    this.llContentView = llContentView;
    this.llEmptyView = llEmptyView;
    this.overdueCount = overdueCount;
    this.overdueCount2 = overdueCount2;
    this.recyclerViewIndicatorsWeeks = recyclerViewIndicatorsWeeks;
    this.recyclerViewWeeks = recyclerViewWeeks;
    this.tvCommitements = tvCommitements;
    this.tvCommitements2 = tvCommitements2;
    this.tvEfforts = tvEfforts;
    this.tvEfforts2 = tvEfforts2;
    this.tvInterval = tvInterval;
    this.tvOverDue = tvOverDue;
    this.tvOverDue2 = tvOverDue2;
    this.tvParentName = tvParentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact LinearLayout object bind received, so adding or removing it moves the
    // whole bound tree.
    return rootView;
  }

  @NonNull
  public static FragmentAllIndicatorsInsideWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's
    // layout_* attributes are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllIndicatorsInsideWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than parent. Passing parent still lets the inflater create matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_all_indicators_inside_week, parent, false);
    // Attaching happens by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, or parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same root whether or not it was attached, because addView does not change the
    // subtree that bind searches.
    return bind(root);
  }

  @NonNull
  public static FragmentAllIndicatorsInsideWeekBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure path can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor call, with id
    // still holding the value that failed. If several views are missing, only the first in this
    // order is reported.
    missingId: {
      id = R.id.btnNext;
      // findChildViewById searches the views beneath rootView; null means the inflated tree has no
      // view with this id.
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      ImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.chart_by_week_containerchart_by_week_container;
      LineChart chartByWeekContainerchartByWeekContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartByWeekContainerchartByWeekContainer == null) {
        break missingId;
      }

      id = R.id.chart_by_week_frame_layout_container;
      RelativeLayout chartByWeekFrameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartByWeekFrameLayoutContainer == null) {
        break missingId;
      }

      id = R.id.commitmentCount;
      TextView commitmentCount = ViewBindings.findChildViewById(rootView, id);
      if (commitmentCount == null) {
        break missingId;
      }

      id = R.id.commitmentCount2;
      TextView commitmentCount2 = ViewBindings.findChildViewById(rootView, id);
      if (commitmentCount2 == null) {
        break missingId;
      }

      id = R.id.counts_linear_layout;
      LinearLayout countsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (countsLinearLayout == null) {
        break missingId;
      }

      id = R.id.counts_linear_layout2;
      LinearLayout countsLinearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (countsLinearLayout2 == null) {
        break missingId;
      }

      id = R.id.effortCount;
      TextView effortCount = ViewBindings.findChildViewById(rootView, id);
      if (effortCount == null) {
        break missingId;
      }

      id = R.id.effortCount2;
      TextView effortCount2 = ViewBindings.findChildViewById(rootView, id);
      if (effortCount2 == null) {
        break missingId;
      }

      id = R.id.efforts_linear_layout;
      LinearLayout effortsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (effortsLinearLayout == null) {
        break missingId;
      }

      id = R.id.layoutChart;
      LinearLayout layoutChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutChart == null) {
        break missingId;
      }

      id = R.id.layoutMessageTitle;
      LinearLayout layoutMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageTitle == null) {
        break missingId;
      }

      id = R.id.ll_content_view;
      LinearLayout llContentView = ViewBindings.findChildViewById(rootView, id);
      if (llContentView == null) {
        break missingId;
      }

      id = R.id.llEmptyView;
      // Looked up as a plain View because it is handed to GeneralEmptyLayoutBinding.bind rather
      // than stored directly. The null check keeps that call from ever receiving null.
      View llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }
      // The nested binding is created in the middle of the sequence. If a later lookup fails, it
      // is simply discarded along with the other locals.
      GeneralEmptyLayoutBinding binding_llEmptyView = GeneralEmptyLayoutBinding.bind(llEmptyView);

      id = R.id.overdueCount;
      TextView overdueCount = ViewBindings.findChildViewById(rootView, id);
      if (overdueCount == null) {
        break missingId;
      }

      id = R.id.overdueCount2;
      TextView overdueCount2 = ViewBindings.findChildViewById(rootView, id);
      if (overdueCount2 == null) {
        break missingId;
      }

      id = R.id.recycler_view_indicators_weeks;
      RecyclerView recyclerViewIndicatorsWeeks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIndicatorsWeeks == null) {
        break missingId;
      }

      id = R.id.recycler_view_weeks;
      RecyclerView recyclerViewWeeks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWeeks == null) {
        break missingId;
      }

      id = R.id.tvCommitements;
      TextView tvCommitements = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitements == null) {
        break missingId;
      }

      id = R.id.tvCommitements2;
      TextView tvCommitements2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitements2 == null) {
        break missingId;
      }

      id = R.id.tvEfforts;
      TextView tvEfforts = ViewBindings.findChildViewById(rootView, id);
      if (tvEfforts == null) {
        break missingId;
      }

      id = R.id.tvEfforts2;
      TextView tvEfforts2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEfforts2 == null) {
        break missingId;
      }

      id = R.id.tvInterval;
      TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      id = R.id.tvOverDue;
      TextView tvOverDue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverDue == null) {
        break missingId;
      }

      id = R.id.tvOverDue2;
      TextView tvOverDue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOverDue2 == null) {
        break missingId;
      }

      id = R.id.tv_parent_name;
      TextView tvParentName = ViewBindings.findChildViewById(rootView, id);
      if (tvParentName == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentAllIndicatorsInsideWeekBinding((LinearLayout) rootView, btnNext, btnPrev,
          chartByWeekContainerchartByWeekContainer, chartByWeekFrameLayoutContainer,
          commitmentCount, commitmentCount2, countsLinearLayout, countsLinearLayout2, effortCount,
          effortCount2, effortsLinearLayout, layoutChart, layoutMessageTitle, llContentView,
          binding_llEmptyView, overdueCount, overdueCount2, recyclerViewIndicatorsWeeks,
          recyclerViewWeeks, tvCommitements, tvCommitements2, tvEfforts, tvEfforts2, tvInterval,
          tvOverDue, tvOverDue2, tvParentName);
    }
    // Reached only through a break. It turns the integer id that failed back into its resource
    // name; an id unknown to the resources makes this call throw before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource in package:type/entry form, e.g.
    // com.lormetra.indicators:id/btnNext, so the absent view can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
