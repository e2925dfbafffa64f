/*
 * Binds the chat attachment bottom sheet: seven action buttons, including photo, video and
 * document uploads, plus a recent-images container and RecyclerView under a LinearLayout root.
 * Instances come through inflate, which delegates to bind, or from bind directly. bind looks up
 * the nine children by id in declaration order, stops at the first missing one and throws with its
 * resource name; otherwise it builds the binding. Its fields match the activity attachments
 * binding plus btnUploadVideo.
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

/**
 * All fields are final and set once; because bind constructs only after nine non-null lookups,
 * callers can use any of them without null checks.
 */
public final class LayoutBottomsheetChatAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnShareProduct;

  @NonNull
  public final AppCompatButton btnShareProductMaterials;

  @NonNull
  public final AppCompatButton btnTakePhoto;

  @NonNull
  public final AppCompatButton btnUploadDocument;

  @NonNull
  public final AppCompatButton btnUploadPhoto;

  @NonNull
  public final AppCompatButton btnUploadVideo;

  @NonNull
  public final LinearLayout llRecentImagesCont;

  @NonNull
  public final RecyclerView rvRecentImages;

  /**
   * Private so that every instance passes through bind's null checks first.
   */
  private LayoutBottomsheetChatAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnShareProduct,
      @NonNull AppCompatButton btnShareProductMaterials, @NonNull AppCompatButton btnTakePhoto,
      @NonNull AppCompatButton btnUploadDocument, @NonNull AppCompatButton btnUploadPhoto,
      @NonNull AppCompatButton btnUploadVideo, @NonNull LinearLayout llRecentImagesCont,
      @NonNull RecyclerView rvRecentImages) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnShareProduct = btnShareProduct;
    this.btnShareProductMaterials = btnShareProductMaterials;
    this.btnTakePhoto = btnTakePhoto;
    this.btnUploadDocument = btnUploadDocument;
    this.btnUploadPhoto = btnUploadPhoto;
    this.btnUploadVideo = btnUploadVideo;
    this.llRecentImagesCont = llRecentImagesCont;
    this.rvRecentImages = rvRecentImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomsheetChatAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, the XML root's layout_
    // attributes are dropped and the caller must attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetChatAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.layout_bottomsheet_chat_attachment, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetChatAttachmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnShareProduct;
      AppCompatButton btnShareProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnShareProduct == null) {
        break missingId;
      }

      id = R.id.btnShareProductMaterials;
      AppCompatButton btnShareProductMaterials = ViewBindings.findChildViewById(rootView, id);
      if (btnShareProductMaterials == null) {
        break missingId;
      }

      id = R.id.btnTakePhoto;
      AppCompatButton btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.btnUploadDocument;
      AppCompatButton btnUploadDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadDocument == null) {
        break missingId;
      }

      id = R.id.btnUploadPhoto;
      AppCompatButton btnUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadPhoto == null) {
        break missingId;
      }

      id = R.id.btnUploadVideo;
      AppCompatButton btnUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadVideo == null) {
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

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new LayoutBottomsheetChatAttachmentBinding((LinearLayout) rootView, btnCancel,
          btnShareProduct, btnShareProductMaterials, btnTakePhoto, btnUploadDocument,
          btnUploadPhoto, btnUploadVideo, llRecentImagesCont, rvRecentImages);
    }
    // Example: if only btnUploadVideo is missing, the six earlier lookups succeed, id becomes
    // R.id.btnUploadVideo, and llRecentImagesCont and rvRecentImages are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
