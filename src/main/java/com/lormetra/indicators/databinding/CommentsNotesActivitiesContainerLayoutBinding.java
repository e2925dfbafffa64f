/*
 * Wraps a layout whose root is a FragmentContainerView, exposing that root under a typed field.
 * Both inflate overloads end in bind. bind performs no child lookups: it only rejects a null root
 * and casts it. Its only failures are therefore NullPointerException for null and
 * ClassCastException for a root of another type.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.lormetra.indicators.R;

public final class CommentsNotesActivitiesContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Refers to the root itself, because bind passes the same cast view for both constructor
   * arguments.
   */
  @NonNull
  public final FragmentContainerView frameLayoutCommentsNotesActivitiesContainer;

  private CommentsNotesActivitiesContainerLayoutBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView frameLayoutCommentsNotesActivitiesContainer) {
    this.rootView = rootView;
    this.frameLayoutCommentsNotesActivitiesContainer = frameLayoutCommentsNotesActivitiesContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsNotesActivitiesContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsNotesActivitiesContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps the inflater build layout params. If attachToParent is true with a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.comments_notes_activities_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsNotesActivitiesContainerLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check turns a null argument into an exception
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    FragmentContainerView frameLayoutCommentsNotesActivitiesContainer = (FragmentContainerView) rootView;

    return new CommentsNotesActivitiesContainerLayoutBinding((FragmentContainerView) rootView,
        frameLayoutCommentsNotesActivitiesContainer);
  }
}
