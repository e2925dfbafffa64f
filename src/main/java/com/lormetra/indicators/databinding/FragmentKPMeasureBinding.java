/*
 * Binds the list screen's layout: the root is a SwipeRefreshLayout holding a RecyclerView, an
 * empty-state include and a panel of multi-select controls. Inflate produces the view tree and
 * bind fills typed fields from it, failing on the first missing ID. The included empty-state
 * layout is exposed as its own binding, not as a bare view. The root is also exposed as
 * swipeRefreshView, so that field and getRoot return the same object.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class FragmentKPMeasureBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView actionBox;

  @NonNull
  public final ImageView cancelAllSelection;

  /**
   * Holds the binding of the included layout, so its children are reached as emptyView's fields.
   * Its root view is reached through emptyView.getRoot().
   */
  @NonNull
  public final GeneralEmptyLayoutBinding emptyView;

  @NonNull
  public final CardView enableMultiselectContainer;

  @NonNull
  public final View lineView;

  @NonNull
  public final RelativeLayout multiselectPanel;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final CheckBox selectAllCb;

  @NonNull
  public final TextView selectedCountTv;

  /**
   * The same object as rootView, because bind assigns the root to it without a lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final ImageView switchMultiselect;

  private FragmentKPMeasureBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView actionBox, @NonNull ImageView cancelAllSelection,
      @NonNull GeneralEmptyLayoutBinding emptyView,
      @NonNull CardView enableMultiselectContainer, @NonNull View lineView,
      @NonNull RelativeLayout multiselectPanel, @NonNull RecyclerView rvItems,
      @NonNull CheckBox selectAllCb, @NonNull TextView selectedCountTv,
      @NonNull SwipeRefreshLayout swipeRefreshView, @NonNull ImageView switchMultiselect) {
    this.rootView = rootView;
    this.actionBox = actionBox;
    this.cancelAllSelection = cancelAllSelection;
    this.emptyView = emptyView;
    this.enableMultiselectContainer = enableMultiselectContainer;
    this.lineView = lineView;
    this.multiselectPanel = multiselectPanel;
    this.rvItems = rvItems;
    this.selectAllCb = selectAllCb;
    this.selectedCountTv = selectedCountTv;
    this.swipeRefreshView = swipeRefreshView;
    this.switchMultiselect = switchMultiselect;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKPMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKPMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root comes back for bind. If attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_k_p_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKPMeasureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_box;
      TextView actionBox = ViewBindings.findChildViewById(rootView, id);
      if (actionBox == null) {
        break missingId;
      }

      id = R.id.cancel_all_selection;
      ImageView cancelAllSelection = ViewBindings.findChildViewById(rootView, id);
      if (cancelAllSelection == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Looked up as a plain View because only its root is needed here; its typed children come
      // from the nested bind call below.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind searches only inside the included layout's root. It runs right after the
      // null check and before the remaining lookups, so any failure it raises comes before a
      // missing view later in the order.
      GeneralEmptyLayoutBinding binding_emptyView = GeneralEmptyLayoutBinding.bind(emptyView);

      id = R.id.enable_multiselect_container;
      CardView enableMultiselectContainer = ViewBindings.findChildViewById(rootView, id);
      if (enableMultiselectContainer == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.multiselect_panel;
      RelativeLayout multiselectPanel = ViewBindings.findChildViewById(rootView, id);
      if (multiselectPanel == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.select_all_cb;
      CheckBox selectAllCb = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCb == null) {
        break missingId;
      }

      id = R.id.selected_count_tv;
      TextView selectedCountTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountTv == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches only below the root and
      // could never return the root itself. There is no null check here; a root that is not a
      // SwipeRefreshLayout throws ClassCastException at this line.
      SwipeRefreshLayout swipeRefreshView = (SwipeRefreshLayout) rootView;

      id = R.id.switch_multiselect;
      ImageView switchMultiselect = ViewBindings.findChildViewById(rootView, id);
      if (switchMultiselect == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as swipeRefreshView, and passes emptyView's binding
      // instead of the raw view.
      return new FragmentKPMeasureBinding((SwipeRefreshLayout) rootView, actionBox,
          cancelAllSelection, binding_emptyView, enableMultiselectContainer, lineView,
          multiselectPanel, rvItems, selectAllCb, selectedCountTv, swipeRefreshView,
          switchMultiselect);
    }
    // id still holds the last ID tried, so the message names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
