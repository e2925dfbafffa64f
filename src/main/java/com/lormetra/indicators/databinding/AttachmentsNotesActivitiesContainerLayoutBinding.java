/*
 * Wraps a layout whose root is a FragmentContainerView, giving typed access to that root without
 * any lookup. Every path ends in bind: the one-argument inflate calls the three-argument inflate,
 * which inflates the layout and then calls bind. bind does no child searches. It only checks the
 * root for null and casts it, so it fails only on a null root or a root of another type.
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

public final class AttachmentsNotesActivitiesContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Holds the same object as rootView, because bind passes the one cast root into both constructor
   * slots.
   */
  @NonNull
  public final FragmentContainerView frameLayoutAttachmentsNotesActivitiesContainer;

  private AttachmentsNotesActivitiesContainerLayoutBinding(
      @NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView frameLayoutAttachmentsNotesActivitiesContainer) {
    this.rootView = rootView;
    this.frameLayoutAttachmentsNotesActivitiesContainer = frameLayoutAttachmentsNotesActivitiesContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentsNotesActivitiesContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentsNotesActivitiesContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so when attachToParent is true the parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.attachments_notes_activities_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentsNotesActivitiesContainerLayoutBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so a null root is stopped here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a FragmentContainerView.
    FragmentContainerView frameLayoutAttachmentsNotesActivitiesContainer = (FragmentContainerView) rootView;

    return new AttachmentsNotesActivitiesContainerLayoutBinding((FragmentContainerView) rootView,
        frameLayoutAttachmentsNotesActivitiesContainer);
  }
}
