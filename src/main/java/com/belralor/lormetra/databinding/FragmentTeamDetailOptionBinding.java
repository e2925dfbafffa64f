/*
 * Binds the fragment_team_detail_option layout, rooted in a LinearLayoutCompat, to an add button,
 * a RecyclerView, a swipe-to-refresh layout and two nested bindings for the empty state and the
 * search bar. bind looks up five children in order, builds the nested bindings from the roots it
 * finds, and throws an exception naming the first absent id.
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

public final class FragmentTeamDetailOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final GeneralEmptyLayoutBinding emptyLayout;

  @NonNull
  public final RecyclerView list;

  /**
   * Another nested binding, created from the view with id llSearchView through
   * LayoutSearchScoreCardKeyResultsBinding.bind.
   */
  @NonNull
  public final LayoutSearchScoreCardKeyResultsBinding llSearchView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FragmentTeamDetailOptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView addButton, @NonNull GeneralEmptyLayoutBinding emptyLayout,
      @NonNull RecyclerView list, @NonNull LayoutSearchScoreCardKeyResultsBinding llSearchView,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.emptyLayout = emptyLayout;
    this.list = list;
    this.llSearchView = llSearchView;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamDetailOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamDetailOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_team_detail_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamDetailOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addButton;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Any failure inside this nested bind throws before the list, search view and refresh layout
      // are looked up.
      GeneralEmptyLayoutBinding binding_emptyLayout = GeneralEmptyLayoutBinding.bind(emptyLayout);

      // This id comes from com.landalin.vacancies.R rather than this package's R, so the list view
      // in the layout must carry that id for the lookup to succeed.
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
      // As with the empty layout, the included search layout's own children are validated by its
      // bind call, and a failure there names the inner id.
      LayoutSearchScoreCardKeyResultsBinding binding_llSearchView = LayoutSearchScoreCardKeyResultsBinding.bind(llSearchView);

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed; the root cast requires a LinearLayoutCompat.
      return new FragmentTeamDetailOptionBinding((LinearLayoutCompat) rootView, addButton,
          binding_emptyLayout, list, binding_llSearchView, swipeToRefresh);
    }
    // The labelled block lets one message-building path serve every failed lookup; without the
    // break, a null child would be passed to the constructor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
