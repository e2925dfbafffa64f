/*
 * Binds the comments_notes_activities_container_layout layout, whose root FrameLayout is the only
 * view it exposes. bind needs no child lookups; it only checks the view and casts it.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belralor.lormetra.R;

public final class CommentsNotesActivitiesContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root; the layout has no child views to look up.
   */
  @NonNull
  public final FrameLayout frameLayoutCommentsNotesActivitiesContainer;

  private CommentsNotesActivitiesContainerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutCommentsNotesActivitiesContainer) {
    this.rootView = rootView;
    this.frameLayoutCommentsNotesActivitiesContainer = frameLayoutCommentsNotesActivitiesContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsNotesActivitiesContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsNotesActivitiesContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is what bind receives; attaching it to parent is done separately and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.comments_notes_activities_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsNotesActivitiesContainerLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what keeps a null root out of the
    // binding; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a FrameLayout throws ClassCastException here.
    FrameLayout frameLayoutCommentsNotesActivitiesContainer = (FrameLayout) rootView;

    return new CommentsNotesActivitiesContainerLayoutBinding((FrameLayout) rootView,
        frameLayoutCommentsNotesActivitiesContainer);
  }
}
