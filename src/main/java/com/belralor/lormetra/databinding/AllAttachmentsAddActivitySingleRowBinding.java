/*
 * Binds a single attachment row in the add-activity flow. inflate creates the row from its layout
 * resource and passes the root to bind, which locates six widgets by ID: images, text views and
 * their containers. A lookup failure stops bind at that ID and throws a NullPointerException
 * carrying its resource name. Otherwise bind returns a binding with all six non-null references
 * plus the FrameLayout root.
 */
package com.belralor.lormetra.databinding;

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

import com.belralor.lormetra.R;

public final class AllAttachmentsAddActivitySingleRowBinding implements ViewBinding {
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

  @NonNull
  public static AllAttachmentsAddActivitySingleRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllAttachmentsAddActivitySingleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the row root that bind needs, while still taking
    // layout params from parent if one is given.
    View root = inflater.inflate(R.layout.all_attachments_add_activity_single_row, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllAttachmentsAddActivitySingleRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its ID can be reported below.
    int id;
    missingId: {
      // Lookups run top to bottom and the first null wins. For example, if only
      // attachment_file_name is missing, the first three lookups succeed and id is left at
      // R.id.attachment_file_name.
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
      // This is the last required child. Getting past this check means none of the six lookups
      // returned null.
      ImageView viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      // Root cast to FrameLayout. A root of a different type throws ClassCastException here.
      return new AllAttachmentsAddActivitySingleRowBinding((FrameLayout) rootView,
          attachmentFileDownloadableLinearLayout, attachmentFileImageView,
          attachmentFileImageViewFrameLayout, attachmentFileName, attachmentFileSize, viewDelete);
    }
    // Turns the numeric id into a package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
