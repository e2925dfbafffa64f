/*
 * Binds the technadopt attachment layout, whose LinearLayout root holds a FrameLayout, four image
 * views, an ImageButton and two text views. Inflation goes through bind, which checks eight child
 * IDs in the order the fields are declared and fails on the first one that is absent. After
 * construction every field is final and non-null, so callers can wire listeners and set text
 * without further lookups.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutAttachmentTechnadoptMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTopicImageCont;

  @NonNull
  public final ImageButton ibCloseTechnadopt;

  @NonNull
  public final ImageView ivAlphaOverlay;

  @NonNull
  public final ImageView ivTechnadopt;

  @NonNull
  public final ImageView ivTopicAttachmentVideoIcon;

  @NonNull
  public final ImageView ivTopicImage;

  /**
   * Alias of rootView: bind fills it by casting the root, not by searching for an ID.
   */
  @NonNull
  public final LinearLayout llTechnadoptCont;

  @NonNull
  public final AppCompatTextView tvTechnadoptFileName;

  @NonNull
  public final AppCompatTextView tvTechnadoptFileSize;

  private LayoutAttachmentTechnadoptMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTopicImageCont, @NonNull ImageButton ibCloseTechnadopt,
      @NonNull ImageView ivAlphaOverlay, @NonNull ImageView ivTechnadopt,
      @NonNull ImageView ivTopicAttachmentVideoIcon, @NonNull ImageView ivTopicImage,
      @NonNull LinearLayout llTechnadoptCont, @NonNull AppCompatTextView tvTechnadoptFileName,
      @NonNull AppCompatTextView tvTechnadoptFileSize) {
    this.rootView = rootView;
    this.flTopicImageCont = flTopicImageCont;
    this.ibCloseTechnadopt = ibCloseTechnadopt;
    this.ivAlphaOverlay = ivAlphaOverlay;
    this.ivTechnadopt = ivTechnadopt;
    this.ivTopicAttachmentVideoIcon = ivTopicAttachmentVideoIcon;
    this.ivTopicImage = ivTopicImage;
    this.llTechnadoptCont = llTechnadoptCont;
    this.tvTechnadoptFileName = tvTechnadoptFileName;
    this.tvTechnadoptFileSize = tvTechnadoptFileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachmentTechnadoptMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachmentTechnadoptMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets the inflater build the root's layout params
    // for that container. addView below does the attaching, so a null parent is only allowed when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.layout_attachment_technadopt_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachmentTechnadoptMaterialBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each lookup overwrites id before searching, so when a break jumps out, id holds the ID that
    // came back null. Example: if iv_alpha_overlay and tv_technadopt_file_size are both absent,
    // the jump happens at iv_alpha_overlay and the later IDs are never searched.
    missingId: {
      id = R.id.flTopicImageCont;
      FrameLayout flTopicImageCont = ViewBindings.findChildViewById(rootView, id);
      if (flTopicImageCont == null) {
        break missingId;
      }

      id = R.id.ib_close_technadopt;
      ImageButton ibCloseTechnadopt = ViewBindings.findChildViewById(rootView, id);
      if (ibCloseTechnadopt == null) {
        break missingId;
      }

      id = R.id.iv_alpha_overlay;
      ImageView ivAlphaOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlphaOverlay == null) {
        break missingId;
      }

      id = R.id.iv_technadopt;
      ImageView ivTechnadopt = ViewBindings.findChildViewById(rootView, id);
      if (ivTechnadopt == null) {
        break missingId;
      }

      id = R.id.ivTopicAttachmentVideoIcon;
      ImageView ivTopicAttachmentVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicAttachmentVideoIcon == null) {
        break missingId;
      }

      id = R.id.ivTopicImage;
      ImageView ivTopicImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicImage == null) {
        break missingId;
      }

      // Taken from the root between lookups. A root that is not a LinearLayout throws
      // ClassCastException here, after the first six children were already found.
      LinearLayout llTechnadoptCont = (LinearLayout) rootView;

      id = R.id.tv_technadopt_file_name;
      AppCompatTextView tvTechnadoptFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnadoptFileName == null) {
        break missingId;
      }

      id = R.id.tv_technadopt_file_size;
      AppCompatTextView tvTechnadoptFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnadoptFileSize == null) {
        break missingId;
      }

      return new LayoutAttachmentTechnadoptMaterialBinding((LinearLayout) rootView,
          flTopicImageCont, ibCloseTechnadopt, ivAlphaOverlay, ivTechnadopt,
          ivTopicAttachmentVideoIcon, ivTopicImage, llTechnadoptCont, tvTechnadoptFileName,
          tvTechnadoptFileSize);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/entry for the
    // message. This line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
