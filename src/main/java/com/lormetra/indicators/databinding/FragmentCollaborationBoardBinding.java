/*
 * Binds a board screen whose FrameLayout root holds an add button, a list, a pull-to-refresh
 * layout and a nested empty-state binding. The inflate overloads build the view tree and hand it
 * to bind, which finds each child by id in a fixed order. It then either returns a binding holding
 * all of them or throws naming the first one not found.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class FragmentCollaborationBoardBinding implements ViewBinding {
  /**
   * The view the layout was inflated into, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final RecyclerView boardList;

  @NonNull
  public final SwipeRefreshLayout boardRefresh;

  /**
   * Wraps the included empty-state layout, so its own children are reached through this binding
   * rather than by lookups here.
   */
  @NonNull
  public final GeneralEmptyLayoutBinding emptyView;

  private FragmentCollaborationBoardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addButton, @NonNull RecyclerView boardList,
      @NonNull SwipeRefreshLayout boardRefresh, @NonNull GeneralEmptyLayoutBinding emptyView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.boardList = boardList;
    this.boardRefresh = boardRefresh;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollaborationBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollaborationBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout parameters, and attaching happens
    // by hand below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_collaboration_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollaborationBoardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw below, with id still holding the
    // id that was not found.
    missingId: {
      id = R.id.add_button;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.board_list;
      RecyclerView boardList = ViewBindings.findChildViewById(rootView, id);
      if (boardList == null) {
        break missingId;
      }

      id = R.id.board_refresh;
      SwipeRefreshLayout boardRefresh = ViewBindings.findChildViewById(rootView, id);
      if (boardRefresh == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind may throw its own missing-view exception for a child of the empty layout.
      GeneralEmptyLayoutBinding binding_emptyView = GeneralEmptyLayoutBinding.bind(emptyView);

      // The cast throws ClassCastException if the passed root is not a FrameLayout.
      return new FragmentCollaborationBoardBinding((FrameLayout) rootView, addButton, boardList,
          boardRefresh, binding_emptyView);
    }
    // If only add_button is absent, the message ends with a name of the form
    // package:id/add_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
