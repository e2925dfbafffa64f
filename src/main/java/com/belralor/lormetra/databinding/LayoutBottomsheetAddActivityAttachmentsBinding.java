/*
 * Binds the add-activity-attachments bottom sheet: six buttons, a container LinearLayout and a
 * RecyclerView for recent images, all below a LinearLayout root. Both inflate overloads inflate
 * the layout resource and pass the root to bind. bind resolves the eight children by id in
 * declaration order and constructs the binding only when every one is found. Otherwise it throws
 * with the resource name of the first missing id.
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
 * Instances come only from bind, so every public field is non-null and refers to a view found
 * beneath getRoot.
 */
public final class LayoutBottomsheetAddActivityAttachmentsBinding implements ViewBinding {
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
  public final LinearLayout llRecentImagesCont;

  @NonNull
  public final RecyclerView rvRecentImages;

  /**
   * Stores the references as given; bind has already checked each one for null.
   */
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
    // Same as the three-argument form with no parent and no attachment, so the XML root's layout_
    // attributes are dropped and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetAddActivityAttachmentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, which is what bind
    // needs; parent, when given, only supplies matching layout params.
    View root = inflater.inflate(R.layout.layout_bottomsheet_add_activity_attachments, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetAddActivityAttachmentsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the code after the labeled block can report which view
    // was missing.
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

      // The cast throws ClassCastException if bind was given a root that is not a LinearLayout.
      return new LayoutBottomsheetAddActivityAttachmentsBinding((LinearLayout) rootView, btnCancel,
          btnShareProduct, btnShareProductMaterials, btnTakePhoto, btnUploadDocument,
          btnUploadPhoto, llRecentImagesCont, rvRecentImages);
    }
    // Example: if btnCancel through btnUploadPhoto all resolve but llRecentImagesCont is absent,
    // id holds R.id.llRecentImagesCont here, rvRecentImages is never searched, and the exception
    // message carries llRecentImagesCont's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
