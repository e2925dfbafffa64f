/*
 * Binds the layout_create_post_attachment_link_preview layout: a FrameLayout root holding a remove
 * button, a preview image, a content container, a progress bar and two text views. inflate creates
 * the tree and forwards it to bind, which finds six children in turn and builds the binding only
 * when all of them exist. Most ids are snake_case while the fields are camelCase, so a field's
 * name differs from the id it is bound from.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutCreatePostAttachmentLinkPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * ibRemoveLinkPreview is the only view here whose id matches its field name.
   */
  @NonNull
  public final AppCompatImageButton ibRemoveLinkPreview;

  @NonNull
  public final RoundedImageView ivPreview;

  @NonNull
  public final LinearLayout llPreviewContent;

  @NonNull
  public final ProgressBar pbPreviewLoading;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPreviewTitle;

  private LayoutCreatePostAttachmentLinkPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton ibRemoveLinkPreview, @NonNull RoundedImageView ivPreview,
      @NonNull LinearLayout llPreviewContent, @NonNull ProgressBar pbPreviewLoading,
      @NonNull TextView tvDesc, @NonNull TextView tvPreviewTitle) {
    this.rootView = rootView;
    this.ibRemoveLinkPreview = ibRemoveLinkPreview;
    this.ivPreview = ivPreview;
    this.llPreviewContent = llPreviewContent;
    this.pbPreviewLoading = pbPreviewLoading;
    this.tvDesc = tvDesc;
    this.tvPreviewTitle = tvPreviewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreatePostAttachmentLinkPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreatePostAttachmentLinkPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a given parent only shapes the layout params.
    View root = inflater.inflate(R.layout.layout_create_post_attachment_link_preview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreatePostAttachmentLinkPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ibRemoveLinkPreview;
      AppCompatImageButton ibRemoveLinkPreview = ViewBindings.findChildViewById(rootView, id);
      if (ibRemoveLinkPreview == null) {
        break missingId;
      }

      // The field ivPreview comes from id iv_preview, so renaming the id in the layout means
      // changing this reference too.
      id = R.id.iv_preview;
      RoundedImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ll_preview_content;
      LinearLayout llPreviewContent = ViewBindings.findChildViewById(rootView, id);
      if (llPreviewContent == null) {
        break missingId;
      }

      // Checked after ll_preview_content, so when both are missing the message names
      // ll_preview_content.
      id = R.id.pb_preview_loading;
      ProgressBar pbPreviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbPreviewLoading == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Checked last; reaching it means the other five lookups succeeded.
      id = R.id.tv_preview_title;
      TextView tvPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, or it throws a ClassCastException.
      return new LayoutCreatePostAttachmentLinkPreviewBinding((FrameLayout) rootView,
          ibRemoveLinkPreview, ivPreview, llPreviewContent, pbPreviewLoading, tvDesc,
          tvPreviewTitle);
    }
    // The message uses the id's resource name, such as "com.belralor.lormetra:id/tv_desc", not the
    // field name tvDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
