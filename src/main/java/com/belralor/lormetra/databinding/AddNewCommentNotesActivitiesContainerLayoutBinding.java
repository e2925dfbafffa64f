/*
 * Wraps the add-comment container layout, whose root FrameLayout is also the only view it exposes,
 * so no child lookup is needed. Both inflate overloads end in bind, which null-checks and casts
 * the root.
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

public final class AddNewCommentNotesActivitiesContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutAddNewCommentNotesActivitiesContainer;

  private AddNewCommentNotesActivitiesContainerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutAddNewCommentNotesActivitiesContainer) {
    this.rootView = rootView;
    this.frameLayoutAddNewCommentNotesActivitiesContainer = frameLayoutAddNewCommentNotesActivitiesContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNewCommentNotesActivitiesContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNewCommentNotesActivitiesContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_new_comment_notes_activities_container_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here. Inflation above passed false so that the root, not the
      // parent, is returned and then added here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNewCommentNotesActivitiesContainerLayoutBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null argument is rejected
    // explicitly with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // Root and exposed field are the same FrameLayout object. A root of another type fails this
    // cast with ClassCastException.
    return new AddNewCommentNotesActivitiesContainerLayoutBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
