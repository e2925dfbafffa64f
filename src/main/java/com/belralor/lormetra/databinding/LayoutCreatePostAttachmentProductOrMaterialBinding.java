/*
 * Binds the layout_create_post_attachment_product_or_material layout, a LinearLayout root with a
 * remove button, an image, and name and description texts. Both inflate overloads lead into bind,
 * which finds the four children in order and throws at the first one missing, so any returned
 * binding has every field set.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutCreatePostAttachmentProductOrMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton ibRemoveProductAttachment;

  @NonNull
  public final ImageView ivTechnadopt;

  @NonNull
  public final TextView tvTechnadoptAttachmentDesc;

  @NonNull
  public final TextView tvTechnadoptAttachmentName;

  private LayoutCreatePostAttachmentProductOrMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton ibRemoveProductAttachment, @NonNull ImageView ivTechnadopt,
      @NonNull TextView tvTechnadoptAttachmentDesc, @NonNull TextView tvTechnadoptAttachmentName) {
    this.rootView = rootView;
    this.ibRemoveProductAttachment = ibRemoveProductAttachment;
    this.ivTechnadopt = ivTechnadopt;
    this.tvTechnadoptAttachmentDesc = tvTechnadoptAttachmentDesc;
    this.tvTechnadoptAttachmentName = tvTechnadoptAttachmentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreatePostAttachmentProductOrMaterialBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the views detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreatePostAttachmentProductOrMaterialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView call below.
    View root = inflater.inflate(R.layout.layout_create_post_attachment_product_or_material, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreatePostAttachmentProductOrMaterialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order: remove button, image, description, name; id tracks the current lookup so the break
    // carries it out of the block.
    missingId: {
      id = R.id.ibRemoveProductAttachment;
      AppCompatImageButton ibRemoveProductAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ibRemoveProductAttachment == null) {
        break missingId;
      }

      id = R.id.ivTechnadopt;
      ImageView ivTechnadopt = ViewBindings.findChildViewById(rootView, id);
      if (ivTechnadopt == null) {
        break missingId;
      }

      // The description is checked before the name, so when both are missing the message names
      // tvTechnadoptAttachmentDesc.
      id = R.id.tvTechnadoptAttachmentDesc;
      TextView tvTechnadoptAttachmentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnadoptAttachmentDesc == null) {
        break missingId;
      }

      id = R.id.tvTechnadoptAttachmentName;
      TextView tvTechnadoptAttachmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnadoptAttachmentName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after all four lookups succeed.
      return new LayoutCreatePostAttachmentProductOrMaterialBinding((LinearLayout) rootView,
          ibRemoveProductAttachment, ivTechnadopt, tvTechnadoptAttachmentDesc,
          tvTechnadoptAttachmentName);
    }
    // Turns the numeric id into a readable name, such as "com.belralor.lormetra:id/ivTechnadopt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
