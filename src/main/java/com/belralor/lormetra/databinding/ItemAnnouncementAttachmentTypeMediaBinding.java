/*
 * Binds an announcement attachment media item whose FrameLayout root holds a circular progress
 * bar, a play ImageButton, two AppCompatImageViews and a ProgressBar. The inflate overloads
 * inflate the layout resource and defer to bind, which resolves the five children by id and also
 * exposes the root as flMediaCont. If any child is missing, bind throws a NullPointerException
 * that names the first one not found instead of returning a binding.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.belralor.lormetra.R;

public final class ItemAnnouncementAttachmentTypeMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressBar cprDownloadingMedia;

  @NonNull
  public final FrameLayout flMediaCont;

  @NonNull
  public final ImageButton ibVideoPlay;

  @NonNull
  public final AppCompatImageView ivAlphaOverlay;

  @NonNull
  public final AppCompatImageView ivAttached;

  @NonNull
  public final ProgressBar progressBarMedia;

  private ItemAnnouncementAttachmentTypeMediaBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressBar cprDownloadingMedia, @NonNull FrameLayout flMediaCont,
      @NonNull ImageButton ibVideoPlay, @NonNull AppCompatImageView ivAlphaOverlay,
      @NonNull AppCompatImageView ivAttached, @NonNull ProgressBar progressBarMedia) {
    this.rootView = rootView;
    this.cprDownloadingMedia = cprDownloadingMedia;
    this.flMediaCont = flMediaCont;
    this.ibVideoPlay = ibVideoPlay;
    this.ivAlphaOverlay = ivAlphaOverlay;
    this.ivAttached = ivAttached;
    this.progressBarMedia = progressBarMedia;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementAttachmentTypeMediaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no parent to resolve against
    // and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementAttachmentTypeMediaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params without adding the view; attaching
    // happens below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_announcement_attachment_type_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementAttachmentTypeMediaBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the missing view.
    int id;
    // A null lookup breaks out of this labeled block to the throw below; the return runs only when
    // all five children exist.
    missingId: {
      id = R.id.cpr_downloading_media;
      CircularProgressBar cprDownloadingMedia = ViewBindings.findChildViewById(rootView, id);
      if (cprDownloadingMedia == null) {
        break missingId;
      }

      // flMediaCont is the root view itself, taken without a lookup, so it can never cause the
      // missing-view error and holds the same object as getRoot().
      FrameLayout flMediaCont = (FrameLayout) rootView;

      id = R.id.ib_video_play;
      ImageButton ibVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibVideoPlay == null) {
        break missingId;
      }

      id = R.id.iv_alpha_overlay;
      AppCompatImageView ivAlphaOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlphaOverlay == null) {
        break missingId;
      }

      id = R.id.iv_attached;
      AppCompatImageView ivAttached = ViewBindings.findChildViewById(rootView, id);
      if (ivAttached == null) {
        break missingId;
      }

      id = R.id.progress_bar_media;
      ProgressBar progressBarMedia = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMedia == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ItemAnnouncementAttachmentTypeMediaBinding((FrameLayout) rootView,
          cprDownloadingMedia, flMediaCont, ibVideoPlay, ivAlphaOverlay, ivAttached,
          progressBarMedia);
    }
    // Example: if cprDownloadingMedia and ibVideoPlay are found but ivAlphaOverlay is not, id
    // still holds R.id.iv_alpha_overlay, so the message ends with that resource's full name and
    // the last two views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
