/*
 * Looks up the seven views of a download-list row by id, casts each to its widget type and stores
 * it in the matching field of the view holder. unbind later clears those fields and the stored
 * holder, so a binding can be cleared only once.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.belralor.lormetra.R;

public class ContractFilesDownloadRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private ContractFilesDownloadRecyclerAdapter.RecyclerItemViewHolder target;

  public ContractFilesDownloadRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      ContractFilesDownloadRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if source has no view with the id or the view is
    // not of the given class, and the quoted text names the field in that error.
    target.llFileCont = Utils.findRequiredViewAsType(source, R.id.ll_file_cont, "field 'llFileCont'", LinearLayout.class);
    target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'ivFile'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    target.progressBarFile = Utils.findRequiredViewAsType(source, R.id.progress_bar_file, "field 'progressBarFile'", ProgressBar.class);
    target.circularProgressBarFile = Utils.findRequiredViewAsType(source, R.id.cpr_downloading_file, "field 'circularProgressBarFile'", CircularProgressBar.class);
    target.ibRemoveFile = Utils.findRequiredViewAsType(source, R.id.ib_remove_file, "field 'ibRemoveFile'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ContractFilesDownloadRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFileCont = null;
    target.ivFile = null;
    target.tvFileName = null;
    target.tvFileSize = null;
    target.progressBarFile = null;
    target.circularProgressBarFile = null;
    target.ibRemoveFile = null;
  }
}
