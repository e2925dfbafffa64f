/*
 * Binds row_product_material_documents, a LinearLayout root with a FrameLayout, an ImageButton, an
 * ImageView, two LinearLayoutCompat containers, a ProgressBar and six AppCompatTextViews. inflate
 * produces an unattached tree, adds it to the parent when asked and calls bind. bind looks up all
 * twelve children by id in field order before constructing. The fields are final and set once in
 * the private constructor.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowProductMaterialDocumentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind checks this field first, so its id is the one reported when it and any later child are
   * both absent.
   */
  @NonNull
  public final FrameLayout flImageProgressCont;

  @NonNull
  public final ImageButton ibOptions;

  @NonNull
  public final ImageView ivDownload;

  /**
   * Typed as androidx LinearLayoutCompat, not the platform LinearLayout, so a platform
   * LinearLayout with this id fails the cast in bind instead of returning null.
   */
  @NonNull
  public final LinearLayoutCompat llDownloadCont;

  @NonNull
  public final LinearLayoutCompat llFooterView;

  /**
   * bind requires this view like every other field, so a layout without this id cannot be bound.
   */
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView tvDocumentType;

  @NonNull
  public final AppCompatTextView tvDocumentsCount;

  @NonNull
  public final AppCompatTextView tvDownload;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvSummery;

  private RowProductMaterialDocumentsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flImageProgressCont, @NonNull ImageButton ibOptions,
      @NonNull ImageView ivDownload, @NonNull LinearLayoutCompat llDownloadCont,
      @NonNull LinearLayoutCompat llFooterView, @NonNull ProgressBar pbLoading,
      @NonNull AppCompatTextView tvDocumentType, @NonNull AppCompatTextView tvDocumentsCount,
      @NonNull AppCompatTextView tvDownload, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvShare, @NonNull AppCompatTextView tvSummery) {
    this.rootView = rootView;
    this.flImageProgressCont = flImageProgressCont;
    this.ibOptions = ibOptions;
    this.ivDownload = ivDownload;
    this.llDownloadCont = llDownloadCont;
    this.llFooterView = llFooterView;
    this.pbLoading = pbLoading;
    this.tvDocumentType = tvDocumentType;
    this.tvDocumentsCount = tvDocumentsCount;
    this.tvDownload = tvDownload;
    this.tvName = tvName;
    this.tvShare = tvShare;
    this.tvSummery = tvSummery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductMaterialDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the row is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductMaterialDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row itself rather than the parent, and
    // the manual addView below then attaches it.
    View root = inflater.inflate(R.layout.row_product_material_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductMaterialDocumentsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    missingId: {
      // Twelve lookups follow in alphabetical field order. For example, with pbLoading and tvName
      // both absent, the first five succeed, the sixth breaks, and the error names pbLoading's id.
      id = R.id.flImageProgressCont;
      FrameLayout flImageProgressCont = ViewBindings.findChildViewById(rootView, id);
      if (flImageProgressCont == null) {
        break missingId;
      }

      id = R.id.ibOptions;
      ImageButton ibOptions = ViewBindings.findChildViewById(rootView, id);
      if (ibOptions == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.llDownloadCont;
      LinearLayoutCompat llDownloadCont = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadCont == null) {
        break missingId;
      }

      id = R.id.llFooterView;
      LinearLayoutCompat llFooterView = ViewBindings.findChildViewById(rootView, id);
      if (llFooterView == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvDocumentType;
      AppCompatTextView tvDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentType == null) {
        break missingId;
      }

      id = R.id.tvDocumentsCount;
      AppCompatTextView tvDocumentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentsCount == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      AppCompatTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvSummery;
      AppCompatTextView tvSummery = ViewBindings.findChildViewById(rootView, id);
      if (tvSummery == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twelve lookups succeed, and any other root
      // type throws a ClassCastException here.
      return new RowProductMaterialDocumentsBinding((LinearLayout) rootView, flImageProgressCont,
          ibOptions, ivDownload, llDownloadCont, llFooterView, pbLoading, tvDocumentType,
          tvDocumentsCount, tvDownload, tvName, tvShare, tvSummery);
    }
    // getResourceName turns the failed numeric id into a readable name, so the message identifies
    // which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
