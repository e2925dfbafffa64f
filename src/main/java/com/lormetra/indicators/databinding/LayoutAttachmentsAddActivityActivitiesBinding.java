/*
 * Binds the layout_attachments_add_activity_activities sheet, a LinearLayout root containing one
 * RecyclerView. inflate builds the tree and hands it to bind, which needs only that one child
 * lookup. The root is exposed both through getRoot and as standardBottomSheet, and both refer to
 * one object.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class LayoutAttachmentsAddActivityActivitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView notesAttachmentsRecylerView;

  /**
   * Same object as rootView, set in bind by casting the root rather than by searching for an id.
   */
  @NonNull
  public final LinearLayout standardBottomSheet;

  private LayoutAttachmentsAddActivityActivitiesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView notesAttachmentsRecylerView,
      @NonNull LinearLayout standardBottomSheet) {
    this.rootView = rootView;
    this.notesAttachmentsRecylerView = notesAttachmentsRecylerView;
    this.standardBottomSheet = standardBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachmentsAddActivityActivitiesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachmentsAddActivityActivitiesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attach, so parent, when given, only supplies layout params.
    // Attaching is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_attachments_add_activity_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachmentsAddActivityActivitiesBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.notes_attachments_recyler_view;
      RecyclerView notesAttachmentsRecylerView = ViewBindings.findChildViewById(rootView, id);
      if (notesAttachmentsRecylerView == null) {
        break missingId;
      }

      // The root is cast here instead of looked up, so only the RecyclerView lookup can lead to
      // the NullPointerException below. A root that is not a LinearLayout throws
      // ClassCastException instead.
      LinearLayout standardBottomSheet = (LinearLayout) rootView;

      return new LayoutAttachmentsAddActivityActivitiesBinding((LinearLayout) rootView,
          notesAttachmentsRecylerView, standardBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
