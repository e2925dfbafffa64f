/*
 * Binds a measure-list screen: a LinearLayout root with a nested empty-state binding, a list, and
 * a sort spinner with its container. inflate builds the tree from the layout resource and hands it
 * to bind. bind looks up the children by id and throws on the first one missing. The binding only
 * holds references and does not change the views.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class FragmentKPDashMeasureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included empty layout, so its children are reached through it rather than by
   * separate lookups here.
   */
  @NonNull
  public final DashEmptyLayoutBinding emptyView;

  @NonNull
  public final RecyclerView measureList;

  @NonNull
  public final Spinner sortBySpinner;

  /**
   * Looked up separately from sortBySpinner, so both ids must be present.
   */
  @NonNull
  public final FrameLayout spinnerContainer;

  private FragmentKPDashMeasureBinding(@NonNull LinearLayout rootView,
      @NonNull DashEmptyLayoutBinding emptyView, @NonNull RecyclerView measureList,
      @NonNull Spinner sortBySpinner, @NonNull FrameLayout spinnerContainer) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.measureList = measureList;
    this.sortBySpinner = sortBySpinner;
    this.spinnerContainer = spinnerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKPDashMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKPDashMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent gives only layout parameters. Passing attachToParent as true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_k_p_dash_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKPDashMeasureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id at the view that was not found and skips to the throw below.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // This runs before the list and spinner are checked, so a view missing inside the empty
      // layout throws from here first.
      DashEmptyLayoutBinding binding_emptyView = DashEmptyLayoutBinding.bind(emptyView);

      id = R.id.measure_list;
      RecyclerView measureList = ViewBindings.findChildViewById(rootView, id);
      if (measureList == null) {
        break missingId;
      }

      id = R.id.sort_by_spinner;
      Spinner sortBySpinner = ViewBindings.findChildViewById(rootView, id);
      if (sortBySpinner == null) {
        break missingId;
      }

      id = R.id.spinner_container;
      FrameLayout spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and any other root type throws ClassCastException.
      return new FragmentKPDashMeasureBinding((LinearLayout) rootView, binding_emptyView,
          measureList, sortBySpinner, spinnerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, for example "Missing required view with ID:
    // package:id/measure_list" when only measure_list is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
