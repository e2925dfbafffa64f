/*
 * Wraps one inflated link-preview layout in an object whose public final fields give typed access
 * to its FrameLayout root and eleven views beneath it. Both inflate overloads build the tree from
 * layout_link_preview and pass its root to bind, which looks up each child by id, casts the root,
 * and only then calls the private constructor. An instance is never partly filled: bind either
 * returns one with every field set or throws first, and callers reach the tree through getRoot or
 * the fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

/**
 * Only bind calls the private constructor, so every instance holds views that were each found
 * non-null in the same tree.
 */
public final class LayoutLinkPreviewBinding implements ViewBinding {
  /**
   * Same object as flLinkPreview, since bind passes one cast rootView for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flImageCont;

  @NonNull
  public final FrameLayout flLinkPreview;

  @NonNull
  public final ImageButton ibCloseLinkPreview;

  @NonNull
  public final ImageView ivAlphaOverlay;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivTechnadoptLinkPreview;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final LinearLayout llPreviewContent;

  @NonNull
  public final ProgressBar pbPreviewLoading;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvPreviewTitle;

  @NonNull
  public final AppCompatTextView tvUrl;

  private LayoutLinkPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flImageCont, @NonNull FrameLayout flLinkPreview,
      @NonNull ImageButton ibCloseLinkPreview, @NonNull ImageView ivAlphaOverlay,
      @NonNull ImageView ivPreview, @NonNull ImageView ivTechnadoptLinkPreview,
      @NonNull ImageView ivVideoIcon, @NonNull LinearLayout llPreviewContent,
      @NonNull ProgressBar pbPreviewLoading, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvPreviewTitle, @NonNull AppCompatTextView tvUrl) {
    this.rootView = rootView;
    this.flImageCont = flImageCont;
    this.flLinkPreview = flLinkPreview;
    this.ibCloseLinkPreview = ibCloseLinkPreview;
    this.ivAlphaOverlay = ivAlphaOverlay;
    this.ivPreview = ivPreview;
    this.ivTechnadoptLinkPreview = ivTechnadoptLinkPreview;
    this.ivVideoIcon = ivVideoIcon;
    this.llPreviewContent = llPreviewContent;
    this.pbPreviewLoading = pbPreviewLoading;
    this.tvDesc = tvDesc;
    this.tvPreviewTitle = tvPreviewTitle;
    this.tvUrl = tvUrl;
  }

  /**
   * Narrows ViewBinding's View result to FrameLayout so callers can use layout-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root is built without layout params from a container and is
   * left detached for the caller to add.
   */
  @NonNull
  public static LayoutLinkPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLinkPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only to shape the root's layout params, and addView
    // below does the attaching. If attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_link_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is already in parent before bind runs, so a bind
    // failure leaves it attached.
    return bind(root);
  }

  /**
   * Lookups search only below rootView, so the root's own id is never matched and the root field
   * is filled by a cast instead. A rootView that is not a ViewGroup makes the first lookup fail.
   */
  @NonNull
  public static LayoutLinkPreviewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.fl_image_cont;
      // A view with this id but of another class fails the implicit cast to FrameLayout with
      // ClassCastException rather than the NullPointerException below.
      FrameLayout flImageCont = ViewBindings.findChildViewById(rootView, id);
      if (flImageCont == null) {
        break missingId;
      }

      // The cast follows the fl_image_cont check. A non-FrameLayout root without that child
      // reports fl_image_cont, while one that has it throws ClassCastException here.
      FrameLayout flLinkPreview = (FrameLayout) rootView;

      id = R.id.ib_close_link_preview;
      ImageButton ibCloseLinkPreview = ViewBindings.findChildViewById(rootView, id);
      if (ibCloseLinkPreview == null) {
        break missingId;
      }

      id = R.id.iv_alpha_overlay;
      ImageView ivAlphaOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlphaOverlay == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_technadopt_link_preview;
      ImageView ivTechnadoptLinkPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivTechnadoptLinkPreview == null) {
        break missingId;
      }

      id = R.id.iv_video_icon;
      ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.ll_preview_content;
      LinearLayout llPreviewContent = ViewBindings.findChildViewById(rootView, id);
      if (llPreviewContent == null) {
        break missingId;
      }

      id = R.id.pb_preview_loading;
      ProgressBar pbPreviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbPreviewLoading == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_preview_title;
      AppCompatTextView tvPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_url;
      AppCompatTextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // rootView and flLinkPreview receive the same object, cast twice.
      return new LayoutLinkPreviewBinding((FrameLayout) rootView, flImageCont, flLinkPreview,
          ibCloseLinkPreview, ivAlphaOverlay, ivPreview, ivTechnadoptLinkPreview, ivVideoIcon,
          llPreviewContent, pbPreviewLoading, tvDesc, tvPreviewTitle, tvUrl);
    }
    // id still holds the lookup that came back null. Checks run in field order, so only the first
    // missing view is reported, e.g. "Missing required view with ID:
    // com.belralor.lormetra:id/tv_url".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
