/*
 * Binds the stage-history screen: a loading bar and a stage list under a RelativeLayout root, the
 * list being the app's FixRecyclerView class. inflate builds the tree from fragment_stage_history
 * and calls bind. bind finds both children in order and returns the holder, or throws a
 * NullPointerException naming the first missing id.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.FixRecyclerView;

/**
 * View binding for the {@code fragment_stage_history} layout.
 */
public final class FragmentStageHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoadingStages;

  /**
   * Typed as FixRecyclerView, so the layout must declare that class for rc_stages_history; a plain
   * RecyclerView there fails with a ClassCastException in bind.
   */
  @NonNull
  public final FixRecyclerView rcStagesHistory;

  private FragmentStageHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbLoadingStages, @NonNull FixRecyclerView rcStagesHistory) {
    this.rootView = rootView;
    this.pbLoadingStages = pbLoadingStages;
    this.rcStagesHistory = rcStagesHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stage_history, parent, false);
    if (attachToParent) {
      // addView needs a non-null parent, so attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStageHistoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.pb_loading_stages;
      ProgressBar pbLoadingStages = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingStages == null) {
        break missingId;
      }

      id = R.id.rc_stages_history;
      // Reached only when pb_loading_stages was found.
      FixRecyclerView rcStagesHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcStagesHistory == null) {
        break missingId;
      }

      return new FragmentStageHistoryBinding((RelativeLayout) rootView, pbLoadingStages,
          rcStagesHistory);
    }
    // id still holds the failed lookup, either R.id.pb_loading_stages or R.id.rc_stages_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
