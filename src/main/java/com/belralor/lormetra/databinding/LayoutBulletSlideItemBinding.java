/*
 * Holds typed references to the twelve named views of the bullet slide item layout, plus its
 * LinearLayout root, so callers reach them without repeated lookups. Both inflate overloads build
 * the tree from R.layout.layout_bullet_slide_item and pass it to bind. bind resolves every id,
 * throws on the first one absent, and only then calls the private constructor. Callers that
 * already hold an inflated tree may call bind directly. Once an instance exists every field is
 * non-null and never reassigned, and the binding keeps no other state.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutBulletSlideItemBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, and reached only through getRoot; the cast in bind
   * guarantees it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etStepText;

  @NonNull
  public final TextInputEditText etStepTitle;

  @NonNull
  public final AppCompatImageButton ibMore;

  /**
   * Declared as an AppCompatTextView. If the view under this id has another type, bind fails with
   * a ClassCastException at the lookup rather than with the missing-view exception.
   */
  @NonNull
  public final AppCompatTextView ivAttachAPhoto;

  @NonNull
  public final ImageView ivAttachedImage;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final LinearLayout llAttachmentCont;

  @NonNull
  public final TextInputLayout tilStepText;

  @NonNull
  public final TextInputLayout tilStepsTitle;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvStepNumber;

  /**
   * Private, so bind is the only way in, and bind passes each argument only after checking it is
   * non-null.
   */
  private LayoutBulletSlideItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etStepText, @NonNull TextInputEditText etStepTitle,
      @NonNull AppCompatImageButton ibMore, @NonNull AppCompatTextView ivAttachAPhoto,
      @NonNull ImageView ivAttachedImage, @NonNull ImageView ivFileType,
      @NonNull LinearLayout llAttachmentCont, @NonNull TextInputLayout tilStepText,
      @NonNull TextInputLayout tilStepsTitle, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize, @NonNull TextView tvStepNumber) {
    this.rootView = rootView;
    this.etStepText = etStepText;
    this.etStepTitle = etStepTitle;
    this.ibMore = ibMore;
    this.ivAttachAPhoto = ivAttachAPhoto;
    this.ivAttachedImage = ivAttachedImage;
    this.ivFileType = ivFileType;
    this.llAttachmentCont = llAttachmentCont;
    this.tilStepText = tilStepText;
    this.tilStepsTitle = tilStepsTitle;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvStepNumber = tvStepNumber;
  }

  /**
   * Returns the same root that was handed to bind, narrowed to LinearLayout, for adding to a
   * container or setting as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the view is not attached; use the three-argument overload when the parent is
   * known.
   */
  @NonNull
  public static LayoutBulletSlideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBulletSlideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because attaching through the inflater would return the
    // parent instead of the layout root that bind expects; the parent still supplies the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.layout_bullet_slide_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBulletSlideItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id names it in the thrown exception.
    int id;
    missingId: {
      // Lookups run in field-name order, and that order decides which id is reported when several
      // are missing. For example, if etStepText is found but etStepTitle is not, id still holds
      // R.id.etStepTitle at the break.
      id = R.id.etStepText;
      TextInputEditText etStepText = ViewBindings.findChildViewById(rootView, id);
      if (etStepText == null) {
        break missingId;
      }

      id = R.id.etStepTitle;
      TextInputEditText etStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (etStepTitle == null) {
        break missingId;
      }

      id = R.id.ibMore;
      AppCompatImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.ivAttachAPhoto;
      AppCompatTextView ivAttachAPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachAPhoto == null) {
        break missingId;
      }

      id = R.id.ivAttachedImage;
      ImageView ivAttachedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachedImage == null) {
        break missingId;
      }

      id = R.id.ivFileType;
      ImageView ivFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.llAttachmentCont;
      LinearLayout llAttachmentCont = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentCont == null) {
        break missingId;
      }

      id = R.id.tilStepText;
      TextInputLayout tilStepText = ViewBindings.findChildViewById(rootView, id);
      if (tilStepText == null) {
        break missingId;
      }

      id = R.id.tilStepsTitle;
      TextInputLayout tilStepsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tilStepsTitle == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvStepNumber;
      TextView tvStepNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNumber == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast still requires the root itself to
      // be a LinearLayout, or a ClassCastException follows even though every child was found.
      return new LayoutBulletSlideItemBinding((LinearLayout) rootView, etStepText, etStepTitle,
          ibMore, ivAttachAPhoto, ivAttachedImage, ivFileType, llAttachmentCont, tilStepText,
          tilStepsTitle, tvFileName, tvFileSize, tvStepNumber);
    }
    // Reached only through a break, so id holds the lookup that failed. getResourceName gives the
    // full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
