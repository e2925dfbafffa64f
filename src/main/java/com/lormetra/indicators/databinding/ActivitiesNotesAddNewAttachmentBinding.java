/*
 * Wraps the attachment layout, whose only bound view is its FrameLayout root. bind needs no child
 * lookups: it checks the root for null and uses the same view for both rootView and
 * uploadAttachmentLinearLayout.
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

public final class ActivitiesNotesAddNewAttachmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; no separate child view is looked up for it.
   */
  @NonNull
  public final FrameLayout uploadAttachmentLinearLayout;

  private ActivitiesNotesAddNewAttachmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout uploadAttachmentLinearLayout) {
    this.rootView = rootView;
    this.uploadAttachmentLinearLayout = uploadAttachmentLinearLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesNotesAddNewAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesNotesAddNewAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activities_notes_add_new_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesNotesAddNewAttachmentBinding bind(@NonNull View rootView) {
    // With no child to look up, this is the only check bind makes before the casts; a null root
    // gets NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    FrameLayout uploadAttachmentLinearLayout = (FrameLayout) rootView;

    return new ActivitiesNotesAddNewAttachmentBinding((FrameLayout) rootView,
        uploadAttachmentLinearLayout);
  }
}
