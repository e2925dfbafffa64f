/*
 * Binds the views of the layout_search_following_grouping layout to typed fields: the search box,
 * clear, filter and group buttons and the selected-filters list, plus a board-structure container
 * and button and a filter frame. Either inflate method hands its inflated root to bind, which
 * callers may also use on a root they inflated themselves. bind requires all ten children; the
 * first missing one aborts construction with an exception naming it, so a binding never holds a
 * null view.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

/**
 * Instances are created only by bind through the private constructor, and they keep the same view
 * references for their lifetime.
 */
public final class LayoutSearchFollowingGroupingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout boardStructureContainer;

  @NonNull
  public final AppCompatImageButton boardStructureView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FrameLayout flFilterView;

  @NonNull
  public final ImageButton ibClear;

  @NonNull
  public final AppCompatImageButton ibFilter;

  @NonNull
  public final AppCompatImageButton ibGroup;

  @NonNull
  public final ImageView ivFilterActiveIndicator;

  @NonNull
  public final FrameLayout layoutFilter;

  @NonNull
  public final RecyclerView rvSelectedFilters;

  private LayoutSearchFollowingGroupingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout boardStructureContainer,
      @NonNull AppCompatImageButton boardStructureView, @NonNull AppCompatEditText etSearch,
      @NonNull FrameLayout flFilterView, @NonNull ImageButton ibClear,
      @NonNull AppCompatImageButton ibFilter, @NonNull AppCompatImageButton ibGroup,
      @NonNull ImageView ivFilterActiveIndicator, @NonNull FrameLayout layoutFilter,
      @NonNull RecyclerView rvSelectedFilters) {
    this.rootView = rootView;
    this.boardStructureContainer = boardStructureContainer;
    this.boardStructureView = boardStructureView;
    this.etSearch = etSearch;
    this.flFilterView = flFilterView;
    this.ibClear = ibClear;
    this.ibFilter = ibFilter;
    this.ibGroup = ibGroup;
    this.ivFilterActiveIndicator = ivFilterActiveIndicator;
    this.layoutFilter = layoutFilter;
    this.rvSelectedFilters = rvSelectedFilters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchFollowingGroupingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchFollowingGroupingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. Attaching is then done by
    // hand below, while a non-null parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_search_following_grouping, parent, false);
    // parent must be non-null whenever attachToParent is true, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchFollowingGroupingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break jumps past the return to the code after this block, where id holds the failing ID;
    // for example, if board_structure_container is found but board_structure_view is not, the
    // exception names board_structure_view.
    missingId: {
      // Lookups run in constructor-argument order, so when several views are missing only the
      // first in this order is reported.
      id = R.id.board_structure_container;
      FrameLayout boardStructureContainer = ViewBindings.findChildViewById(rootView, id);
      if (boardStructureContainer == null) {
        break missingId;
      }

      id = R.id.board_structure_view;
      AppCompatImageButton boardStructureView = ViewBindings.findChildViewById(rootView, id);
      if (boardStructureView == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flFilterView;
      FrameLayout flFilterView = ViewBindings.findChildViewById(rootView, id);
      if (flFilterView == null) {
        break missingId;
      }

      id = R.id.ibClear;
      ImageButton ibClear = ViewBindings.findChildViewById(rootView, id);
      if (ibClear == null) {
        break missingId;
      }

      id = R.id.ibFilter;
      AppCompatImageButton ibFilter = ViewBindings.findChildViewById(rootView, id);
      if (ibFilter == null) {
        break missingId;
      }

      id = R.id.ibGroup;
      AppCompatImageButton ibGroup = ViewBindings.findChildViewById(rootView, id);
      if (ibGroup == null) {
        break missingId;
      }

      id = R.id.ivFilterActiveIndicator;
      ImageView ivFilterActiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterActiveIndicator == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      FrameLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.rvSelectedFilters;
      RecyclerView rvSelectedFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedFilters == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another type makes this cast throw
      // ClassCastException.
      return new LayoutSearchFollowingGroupingBinding((LinearLayout) rootView,
          boardStructureContainer, boardStructureView, etSearch, flFilterView, ibClear, ibFilter,
          ibGroup, ivFilterActiveIndicator, layoutFilter, rvSelectedFilters);
    }
    // getResourceName yields the full "package:type/entry" form, for example
    // "com.belralor.lormetra:id/layoutFilter". The message therefore names the exact view to
    // restore.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this NullPointerException at bind time, before any field could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
