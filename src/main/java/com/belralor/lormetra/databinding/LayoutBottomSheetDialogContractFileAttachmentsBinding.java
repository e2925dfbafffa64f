/*
 * Binds a bottom-sheet layout with four AppCompatButtons under a LinearLayout root. bind looks
 * them up in the order btnCancel, btn_photo_library, btn_take_photo, btn_upload_document and
 * builds the holder only when all four are present. Callers then reach each button through its
 * public field, for example to attach click handlers.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutBottomSheetDialogContractFileAttachmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnPhotoLibrary;

  @NonNull
  public final AppCompatButton btnTakePhoto;

  @NonNull
  public final AppCompatButton btnUploadDocument;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private LayoutBottomSheetDialogContractFileAttachmentsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnPhotoLibrary,
      @NonNull AppCompatButton btnTakePhoto, @NonNull AppCompatButton btnUploadDocument) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPhotoLibrary = btnPhotoLibrary;
    this.btnTakePhoto = btnTakePhoto;
    this.btnUploadDocument = btnUploadDocument;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetDialogContractFileAttachmentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetDialogContractFileAttachmentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching the root. A true attachToParent then calls
    // addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_dialog_contract_file_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetDialogContractFileAttachmentsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The lookups run in field order. With btn_take_photo and btn_upload_document both absent, the
    // break fires at btn_take_photo and the message names only that ID.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_photo_library;
      AppCompatButton btnPhotoLibrary = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoLibrary == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      AppCompatButton btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.btn_upload_document;
      AppCompatButton btnUploadDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadDocument == null) {
        break missingId;
      }

      // The root is cast only here, after all four buttons are found. A root that is not a
      // LinearLayout therefore surfaces as ClassCastException rather than as a missing-view error.
      return new LayoutBottomSheetDialogContractFileAttachmentsBinding((LinearLayout) rootView,
          btnCancel, btnPhotoLibrary, btnTakePhoto, btnUploadDocument);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
