/*
 * Binds the stage edit-history screen: an empty-state container, a loading bar and a history list
 * under a FrameLayout root. inflate creates the tree from fragment_stage_edit_history and hands it
 * to bind. bind looks up the three children in order and returns the holder, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

/**
 * View binding for the {@code fragment_stage_edit_history} layout.
 */
public final class FragmentStageEditHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearNoData;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rcStageHistory;

  private FragmentStageEditHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearNoData, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rcStageHistory) {
    this.rootView = rootView;
    this.linearNoData = linearNoData;
    this.pbLoading = pbLoading;
    this.rcStageHistory = rcStageHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStageEditHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStageEditHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root for bind; attaching is left
    // to the check below.
    View root = inflater.inflate(R.layout.fragment_stage_edit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStageEditHistoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // linear_no_data is checked first; a layout lacking it fails before pb_loading and
      // rc_stage_history are searched.
      id = R.id.linear_no_data;
      LinearLayout linearNoData = ViewBindings.findChildViewById(rootView, id);
      if (linearNoData == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rc_stage_history;
      RecyclerView rcStageHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcStageHistory == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentStageEditHistoryBinding((FrameLayout) rootView, linearNoData, pbLoading,
          rcStageHistory);
    }
    // For example, if only rc_stage_history is missing, the first two checks pass and the message
    // ends with the resource name of R.id.rc_stage_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
