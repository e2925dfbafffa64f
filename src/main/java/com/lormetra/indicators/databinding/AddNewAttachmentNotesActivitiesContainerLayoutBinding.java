/*
 * Wraps a layout whose root is itself the only bound view, a FrameLayout. inflate builds the view
 * and passes it to bind, and bind casts the root into both fields. Because there is no child
 * lookup, a binding cannot fail for a missing id.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lormetra.indicators.R;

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
    // The parent supplies layout params only; adding to it happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.add_new_attachment_notes_activities_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNewAttachmentNotesActivitiesContainerLayoutBinding bind(@NonNull View rootView) {
    // This explicit check replaces the per-child lookups of other bindings; a null root fails at
    // once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The named field and the private root are the same object, so either can be used to host
    // content.
    FrameLayout frameLayoutAddNewAttachmentNotesActivitiesContainer = (FrameLayout) rootView;

    // Throws ClassCastException if the inflated root is not a FrameLayout.
    return new AddNewAttachmentNotesActivitiesContainerLayoutBinding((FrameLayout) rootView, frameLayoutAddNewAttachmentNotesActivitiesContainer);
  }
}
