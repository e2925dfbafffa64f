/*
 * Binds the layout_bottomsheet_add_activity_attachments sheet: a LinearLayout root with six
 * AppCompatButtons, a container LinearLayout and a RecyclerView of recent images. inflate builds
 * the tree and delegates to bind. bind checks all eight children one after another in a fixed
 * order and constructs the holder only once every lookup has succeeded. Any missing child stops
 * the sequence, and a NullPointerException reports that child's resource name.
 */
package com.lormetra.indicators.databinding;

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

import com.lormetra.indicators.R;

public final class LayoutBottomsheetAddActivityAttachmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All six buttons are held as AppCompatButton. Each id must therefore map to that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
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

  /**
   * llRecentImagesCont and rvRecentImages are looked up separately, so each is required on its
   * own. A layout missing either one cannot be bound.
   */
  @NonNull
  public final LinearLayout llRecentImagesCont;

  @NonNull
  public final RecyclerView rvRecentImages;

  private LayoutBottomsheetAddActivityAttachmentsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnShareProduct,
      @NonNull AppCompatButton btnShareProductMaterials, @NonNull AppCompatButton btnTakePhoto,
      @NonNull AppCompatButton btnUploadDocument, @NonNull AppCompatButton btnUploadPhoto,
      @NonNull LinearLayout llRecentImagesCont, @NonNull RecyclerView rvRecentImages) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnShareProduct = btnShareProduct;
    this.btnShareProductMaterials = btnShareProductMaterials;
    this.btnTakePhoto = btnTakePhoto;
    this.btnUploadDocument = btnUploadDocument;
    this.btnUploadPhoto = btnUploadPhoto;
    this.llRecentImagesCont = llRecentImagesCont;
    this.rvRecentImages = rvRecentImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomsheetAddActivityAttachmentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetAddActivityAttachmentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. addView does so when attachToParent is true,
    // and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottomsheet_add_activity_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetAddActivityAttachmentsBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Eight checks run in sequence. For example, with btnTakePhoto missing, btnCancel through
    // btnShareProductMaterials are found first and id equals R.id.btnTakePhoto at the break, so
    // the later four are never searched.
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

      // Reached only when all eight lookups returned non-null. The root cast additionally requires
      // a LinearLayout and throws ClassCastException for any other type.
      return new LayoutBottomsheetAddActivityAttachmentsBinding((LinearLayout) rootView, btnCancel,
          btnShareProduct, btnShareProductMaterials, btnTakePhoto, btnUploadDocument, btnUploadPhoto,
          llRecentImagesCont, rvRecentImages);
    }
    // Only a break reaches this point, so id names the single child whose lookup returned null.
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
