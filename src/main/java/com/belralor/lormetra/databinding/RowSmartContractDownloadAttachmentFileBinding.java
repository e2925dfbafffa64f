/*
 * Gives typed access to the views of the row_smart_contract_download_attachment_file layout. Its
 * CardView root holds a CircularProgressBar, an ImageButton, an ImageView, a LinearLayout, a
 * platform ProgressBar and two TextViews. The layout ids are underscore-separated while the fields
 * are camelCase, so each lookup in bind pairs an id such as R.id.tv_file_name with a field such as
 * tvFileName. Both inflate overloads end in bind, which fills every field or throws for the first
 * unresolved id.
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

public final class RowSmartContractDownloadAttachmentFileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This progress view and progressBarFile are separate views of different classes, and bind
   * requires both to exist.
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

  private RowSmartContractDownloadAttachmentFileBinding(@NonNull CardView rootView,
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

  @NonNull
  public static RowSmartContractDownloadAttachmentFileBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card comes back detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSmartContractDownloadAttachmentFileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the card itself is returned. When attachToParent is true, addView is
    // called on parent directly, so parent must be non-null.
    View root = inflater.inflate(R.layout.row_smart_contract_download_attachment_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSmartContractDownloadAttachmentFileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // A break leaves id set to the failing lookup and skips the return, so the code after this
    // block runs only when a view is missing.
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

      // Needs all seven lookups to have passed and rootView to be a CardView.
      return new RowSmartContractDownloadAttachmentFileBinding((CardView) rootView,
          cprDownloadingFile, ibRemoveFile, ivFile, llFileCont, progressBarFile, tvFileName,
          tvFileSize);
    }
    // Example: without tv_file_size in the layout, the first six lookups pass and the seventh
    // breaks with id equal to R.id.tv_file_size, whose resource name follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
