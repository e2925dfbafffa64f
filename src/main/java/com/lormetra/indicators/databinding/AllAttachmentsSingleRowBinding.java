/*
 * Binds one attachment card row whose root is a CardView. It resolves four descendants by ID and
 * reuses the root itself as a fifth reference. inflate builds the row from its layout and
 * delegates to bind, which either returns a fully populated instance or throws naming the first
 * missing ID.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class AllAttachmentsSingleRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView attachmentFileImageView;

  @NonNull
  public final TextView attachmentFileName;

  @NonNull
  public final TextView attachmentFileSize;

  @NonNull
  public final CardView cardViewAttachmentsAll;

  @NonNull
  public final ImageView viewDelete;

  private AllAttachmentsSingleRowBinding(@NonNull CardView rootView,
      @NonNull ImageView attachmentFileImageView, @NonNull TextView attachmentFileName,
      @NonNull TextView attachmentFileSize, @NonNull CardView cardViewAttachmentsAll,
      @NonNull ImageView viewDelete) {
    this.rootView = rootView;
    this.attachmentFileImageView = attachmentFileImageView;
    this.attachmentFileName = attachmentFileName;
    this.attachmentFileSize = attachmentFileSize;
    this.cardViewAttachmentsAll = cardViewAttachmentsAll;
    this.viewDelete = viewDelete;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AllAttachmentsSingleRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllAttachmentsSingleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the card itself, which bind needs. Attaching is done
    // afterwards by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.all_attachments_single_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllAttachmentsSingleRowBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block falls through to the throw with id set to the lookup that returned
    // null.
    missingId: {
      id = R.id.attachment_file_image_view;
      ImageView attachmentFileImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentFileImageView == null) {
        break missingId;
      }

      id = R.id.attachment_file_name;
      TextView attachmentFileName = ViewBindings.findChildViewById(rootView, id);
      if (attachmentFileName == null) {
        break missingId;
      }

      id = R.id.attachment_file_size;
      TextView attachmentFileSize = ViewBindings.findChildViewById(rootView, id);
      if (attachmentFileSize == null) {
        break missingId;
      }

      // No lookup here: this field is the root view cast to CardView, so it and getRoot return the
      // same object, and id is left unchanged.
      CardView cardViewAttachmentsAll = (CardView) rootView;

      id = R.id.view_delete;
      ImageView viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed.
      return new AllAttachmentsSingleRowBinding((CardView) rootView, attachmentFileImageView,
          attachmentFileName, attachmentFileSize, cardViewAttachmentsAll, viewDelete);
    }
    // getResourceName turns the numeric ID into its package:type/name form for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
