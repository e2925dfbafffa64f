/*
 * Wraps the add_new_attachment_notes_activities_container_layout layout, whose root is a single
 * FrameLayout, in a view binding. Both inflate overloads end in bind, which does no child lookups.
 * The root is exposed both through getRoot and through the public field, so every instance holds
 * the same view twice.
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

public final class AddNewAttachmentNotesActivitiesContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutAddNewAttachmentNotesActivitiesContainer;

  private AddNewAttachmentNotesActivitiesContainerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutAddNewAttachmentNotesActivitiesContainer) {
    this.rootView = rootView;
    this.frameLayoutAddNewAttachmentNotesActivitiesContainer = frameLayoutAddNewAttachmentNotesActivitiesContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNewAttachmentNotesActivitiesContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNewAttachmentNotesActivitiesContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_new_attachment_notes_activities_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNewAttachmentNotesActivitiesContainerLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected up front, because no lookup runs that could fail first; it is
    // reported as a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only bound view, so this field is the root cast to FrameLayout; a root of
    // another class throws ClassCastException.
    FrameLayout frameLayoutAddNewAttachmentNotesActivitiesContainer = (FrameLayout) rootView;

    return new AddNewAttachmentNotesActivitiesContainerLayoutBinding((FrameLayout) rootView,
        frameLayoutAddNewAttachmentNotesActivitiesContainer);
  }
}
