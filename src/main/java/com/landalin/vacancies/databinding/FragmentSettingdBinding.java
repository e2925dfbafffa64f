/*
 * Binds the stage-list screen: a floating add button, a loading bar and a RecyclerView of stages
 * under a FrameLayout root. inflate builds the tree from fragment_settingd and calls bind. bind
 * resolves the three children in order and returns the holder, or throws a NullPointerException
 * naming the first missing id.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.landalin.vacancies.R;

/**
 * View binding for the {@code fragment_settingd} layout.
 */
public final class FragmentSettingdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddStage;

  @NonNull
  public final ProgressBar pbLoadingStages;

  @NonNull
  public final RecyclerView rcStages;

  private FragmentSettingdBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabAddStage, @NonNull ProgressBar pbLoadingStages,
      @NonNull RecyclerView rcStages) {
    this.rootView = rootView;
    this.fabAddStage = fabAddStage;
    this.pbLoadingStages = pbLoadingStages;
    this.rcStages = rcStages;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settingd, parent, false);
    // attachToParent is honoured by this manual addView, because the inflate call above does not
    // attach; a null parent with true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingdBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // fab_add_stage must be the Material FloatingActionButton class imported above; the
      // stage-actions binding uses a different FloatingActionButton class for its buttons.
      id = R.id.fab_add_stage;
      FloatingActionButton fabAddStage = ViewBindings.findChildViewById(rootView, id);
      if (fabAddStage == null) {
        break missingId;
      }

      id = R.id.pb_loading_stages;
      ProgressBar pbLoadingStages = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingStages == null) {
        break missingId;
      }

      id = R.id.rc_stages;
      RecyclerView rcStages = ViewBindings.findChildViewById(rootView, id);
      if (rcStages == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires a FrameLayout root.
      return new FragmentSettingdBinding((FrameLayout) rootView, fabAddStage, pbLoadingStages,
          rcStages);
    }
    // id here equals whichever of the three ids failed, e.g. R.id.rc_stages if only the list is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
