/*
 * Binds the fragment_move_stage layout, a RelativeLayout root with a progress bar and a
 * FixRecyclerView list, to typed fields. The inflate overloads delegate to bind, which requires
 * both children and names the first one that is missing.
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

@SuppressWarnings("all")
public final class FragmentMoveStageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoadingStages;

  /**
   * Typed as the FixRecyclerView class from ui.CustomViews. A plain RecyclerView at this id would
   * fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final FixRecyclerView rcMoveStages;

  private FragmentMoveStageBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbLoadingStages, @NonNull FixRecyclerView rcMoveStages) {
    this.rootView = rootView;
    this.pbLoadingStages = pbLoadingStages;
    this.rcMoveStages = rcMoveStages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoveStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent.
   */
  @NonNull
  public static FragmentMoveStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_move_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoveStageBinding bind(@NonNull View rootView) {
    // If pb_loading_stages is missing, id stays at that id and rc_move_stages is never looked up.
    int id;
    missingId: {
      id = R.id.pb_loading_stages;
      ProgressBar pbLoadingStages = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingStages == null) {
        break missingId;
      }

      id = R.id.rc_move_stages;
      FixRecyclerView rcMoveStages = ViewBindings.findChildViewById(rootView, id);
      if (rcMoveStages == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws.
      return new FragmentMoveStageBinding((RelativeLayout) rootView, pbLoadingStages, rcMoveStages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
