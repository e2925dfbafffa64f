/*
 * Binds the team detail option layout: inflate builds R.layout.activity_team_detail_option and
 * passes the root to bind, which finds six views in a fixed order and, for the three included
 * layouts, wraps each found view in its own binding before the next lookup. If any id is absent,
 * bind throws naming it instead of returning a partial binding.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityTeamDetailOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView addButton;

  /**
   * Holds the GeneralEmptyLayoutBinding built from the view under R.id.emptyLayout, not the view
   * itself; llSearchView and toolbar are held the same way.
   */
  @NonNull
  public final GeneralEmptyLayoutBinding emptyLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LayoutSearchScoreCardKeyResultsBinding llSearchView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final ToolbarGradientBinding toolbar;

  private ActivityTeamDetailOptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView addButton, @NonNull GeneralEmptyLayoutBinding emptyLayout,
      @NonNull RecyclerView list, @NonNull LayoutSearchScoreCardKeyResultsBinding llSearchView,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull ToolbarGradientBinding toolbar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.emptyLayout = emptyLayout;
    this.list = list;
    this.llSearchView = llSearchView;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamDetailOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamDetailOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout's own root; a non-null parent only
    // supplies layout params, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_team_detail_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamDetailOptionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addButton;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      // Kept as a plain View since only the nested binding is stored; if
      // GeneralEmptyLayoutBinding.bind throws, later lookups such as list are never attempted.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      GeneralEmptyLayoutBinding binding_emptyLayout = GeneralEmptyLayoutBinding.bind(emptyLayout);

      // This id comes from com.landalin.vacancies.R. The list in this layout must carry that id for
      // the lookup to succeed.
      id = com.landalin.vacancies.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.llSearchView;
      View llSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llSearchView == null) {
        break missingId;
      }
      LayoutSearchScoreCardKeyResultsBinding binding_llSearchView = LayoutSearchScoreCardKeyResultsBinding.bind(llSearchView);

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // Looked up last, so a missing toolbar is reported only when the five earlier views are all
      // present.
      id = com.valrelia.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

      // The root is cast to LinearLayoutCompat only here, after every lookup has passed.
      return new ActivityTeamDetailOptionBinding((LinearLayoutCompat) rootView, addButton,
          binding_emptyLayout, list, binding_llSearchView, swipeToRefresh, binding_toolbar);
    }
    // The id left from the failed lookup becomes its resource name in the message; a missing
    // swipeToRefresh, for example, names the swipeToRefresh id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
