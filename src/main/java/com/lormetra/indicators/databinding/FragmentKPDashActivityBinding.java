/*
 * Binds an activity-list screen: a LinearLayout root with a sort spinner, a list and a nested
 * empty-state binding. inflate builds the tree and calls bind, which resolves the children in
 * order and throws naming the first one missing. The root appears twice, as rootView behind
 * getRoot and as the public root field.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class FragmentKPDashActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView activityList;

  @NonNull
  public final DashEmptyLayoutBinding emptyView;

  /**
   * The same object as rootView, filled from a cast of the root in bind.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Spinner sortBySpinner;

  private FragmentKPDashActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView activityList, @NonNull DashEmptyLayoutBinding emptyView,
      @NonNull LinearLayout root, @NonNull Spinner sortBySpinner) {
    this.rootView = rootView;
    this.activityList = activityList;
    this.emptyView = emptyView;
    this.root = root;
    this.sortBySpinner = sortBySpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKPDashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKPDashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters. Attaching to it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_k_p_dash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKPDashActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activity_list;
      RecyclerView activityList = ViewBindings.findChildViewById(rootView, id);
      if (activityList == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The empty layout is bound before sort_by_spinner is checked, so a view missing inside it
      // is reported first, by the nested bind.
      DashEmptyLayoutBinding binding_emptyView = DashEmptyLayoutBinding.bind(emptyView);

      // Taken by cast, not lookup, because a child search does not match the root itself. A root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.sort_by_spinner;
      Spinner sortBySpinner = ViewBindings.findChildViewById(rootView, id);
      if (sortBySpinner == null) {
        break missingId;
      }

      return new FragmentKPDashActivityBinding((LinearLayout) rootView, activityList,
          binding_emptyView, root, sortBySpinner);
    }
    // With id left at the failed lookup, for example sort_by_spinner, the message names
    // package:id/sort_by_spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
