/*
 * Holds typed references to the views of one attachment row: a FrameLayout root with six required
 * descendants found by ID. The inflate overloads create the row from its layout resource and hand
 * it to bind. bind looks up each child in a fixed order and builds the instance only when every
 * one is present; otherwise it throws with the resource name of the first ID not found. Callers
 * then read the public final fields directly instead of calling findViewById on the row.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class AllAttachmentsAddActivitySingleRowBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout attachmentFileDownloadableLinearLayout;

  @NonNull
  public final ImageView attachmentFileImageView;

  @NonNull
  public final FrameLayout attachmentFileImageViewFrameLayout;

  @NonNull
  public final TextView attachmentFileName;

  @NonNull
  public final TextView attachmentFileSize;

  @NonNull
  public final ImageView viewDelete;

  private AllAttachmentsAddActivitySingleRowBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout attachmentFileDownloadableLinearLayout,
      @NonNull ImageView attachmentFileImageView,
      @NonNull FrameLayout attachmentFileImageViewFrameLayout,
      @NonNull TextView attachmentFileName, @NonNull TextView attachmentFileSize,
      @NonNull ImageView viewDelete) {
    this.rootView = rootView;
    this.attachmentFileDownloadableLinearLayout = attachmentFileDownloadableLinearLayout;
    this.attachmentFileImageView = attachmentFileImageView;
    this.attachmentFileImageViewFrameLayout = attachmentFileImageViewFrameLayout;
    this.attachmentFileName = attachmentFileName;
    this.attachmentFileSize = attachmentFileSize;
    this.viewDelete = viewDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are created for the root until it is
   * added to one.
   */
  @NonNull
  public static AllAttachmentsAddActivitySingleRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllAttachmentsAddActivitySingleRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the row's own root rather than the parent, while parent
    // is still used to build layout params. When attachToParent is true the parent must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.all_attachments_add_activity_single_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllAttachmentsAddActivitySingleRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view's
    // ID for the message below.
    missingId: {
      id = R.id.attachment_file_downloadable_linear_layout;
      LinearLayout attachmentFileDownloadableLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentFileDownloadableLinearLayout == null) {
        break missingId;
      }

      id = R.id.attachment_file_image_view;
      ImageView attachmentFileImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentFileImageView == null) {
        break missingId;
      }

      id = R.id.attachment_file_image_view_frame_layout;
      FrameLayout attachmentFileImageViewFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentFileImageViewFrameLayout == null) {
        break missingId;
      }

      id = R.id.attachment_file_name;
      TextView attachmentFileName = ViewBindings.findChildViewById(rootView, id);
      if (attachmentFileName == null) {
        break missingId;
      }

      id = R.id.attachment_file_size;
      TextView attachmentFileSize = ViewBindings.findChildViewById(rootView, id);
      if (attachmentFileSize == null) {
        break missingId;
      }

      id = R.id.view_delete;
      ImageView viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new AllAttachmentsAddActivitySingleRowBinding((FrameLayout) rootView,
          attachmentFileDownloadableLinearLayout, attachmentFileImageView,
          attachmentFileImageViewFrameLayout, attachmentFileName, attachmentFileSize, viewDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
