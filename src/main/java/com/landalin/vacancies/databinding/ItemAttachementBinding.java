/*
 * Gives typed access to the rows of item_attachement: a LinearLayout holding two ImageViews, a
 * ProgressBar and two CustomTextview fields. Instances are built only in bind. The inflate
 * overloads produce the root view first and then hand it to bind, which requires all five children
 * by id before calling the private constructor.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class ItemAttachementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeleteAttachemnt;

  @NonNull
  public final ImageView ivMediaType;

  @NonNull
  public final ProgressBar pbDownloadImage;

  @NonNull
  public final CustomTextview tvMediaName;

  @NonNull
  public final CustomTextview tvMediaSize;

  private ItemAttachementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeleteAttachemnt, @NonNull ImageView ivMediaType,
      @NonNull ProgressBar pbDownloadImage, @NonNull CustomTextview tvMediaName,
      @NonNull CustomTextview tvMediaSize) {
    this.rootView = rootView;
    this.ivDeleteAttachemnt = ivDeleteAttachemnt;
    this.ivMediaType = ivMediaType;
    this.pbDownloadImage = pbDownloadImage;
    this.tvMediaName = tvMediaName;
    this.tvMediaSize = tvMediaSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root receives no layout parameters from a container and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_attachement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachementBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null child. id is assigned before each
    // search, so on a break it names exactly that child; for example, a layout lacking both
    // pb_download_image and tv_media_name reports pb_download_image.
    missingId: {
      id = R.id.iv_delete_attachemnt;
      ImageView ivDeleteAttachemnt = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAttachemnt == null) {
        break missingId;
      }

      id = R.id.iv_media_type;
      ImageView ivMediaType = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaType == null) {
        break missingId;
      }

      id = R.id.pb_download_image;
      ProgressBar pbDownloadImage = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloadImage == null) {
        break missingId;
      }

      id = R.id.tv_media_name;
      CustomTextview tvMediaName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaName == null) {
        break missingId;
      }

      id = R.id.tv_media_size;
      CustomTextview tvMediaSize = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaSize == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout; any other root type
      // fails here with a ClassCastException, even after all children were found.
      return new ItemAttachementBinding((LinearLayout) rootView, ivDeleteAttachemnt, ivMediaType,
          pbDownloadImage, tvMediaName, tvMediaSize);
    }
    // getResourceName turns the numeric id into its resource name for the message, and the failure
    // surfaces as a NullPointerException instead of a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
