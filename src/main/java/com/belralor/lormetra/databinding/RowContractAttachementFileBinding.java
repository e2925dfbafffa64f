/*
 * Binds a card-rooted row for an attached file: a close button, a file icon, a container and two
 * text views for the file's name and size. The inflate overloads build the tree from
 * R.layout.row_contract_attachement_file and hand its root to bind. bind looks up five views by id
 * in a fixed order, casts the root to CardView and returns a holder whose public final fields give
 * callers direct, typed access. If any view is absent, binding stops with a NullPointerException
 * that names the first id not found.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowContractAttachementFileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton ibCloseFile;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final LinearLayout llFilesCont;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  private RowContractAttachementFileBinding(@NonNull CardView rootView,
      @NonNull ImageButton ibCloseFile, @NonNull ImageView ivFile,
      @NonNull LinearLayout llFilesCont, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.ibCloseFile = ibCloseFile;
    this.ivFile = ivFile;
    this.llFilesCont = llFilesCont;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowContractAttachementFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowContractAttachementFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflated card itself is returned, not the parent; the parent, if
    // any, only provides layout params here.
    View root = inflater.inflate(R.layout.row_contract_attachement_file, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, so callers that attach must pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowContractAttachementFileBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Ids are checked in this order, so only the first absent one is reported. For example, if
      // iv_file and tv_file_size are both missing, the message names iv_file, because the block
      // breaks before tv_file_size is tried.
      id = R.id.ib_close_file;
      ImageButton ibCloseFile = ViewBindings.findChildViewById(rootView, id);
      if (ibCloseFile == null) {
        break missingId;
      }

      id = R.id.iv_file;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.ll_files_cont;
      LinearLayout llFilesCont = ViewBindings.findChildViewById(rootView, id);
      if (llFilesCont == null) {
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

      // This cast throws ClassCastException if bind is given a root that is not a CardView, for
      // example a view from another layout that happens to hold all five ids.
      return new RowContractAttachementFileBinding((CardView) rootView, ibCloseFile, ivFile,
          llFilesCont, tvFileName, tvFileSize);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
