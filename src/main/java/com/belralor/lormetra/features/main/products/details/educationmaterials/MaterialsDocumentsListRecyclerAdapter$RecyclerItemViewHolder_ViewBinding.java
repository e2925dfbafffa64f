/*
 * Connects one document row holder to the views of its inflated row layout. The constructor looks
 * up twelve views by resource id and stores each in the holder field of the same name. unbind
 * later clears those fields so the holder stops referencing the views. The constructor must run
 * before any field is read, and unbind can succeed only once.
 */
package com.belralor.lormetra.features.main.products.details.educationmaterials;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class MaterialsDocumentsListRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which also marks the binding as cleared.
   */
  private MaterialsDocumentsListRecyclerAdapter.RecyclerItemViewHolder target;

  @UiThread
  public MaterialsDocumentsListRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      MaterialsDocumentsListRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has a different class, and
    // the quoted field name goes into that error message.
    target.tvDocumentsCount = Utils.findRequiredViewAsType(source, R.id.tvDocumentsCount, "field 'tvDocumentsCount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ibOptions = Utils.findRequiredViewAsType(source, R.id.ibOptions, "field 'ibOptions'", ImageButton.class);
    target.tvSummery = Utils.findRequiredViewAsType(source, R.id.tvSummery, "field 'tvSummery'", TextView.class);
    target.tvDocumentType = Utils.findRequiredViewAsType(source, R.id.tvDocumentType, "field 'tvDocumentType'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    target.llFooterView = Utils.findRequiredViewAsType(source, R.id.llFooterView, "field 'llFooterView'", LinearLayoutCompat.class);
    target.llDownloadCont = Utils.findRequiredViewAsType(source, R.id.llDownloadCont, "field 'llDownloadCont'", LinearLayoutCompat.class);
    target.flImageProgressCont = Utils.findRequiredViewAsType(source, R.id.flImageProgressCont, "field 'flImageProgressCont'", FrameLayout.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.ivDownload, "field 'ivDownload'", ImageView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tvDownload, "field 'tvDownload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialsDocumentsListRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    // A second unbind call finds the target already null and fails here instead of silently
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row views be collected even while the holder object itself is
    // still referenced.
    target.tvDocumentsCount = null;
    target.tvName = null;
    target.ibOptions = null;
    target.tvSummery = null;
    target.tvDocumentType = null;
    target.tvShare = null;
    target.llFooterView = null;
    target.llDownloadCont = null;
    target.flImageProgressCont = null;
    target.pbLoading = null;
    target.ivDownload = null;
    target.tvDownload = null;
  }
}
