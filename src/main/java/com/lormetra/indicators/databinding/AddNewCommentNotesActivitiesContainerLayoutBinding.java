/*
 * Binds a layout made of a single FragmentContainerView, which is both the root and the one public
 * field. inflate inflates it, optionally adds it to a parent, and hands it to bind. bind checks
 * only for null and the root's type, because no child views are looked up.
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

public final class AddNewCommentNotesActivitiesContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView frameLayoutAddNewCommentNotesActivitiesContainer;

  private AddNewCommentNotesActivitiesContainerLayoutBinding(
      @NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView frameLayoutAddNewCommentNotesActivitiesContainer) {
    this.rootView = rootView;
    this.frameLayoutAddNewCommentNotesActivitiesContainer = frameLayoutAddNewCommentNotesActivitiesContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNewCommentNotesActivitiesContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNewCommentNotesActivitiesContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent, if any, only supplies layout params, and the
    // returned root is always the container itself.
    View root = inflater.inflate(R.layout.add_new_comment_notes_activities_container_layout, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNewCommentNotesActivitiesContainerLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message "rootView" before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The public field is the root itself, not a child, so getRoot and this field return the same
    // object.
    FragmentContainerView frameLayoutAddNewCommentNotesActivitiesContainer = (FragmentContainerView) rootView;

    // A root that is not a FragmentContainerView makes this cast throw ClassCastException.
    return new AddNewCommentNotesActivitiesContainerLayoutBinding((FragmentContainerView) rootView, frameLayoutAddNewCommentNotesActivitiesContainer);
  }
}
