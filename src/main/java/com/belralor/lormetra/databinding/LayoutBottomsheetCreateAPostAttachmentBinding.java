/*
 * Holds typed references to a LinearLayout root and nine views inside it: seven AppCompatButtons,
 * the LinearLayout llRecentImagesCont and the RecyclerView rvRecentImages. Both inflate overloads
 * end in bind. bind looks up every view by id and calls the private constructor only after all
 * nine are found, so a returned instance never has a null field. Callers then reach the views
 * through the public final fields and getRoot.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutBottomsheetCreateAPostAttachmentBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout. If the layout root is any other type,
   * bind throws ClassCastException instead of returning.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnDocument;

  @NonNull
  public final AppCompatButton btnPhotoOrVideo;

  @NonNull
  public final AppCompatButton btnProduct;

  @NonNull
  public final AppCompatButton btnProductMaterials;

  @NonNull
  public final AppCompatButton btnTakePhoto;

  @NonNull
  public final AppCompatButton btnVoiceNote;

  @NonNull
  public final LinearLayout llRecentImagesCont;

  @NonNull
  public final RecyclerView rvRecentImages;

  /**
   * The constructor is private, so instances come only from bind after every argument has been
   * checked against null.
   */
  private LayoutBottomsheetCreateAPostAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnDocument,
      @NonNull AppCompatButton btnPhotoOrVideo, @NonNull AppCompatButton btnProduct,
      @NonNull AppCompatButton btnProductMaterials, @NonNull AppCompatButton btnTakePhoto,
      @NonNull AppCompatButton btnVoiceNote, @NonNull LinearLayout llRecentImagesCont,
      @NonNull RecyclerView rvRecentImages) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDocument = btnDocument;
    this.btnPhotoOrVideo = btnPhotoOrVideo;
    this.btnProduct = btnProduct;
    this.btnProductMaterials = btnProductMaterials;
    this.btnTakePhoto = btnTakePhoto;
    this.btnVoiceNote = btnVoiceNote;
    this.llRecentImagesCont = llRecentImagesCont;
    this.rvRecentImages = rvRecentImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This inflates with no parent, so the root's layout_ attributes have nothing to resolve against
   * and the result stays detached until the caller places it somewhere.
   */
  @NonNull
  public static LayoutBottomsheetCreateAPostAttachmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetCreateAPostAttachmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The call always passes false to LayoutInflater, so parent only supplies layout params. As a
    // result, bind receives the layout's own root and not the parent that LayoutInflater would
    // return when attaching.
    View root = inflater.inflate(R.layout.layout_bottomsheet_create_a_post_attachment, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so
    // attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetCreateAPostAttachmentBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below on the first missing required view.
    int id;
    // Ids are checked in field order, so when several views are missing the message names the
    // first one in this sequence. When the block is left, id holds the id that was tried last.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDocument;
      AppCompatButton btnDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnDocument == null) {
        break missingId;
      }

      id = R.id.btnPhotoOrVideo;
      AppCompatButton btnPhotoOrVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoOrVideo == null) {
        break missingId;
      }

      id = R.id.btnProduct;
      AppCompatButton btnProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnProduct == null) {
        break missingId;
      }

      id = R.id.btnProductMaterials;
      AppCompatButton btnProductMaterials = ViewBindings.findChildViewById(rootView, id);
      if (btnProductMaterials == null) {
        break missingId;
      }

      id = R.id.btnTakePhoto;
      AppCompatButton btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.btnVoiceNote;
      AppCompatButton btnVoiceNote = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceNote == null) {
        break missingId;
      }

      id = R.id.llRecentImagesCont;
      LinearLayout llRecentImagesCont = ViewBindings.findChildViewById(rootView, id);
      if (llRecentImagesCont == null) {
        break missingId;
      }

      id = R.id.rvRecentImages;
      RecyclerView rvRecentImages = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentImages == null) {
        break missingId;
      }

      // This is reached only when all nine lookups returned views.
      return new LayoutBottomsheetCreateAPostAttachmentBinding((LinearLayout) rootView, btnCancel,
          btnDocument, btnPhotoOrVideo, btnProduct, btnProductMaterials, btnTakePhoto,
          btnVoiceNote, llRecentImagesCont, rvRecentImages);
    }
    // Example: if btnCancel is found but btnDocument is not, id still holds the btnDocument id,
    // and getResourceName turns it into a name ending in id/btnDocument for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
