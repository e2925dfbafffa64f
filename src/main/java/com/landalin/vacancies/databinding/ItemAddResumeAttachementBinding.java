/*
 * Gives typed access to the views of the item_add_resume_attachement layout, whose root is a
 * CardView with two ImageViews and two TextViews. inflate builds the layout and passes the root to
 * bind, which finds each child by ID, throws at the first one missing and only then creates the
 * instance, so every field of a returned binding is non-null.
 */
package com.landalin.vacancies.databinding;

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

import com.landalin.vacancies.R;

/**
 * @noinspection ALL
 */
public final class ItemAddResumeAttachementBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvUploadFileName;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only once all four
   * views are found.
   */
  private ItemAddResumeAttachementBinding(@NonNull CardView rootView, @NonNull ImageView imageView4,
      @NonNull ImageView ivMore, @NonNull TextView tvFileInfo,
      @NonNull TextView tvUploadFileName) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.ivMore = ivMore;
    this.tvFileInfo = tvFileInfo;
    this.tvUploadFileName = tvUploadFileName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddResumeAttachementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddResumeAttachementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent; the root
    // is added afterwards only when attachToParent is true, and in that case parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_add_resume_attachement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddResumeAttachementBinding bind(@NonNull View rootView) {
    // After a break, this holds the ID of the lookup that failed, which the error message below
    // reports.
    int id;
    missingId: {
      id = R.id.imageView4;
      // Searches only the descendants of rootView; a root that is not a ViewGroup makes this
      // return null, and bind then throws naming imageView4.
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvFileInfo;
      TextView tvFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFileInfo == null) {
        break missingId;
      }

      id = R.id.tvUploadFileName;
      TextView tvUploadFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadFileName == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root that is not a CardView fails
      // here with ClassCastException rather than earlier.
      return new ItemAddResumeAttachementBinding((CardView) rootView, imageView4, ivMore,
          tvFileInfo, tvUploadFileName);
    }
    // Turns the numeric ID into its full resource name, so the message names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
