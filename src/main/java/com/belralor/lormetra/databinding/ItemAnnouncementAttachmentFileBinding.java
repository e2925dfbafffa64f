/*
 * Binds an announcement attachment row for a file, whose LinearLayout root holds a circular
 * progress bar, a file icon, a ProgressBar, two text views and a separator view. The inflate
 * overloads inflate the layout resource and pass the root to bind, which resolves each child by id
 * and exposes the root a second time as llFileCont. All six children looked up by id are required,
 * and the first one missing makes bind throw a NullPointerException naming it.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.belralor.lormetra.R;

public final class ItemAnnouncementAttachmentFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressBar cprDownloadingFile;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final LinearLayout llFileCont;

  @NonNull
  public final ProgressBar progressBarFile;

  @NonNull
  public final AppCompatTextView tvFileName;

  @NonNull
  public final AppCompatTextView tvFileSize;

  @NonNull
  public final View viewSeparatorLine;

  private ItemAnnouncementAttachmentFileBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressBar cprDownloadingFile, @NonNull ImageView ivFile,
      @NonNull LinearLayout llFileCont, @NonNull ProgressBar progressBarFile,
      @NonNull AppCompatTextView tvFileName, @NonNull AppCompatTextView tvFileSize,
      @NonNull View viewSeparatorLine) {
    this.rootView = rootView;
    this.cprDownloadingFile = cprDownloadingFile;
    this.ivFile = ivFile;
    this.llFileCont = llFileCont;
    this.progressBarFile = progressBarFile;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.viewSeparatorLine = viewSeparatorLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementAttachmentFileBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against a parent
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementAttachmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent provide layout params without adding the view; when
    // attachToParent is true the add below runs, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_announcement_attachment_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementAttachmentFileBinding bind(@NonNull View rootView) {
    // Reassigned before each id lookup so that, after a break, it holds the id that failed.
    int id;
    // Each null lookup breaks out of this labeled block to the throw below; only a run with all
    // six lookups succeeding reaches the return.
    missingId: {
      id = R.id.cpr_downloading_file;
      CircularProgressBar cprDownloadingFile = ViewBindings.findChildViewById(rootView, id);
      if (cprDownloadingFile == null) {
        break missingId;
      }

      id = R.id.iv_file;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      // llFileCont is the root view itself, so it needs no lookup and cannot trigger a break; it
      // holds the same object as getRoot().
      LinearLayout llFileCont = (LinearLayout) rootView;

      id = R.id.progress_bar_file;
      ProgressBar progressBarFile = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFile == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      AppCompatTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      AppCompatTextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.view_separator_line;
      // Typed as plain View, so any view class with this id is accepted.
      View viewSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemAnnouncementAttachmentFileBinding((LinearLayout) rootView, cprDownloadingFile,
          ivFile, llFileCont, progressBarFile, tvFileName, tvFileSize, viewSeparatorLine);
    }
    // Example: if cprDownloadingFile, ivFile and progressBarFile are found but tvFileName is not,
    // id still equals R.id.tv_file_name, so the message ends with that resource's full name and
    // the last two views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
