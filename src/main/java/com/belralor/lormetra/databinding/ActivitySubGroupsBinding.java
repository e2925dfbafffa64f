/*
 * Binds the views of the activity_sub_groups layout into final fields. The inflate overloads build
 * the layout from its resource and delegate to bind. bind finds each required child by id and
 * stops at the first one it cannot find, throwing a NullPointerException that names it. Otherwise
 * it passes all of them to the private constructor. The root must be a LinearLayout, and llParent
 * refers to that same root.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivitySubGroupsBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot and also stored in llParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddSubGroup;

  /**
   * A FrameLayout found by its own id, so it is a required child: a layout without
   * flAccSubGroupBtn makes bind throw.
   */
  @NonNull
  public final FrameLayout flAccSubGroupBtn;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private ActivitySubGroupsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddSubGroup, @NonNull FrameLayout flAccSubGroupBtn,
      @NonNull LinearLayout llParent, @NonNull ProgressBar pbLoadMore,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.btnAddSubGroup = btnAddSubGroup;
    this.flAccSubGroupBtn = flAccSubGroupBtn;
    this.llParent = llParent;
    this.pbLoadMore = pbLoadMore;
    this.recyclerView = recyclerView;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching, so the caller adds getRoot()
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent. The parent is only used for layout
    // params, and the explicit addView below does the attaching, so root stays the layout's top
    // view.
    View root = inflater.inflate(R.layout.activity_sub_groups, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubGroupsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      // Lookup order is btnAddSubGroup, flAccSubGroupBtn, pb_load_more, recyclerView,
      // swipeRefreshView. With both btnAddSubGroup and recyclerView missing, the message names
      // btnAddSubGroup.
      id = R.id.btnAddSubGroup;
      AppCompatButton btnAddSubGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSubGroup == null) {
        break missingId;
      }

      id = R.id.flAccSubGroupBtn;
      FrameLayout flAccSubGroupBtn = ViewBindings.findChildViewById(rootView, id);
      if (flAccSubGroupBtn == null) {
        break missingId;
      }

      // Not a lookup: this is the root cast to LinearLayout, so it can't break out of the block,
      // but any other root type throws ClassCastException.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.pb_load_more;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed, so every field is non-null.
      return new ActivitySubGroupsBinding((LinearLayout) rootView, btnAddSubGroup, flAccSubGroupBtn,
          llParent, pbLoadMore, recyclerView, swipeRefreshView);
    }
    // Converts the id of the failed lookup into its resource name for the message, for example one
    // ending in :id/flAccSubGroupBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
