/*
 * Binds the board_list_item_view layout to typed fields so callers can reach its child views
 * without repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind resolves each required id in turn, casts the root to LinearLayoutCompat, and builds
 * the instance through the private constructor. Callers may also call bind directly on a view they
 * inflated themselves. The first id that resolves to no view stops binding with a
 * NullPointerException naming that id, so an instance exists only when every field is filled. The
 * fields are final, and the instance holds no other state.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

/**
 * Holds direct references to the views of one inflated tree; nothing here clears them, so an
 * instance keeps that whole tree reachable for as long as the instance is held.
 */
public final class BoardListItemViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it and mainContainer from the same view, so the two are one
   * object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout activityContainer;

  @NonNull
  public final TextView activityCount;

  @NonNull
  public final TextView activityTv;

  @NonNull
  public final TextView boardName;

  @NonNull
  public final TextView childCount;

  @NonNull
  public final LinearLayout detailAction;

  @NonNull
  public final ImageView detailArrow;

  @NonNull
  public final LinearLayoutCompat detailRoot;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final LinearLayout jobContainer;

  @NonNull
  public final TextView jobCount;

  @NonNull
  public final TextView jobTv;

  /**
   * Typed as plain View because its lookup assigns to a View variable, so any view class carrying
   * this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat mainContainer;

  @NonNull
  public final LinearLayout measureContainer;

  @NonNull
  public final TextView measureCount;

  @NonNull
  public final TextView measureTv;

  @NonNull
  public final ImageView moreOption;

  @NonNull
  public final LinearLayout ownerContainer;

  @NonNull
  public final TextView ownerValueTextView;

  @NonNull
  public final LinearLayout resultContainer;

  @NonNull
  public final TextView resultCount;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final LinearLayout rollupContainer;

  @NonNull
  public final TextView rollupCount;

  @NonNull
  public final LinearLayout scoreContainer;

  @NonNull
  public final TextView scoreValueTextView;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final LinearLayoutCompat topContainer;

  /**
   * Private, so bind is the only way to build an instance; it receives views already checked as
   * non-null and only stores them, doing no lookups of its own.
   */
  private BoardListItemViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout activityContainer, @NonNull TextView activityCount,
      @NonNull TextView activityTv, @NonNull TextView boardName, @NonNull TextView childCount,
      @NonNull LinearLayout detailAction, @NonNull ImageView detailArrow,
      @NonNull LinearLayoutCompat detailRoot, @NonNull TextView detailText,
      @NonNull LinearLayout jobContainer, @NonNull TextView jobCount, @NonNull TextView jobTv,
      @NonNull View line, @NonNull LinearLayoutCompat mainContainer,
      @NonNull LinearLayout measureContainer, @NonNull TextView measureCount,
      @NonNull TextView measureTv, @NonNull ImageView moreOption,
      @NonNull LinearLayout ownerContainer, @NonNull TextView ownerValueTextView,
      @NonNull LinearLayout resultContainer, @NonNull TextView resultCount,
      @NonNull TextView resultTv, @NonNull LinearLayout rollupContainer,
      @NonNull TextView rollupCount, @NonNull LinearLayout scoreContainer,
      @NonNull TextView scoreValueTextView, @NonNull LinearLayout tagContainer,
      @NonNull LinearLayoutCompat topContainer) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.activityCount = activityCount;
    this.activityTv = activityTv;
    this.boardName = boardName;
    this.childCount = childCount;
    this.detailAction = detailAction;
    this.detailArrow = detailArrow;
    this.detailRoot = detailRoot;
    this.detailText = detailText;
    this.jobContainer = jobContainer;
    this.jobCount = jobCount;
    this.jobTv = jobTv;
    this.line = line;
    this.mainContainer = mainContainer;
    this.measureContainer = measureContainer;
    this.measureCount = measureCount;
    this.measureTv = measureTv;
    this.moreOption = moreOption;
    this.ownerContainer = ownerContainer;
    this.ownerValueTextView = ownerValueTextView;
    this.resultContainer = resultContainer;
    this.resultCount = resultCount;
    this.resultTv = resultTv;
    this.rollupContainer = rollupContainer;
    this.rollupCount = rollupCount;
    this.scoreContainer = scoreContainer;
    this.scoreValueTextView = scoreValueTextView;
    this.tagContainer = tagContainer;
    this.topContainer = topContainer;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayoutCompat, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to produce layout
   * parameters from; use the three-argument form when the row will go into a known ViewGroup.
   */
  @NonNull
  public static BoardListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters for the root that suit the parent's
   * type; attachToParent only decides whether the root is also added to it.
   */
  @NonNull
  public static BoardListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent; bind needs that root, and adding it afterwards gives the same tree.
    View root = inflater.inflate(R.layout.board_list_item_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite @Nullable; a null parent
      // throws NullPointerException here, after inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids; the first id that resolves to nothing ends
   * the method, and a root that is not a LinearLayoutCompat throws ClassCastException at the cast.
   */
  @NonNull
  public static BoardListItemViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path
    // below; every check shares that one exit.
    missingId: {
      id = R.id.activity_container;
      // The generic lookup takes its return type from the variable, so a view with this id but a
      // different class fails with ClassCastException here, not with the missing-view error.
      LinearLayout activityContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityContainer == null) {
        break missingId;
      }

      // Checks run in field order, so the reported id is the first missing one in that order: if
      // both job_count and tag_container are absent, the break at job_count fires with id still
      // set to it, and tag_container is never looked up.
      id = R.id.activity_count;
      TextView activityCount = ViewBindings.findChildViewById(rootView, id);
      if (activityCount == null) {
        break missingId;
      }

      id = R.id.activity_tv;
      TextView activityTv = ViewBindings.findChildViewById(rootView, id);
      if (activityTv == null) {
        break missingId;
      }

      id = R.id.board_name;
      TextView boardName = ViewBindings.findChildViewById(rootView, id);
      if (boardName == null) {
        break missingId;
      }

      id = R.id.child_count;
      TextView childCount = ViewBindings.findChildViewById(rootView, id);
      if (childCount == null) {
        break missingId;
      }

      id = R.id.detail_action;
      LinearLayout detailAction = ViewBindings.findChildViewById(rootView, id);
      if (detailAction == null) {
        break missingId;
      }

      id = R.id.detail_arrow;
      ImageView detailArrow = ViewBindings.findChildViewById(rootView, id);
      if (detailArrow == null) {
        break missingId;
      }

      id = R.id.detail_root;
      LinearLayoutCompat detailRoot = ViewBindings.findChildViewById(rootView, id);
      if (detailRoot == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.job_container;
      LinearLayout jobContainer = ViewBindings.findChildViewById(rootView, id);
      if (jobContainer == null) {
        break missingId;
      }

      id = R.id.job_count;
      TextView jobCount = ViewBindings.findChildViewById(rootView, id);
      if (jobCount == null) {
        break missingId;
      }

      id = R.id.job_tv;
      TextView jobTv = ViewBindings.findChildViewById(rootView, id);
      if (jobTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No lookup here, because the root itself is the main container, so this step cannot yield
      // null; it runs after the lookups above, so a missing child among them is reported before a
      // wrong root type.
      LinearLayoutCompat mainContainer = (LinearLayoutCompat) rootView;

      id = R.id.measure_container;
      LinearLayout measureContainer = ViewBindings.findChildViewById(rootView, id);
      if (measureContainer == null) {
        break missingId;
      }

      id = R.id.measure_count;
      TextView measureCount = ViewBindings.findChildViewById(rootView, id);
      if (measureCount == null) {
        break missingId;
      }

      id = R.id.measure_tv;
      TextView measureTv = ViewBindings.findChildViewById(rootView, id);
      if (measureTv == null) {
        break missingId;
      }

      id = R.id.more_option;
      ImageView moreOption = ViewBindings.findChildViewById(rootView, id);
      if (moreOption == null) {
        break missingId;
      }

      id = R.id.owner_container;
      LinearLayout ownerContainer = ViewBindings.findChildViewById(rootView, id);
      if (ownerContainer == null) {
        break missingId;
      }

      id = R.id.owner_value_text_view;
      TextView ownerValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (ownerValueTextView == null) {
        break missingId;
      }

      id = R.id.result_container;
      LinearLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.result_count;
      TextView resultCount = ViewBindings.findChildViewById(rootView, id);
      if (resultCount == null) {
        break missingId;
      }

      id = R.id.result_tv;
      TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.rollup_container;
      LinearLayout rollupContainer = ViewBindings.findChildViewById(rootView, id);
      if (rollupContainer == null) {
        break missingId;
      }

      id = R.id.rollup_count;
      TextView rollupCount = ViewBindings.findChildViewById(rootView, id);
      if (rollupCount == null) {
        break missingId;
      }

      id = R.id.score_container;
      LinearLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = R.id.score_value_text_view;
      TextView scoreValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreValueTextView == null) {
        break missingId;
      }

      id = R.id.tag_container;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayoutCompat topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; this cannot fail once the cast for
      // mainContainer has succeeded on the same object.
      return new BoardListItemViewBinding((LinearLayoutCompat) rootView, activityContainer,
          activityCount, activityTv, boardName, childCount, detailAction, detailArrow, detailRoot,
          detailText, jobContainer, jobCount, jobTv, line, mainContainer, measureContainer,
          measureCount, measureTv, moreOption, ownerContainer, ownerValueTextView, resultContainer,
          resultCount, resultTv, rollupContainer, rollupCount, scoreContainer, scoreValueTextView,
          tagContainer, topContainer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException if the id is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the failure surfaces where inflate or bind was called; no partly bound
    // instance is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
