/*
 * Binds the layout_attachments_notest_activities section, a LinearLayout root with an attachment
 * count label, a FragmentContainerView and a RecyclerView of attachments. inflate creates the tree
 * and passes it to bind. bind resolves the three children one after another and returns them in
 * one immutable holder. The first child not found ends the lookup with a NullPointerException
 * naming its id.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class LayoutAttachmentsNotestActivitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attachmentCount;

  /**
   * Typed as FragmentContainerView, so the view carrying this id must be that class or a subclass.
   * Otherwise the assignment in bind fails.
   */
  @NonNull
  public final FragmentContainerView frameLayoutAddNewAttachmentNotesActivitiesContainer;

  @NonNull
  public final RecyclerView notesAttachmentsRecylerView;

  private LayoutAttachmentsNotestActivitiesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attachmentCount,
      @NonNull FragmentContainerView frameLayoutAddNewAttachmentNotesActivitiesContainer,
      @NonNull RecyclerView notesAttachmentsRecylerView) {
    this.rootView = rootView;
    this.attachmentCount = attachmentCount;
    this.frameLayoutAddNewAttachmentNotesActivitiesContainer = frameLayoutAddNewAttachmentNotesActivitiesContainer;
    this.notesAttachmentsRecylerView = notesAttachmentsRecylerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachmentsNotestActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachmentsNotestActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, then added to parent only when attachToParent is true. A null
    // parent in that case throws at addView.
    View root = inflater.inflate(R.layout.layout_attachments_notest_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachmentsNotestActivitiesBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.attachment_count;
      TextView attachmentCount = ViewBindings.findChildViewById(rootView, id);
      if (attachmentCount == null) {
        break missingId;
      }

      id = R.id.frame_layout_add_new_attachment_notes_activities_container;
      // If the id resolves to a view of another type, the implicit cast on this assignment throws
      // ClassCastException, not the missing-view exception.
      FragmentContainerView frameLayoutAddNewAttachmentNotesActivitiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutAddNewAttachmentNotesActivitiesContainer == null) {
        break missingId;
      }

      // The search covers only the views under this rootView, so the same id used in another
      // layout does not affect this lookup.
      id = R.id.notes_attachments_recyler_view;
      RecyclerView notesAttachmentsRecylerView = ViewBindings.findChildViewById(rootView, id);
      if (notesAttachmentsRecylerView == null) {
        break missingId;
      }

      return new LayoutAttachmentsNotestActivitiesBinding((LinearLayout) rootView, attachmentCount,
          frameLayoutAddNewAttachmentNotesActivitiesContainer, notesAttachmentsRecylerView);
    }
    // Built from whichever of the three ids was assigned last before the break. For example, if
    // only the RecyclerView is absent, the message names R.id.notes_attachments_recyler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
