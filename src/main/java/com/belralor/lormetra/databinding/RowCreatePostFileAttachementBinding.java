/*
 * Binds a row, rooted in a LinearLayout, for a file attached to a post being created. It holds a
 * remove button, a file-type image and text views for the file name and for its type and size.
 * Both inflate overloads build the tree from R.layout.row_create_post_file_attachement and pass
 * its root to bind. bind resolves four child ids in order, then returns the holder, or throws a
 * NullPointerException for the first id that has no matching view. Callers reach the views through
 * the public final fields and the row through getRoot.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowCreatePostFileAttachementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton ibRemovePostAttachment;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileTypeAndSize;

  private RowCreatePostFileAttachementBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton ibRemovePostAttachment, @NonNull ImageView ivFileType,
      @NonNull TextView tvFileName, @NonNull TextView tvFileTypeAndSize) {
    this.rootView = rootView;
    this.ibRemovePostAttachment = ibRemovePostAttachment;
    this.ivFileType = ivFileType;
    this.tvFileName = tvFileName;
    this.tvFileTypeAndSize = tvFileTypeAndSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCreatePostFileAttachementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCreatePostFileAttachementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the row itself for bind. Attaching, when asked, is
    // done by hand just below.
    View root = inflater.inflate(R.layout.row_create_post_file_attachement, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCreatePostFileAttachementBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error message. With ivFileType and tvFileName both missing, the
      // exception names ivFileType, because the block breaks there.
      id = R.id.ibRemovePostAttachment;
      AppCompatImageButton ibRemovePostAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ibRemovePostAttachment == null) {
        break missingId;
      }

      id = R.id.ivFileType;
      ImageView ivFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileTypeAndSize;
      TextView tvFileTypeAndSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTypeAndSize == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException after all four
      // lookups have succeeded.
      return new RowCreatePostFileAttachementBinding((LinearLayout) rootView, ibRemovePostAttachment,
          ivFileType, tvFileName, tvFileTypeAndSize);
    }
    // id is the last id assigned, which is exactly the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
