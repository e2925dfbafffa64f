/*
 * Binds the row_clone_smart_contract_download_attachment_file layout, whose root is a CardView, to
 * typed references for seven descendant views. inflate builds the view tree and passes its root to
 * bind. bind resolves each child by ID in field order, builds the holder once all seven exist, and
 * otherwise throws with the name of the first absent ID. The fields are final and are assigned
 * only in the private constructor, so a holder never changes which views it points to.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.belralor.lormetra.R;

public final class RowCloneSmartContractDownloadAttachmentFileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A view class from an external circular progress bar library; a view of any other class under
   * cpr_downloading_file fails the implicit cast in bind.
   */
  @NonNull
  public final CircularProgressBar cprDownloadingFile;

  @NonNull
  public final ImageButton ibRemoveFile;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final LinearLayout llFileCont;

  @NonNull
  public final ProgressBar progressBarFile;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  private RowCloneSmartContractDownloadAttachmentFileBinding(@NonNull CardView rootView,
      @NonNull CircularProgressBar cprDownloadingFile, @NonNull ImageButton ibRemoveFile,
      @NonNull ImageView ivFile, @NonNull LinearLayout llFileCont,
      @NonNull ProgressBar progressBarFile, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.cprDownloadingFile = cprDownloadingFile;
    this.ibRemoveFile = ibRemoveFile;
    this.ivFile = ivFile;
    this.llFileCont = llFileCont;
    this.progressBarFile = progressBarFile;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the row is inflated without parent layout parameters and
   * is left unattached.
   */
  @NonNull
  public static RowCloneSmartContractDownloadAttachmentFileBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCloneSmartContractDownloadAttachmentFileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while refusing attachment lets the inflater apply the parent's layout
    // parameters to the root without adding it, so attaching stays under the caller's control.
    View root = inflater.inflate(R.layout.row_clone_smart_contract_download_attachment_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCloneSmartContractDownloadAttachmentFileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // Each findChildViewById result is assigned through an unchecked generic return. A child whose
    // ID matches but whose class differs from the declared local type therefore throws
    // ClassCastException instead of being reported as missing.
    missingId: {
      id = R.id.cpr_downloading_file;
      CircularProgressBar cprDownloadingFile = ViewBindings.findChildViewById(rootView, id);
      if (cprDownloadingFile == null) {
        break missingId;
      }

      id = R.id.ib_remove_file;
      ImageButton ibRemoveFile = ViewBindings.findChildViewById(rootView, id);
      if (ibRemoveFile == null) {
        break missingId;
      }

      id = R.id.iv_file;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.ll_file_cont;
      LinearLayout llFileCont = ViewBindings.findChildViewById(rootView, id);
      if (llFileCont == null) {
        break missingId;
      }

      id = R.id.progress_bar_file;
      ProgressBar progressBarFile = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFile == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; the cast requires the root to be a
      // CardView.
      return new RowCloneSmartContractDownloadAttachmentFileBinding((CardView) rootView,
          cprDownloadingFile, ibRemoveFile, ivFile, llFileCont, progressBarFile, tvFileName,
          tvFileSize);
    }
    // If, say, iv_file is absent, the first two lookups succeed, id is left at R.id.iv_file, and
    // the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
