/*
 * Gives typed access to the views of the activity_distribute_estimated_effort layout under a
 * LinearLayout root: two buttons, two EditTexts, three TextViews and a RecyclerView. Either
 * inflate overload creates the layout and calls bind. bind checks the eight ids in a fixed order
 * and returns an instance only if all are present; otherwise it throws with the name of the first
 * missing id. The binding holds references only and sets no adapter, listener or text on any of
 * these views.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class ActivityDistributeEstimatedEffortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton addDistributeButton;

  @NonNull
  public final TextView automaticDistribution;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * bind sets no adapter on this list, so it shows no items until a caller sets one on the
   * returned field.
   */
  @NonNull
  public final RecyclerView distributionList;

  @NonNull
  public final TextView manualDistribution;

  /**
   * totalHours is an EditText, while the similarly named totalHrs below is a plain TextView; only
   * totalHours and totalMints are EditTexts.
   */
  @NonNull
  public final EditText totalHours;

  @NonNull
  public final TextView totalHrs;

  @NonNull
  public final EditText totalMints;

  private ActivityDistributeEstimatedEffortBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton addDistributeButton, @NonNull TextView automaticDistribution,
      @NonNull AppCompatButton cancelButton, @NonNull RecyclerView distributionList,
      @NonNull TextView manualDistribution, @NonNull EditText totalHours,
      @NonNull TextView totalHrs, @NonNull EditText totalMints) {
    this.rootView = rootView;
    this.addDistributeButton = addDistributeButton;
    this.automaticDistribution = automaticDistribution;
    this.cancelButton = cancelButton;
    this.distributionList = distributionList;
    this.manualDistribution = manualDistribution;
    this.totalHours = totalHours;
    this.totalHrs = totalHrs;
    this.totalMints = totalMints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityDistributeEstimatedEffortBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributeEstimatedEffortBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view manually keeps the returned view as the
    // layout root, which bind needs for its cast to LinearLayout. Inflating with attach true would
    // return parent instead.
    View root = inflater.inflate(R.layout.activity_distribute_estimated_effort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistributeEstimatedEffortBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A break on any null lookup skips the return and falls through to the error below, so lookups
    // after the failed one never run.
    missingId: {
      id = R.id.add_distribute_button;
      AppCompatButton addDistributeButton = ViewBindings.findChildViewById(rootView, id);
      if (addDistributeButton == null) {
        break missingId;
      }

      id = R.id.automatic_distribution;
      TextView automaticDistribution = ViewBindings.findChildViewById(rootView, id);
      if (automaticDistribution == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.distribution_list;
      RecyclerView distributionList = ViewBindings.findChildViewById(rootView, id);
      if (distributionList == null) {
        break missingId;
      }

      id = R.id.manual_distribution;
      TextView manualDistribution = ViewBindings.findChildViewById(rootView, id);
      if (manualDistribution == null) {
        break missingId;
      }

      id = R.id.total_hours;
      EditText totalHours = ViewBindings.findChildViewById(rootView, id);
      if (totalHours == null) {
        break missingId;
      }

      id = R.id.total_hrs;
      TextView totalHrs = ViewBindings.findChildViewById(rootView, id);
      if (totalHrs == null) {
        break missingId;
      }

      id = R.id.total_mints;
      EditText totalMints = ViewBindings.findChildViewById(rootView, id);
      if (totalMints == null) {
        break missingId;
      }

      // Arguments are positional and follow the constructor's parameter order. Swapping two of the
      // same type, such as the two buttons or the two EditTexts, would still compile but bind the
      // wrong views.
      return new ActivityDistributeEstimatedEffortBinding((LinearLayout) rootView,
          addDistributeButton, automaticDistribution, cancelButton, distributionList,
          manualDistribution, totalHours, totalHrs, totalMints);
    }
    // At this point id is the one whose lookup returned null, so the message names exactly that
    // view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
