/*
 * Binds the layout_create_post_attachment_files layout, a LinearLayout root with one RecyclerView,
 * rvFiles. inflate creates the tree and passes it to bind, which finds rvFiles or throws naming
 * its id.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutCreatePostAttachmentFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFiles;

  private LayoutCreatePostAttachmentFilesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFiles) {
    this.rootView = rootView;
    this.rvFiles = rvFiles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreatePostAttachmentFilesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreatePostAttachmentFilesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater; a true flag with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_create_post_attachment_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreatePostAttachmentFilesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvFiles;
      // Null means no descendant of rootView carries rvFiles; the root itself is not matched by
      // this search.
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws a ClassCastException.
      return new LayoutCreatePostAttachmentFilesBinding((LinearLayout) rootView, rvFiles);
    }
    // For example, the resulting message reads "Missing required view with ID:
    // com.belralor.lormetra:id/rvFiles".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
