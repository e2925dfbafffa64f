/*
 * Holds the fifteen buttons of layout_bottomsheet_product_owner_options as final fields. Callers
 * inflate, which delegates to bind; bind checks the button IDs one after another in the same order
 * as the fields, and only if all fifteen are found does it cast the root and call the constructor.
 * Callers then wire click handlers onto the fields and display getRoot.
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

public final class LayoutBottomsheetProductOwnerOptionsBinding implements ViewBinding {
  /**
   * getRoot's return value; the layout's top element must be a LinearLayout because bind casts to
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddPrice;

  @NonNull
  public final AppCompatButton btnAddSlide;

  /**
   * Checked third in bind, after btnAddPrice and btnAddSlide.
   */
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnChangeStatus;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final AppCompatButton btnHideShow;

  @NonNull
  public final AppCompatButton btnLockUnlock;

  @NonNull
  public final AppCompatButton btnManageCategories;

  @NonNull
  public final AppCompatButton btnManageChannels;

  @NonNull
  public final AppCompatButton btnManageLibrary;

  @NonNull
  public final AppCompatButton btnManageLinks;

  @NonNull
  public final AppCompatButton btnManageTags;

  @NonNull
  public final AppCompatButton btnMoveBefore;

  @NonNull
  public final AppCompatButton btnScheduleMeeting;

  @NonNull
  public final AppCompatButton btnShare;

  /**
   * Private; parameters arrive in the same order bind looks the buttons up, and adding a button
   * means updating this signature, the field list and bind together.
   */
  private LayoutBottomsheetProductOwnerOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddPrice, @NonNull AppCompatButton btnAddSlide,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnChangeStatus,
      @NonNull AppCompatButton btnEdit, @NonNull AppCompatButton btnHideShow,
      @NonNull AppCompatButton btnLockUnlock, @NonNull AppCompatButton btnManageCategories,
      @NonNull AppCompatButton btnManageChannels, @NonNull AppCompatButton btnManageLibrary,
      @NonNull AppCompatButton btnManageLinks, @NonNull AppCompatButton btnManageTags,
      @NonNull AppCompatButton btnMoveBefore, @NonNull AppCompatButton btnScheduleMeeting,
      @NonNull AppCompatButton btnShare) {
    this.rootView = rootView;
    this.btnAddPrice = btnAddPrice;
    this.btnAddSlide = btnAddSlide;
    this.btnCancel = btnCancel;
    this.btnChangeStatus = btnChangeStatus;
    this.btnEdit = btnEdit;
    this.btnHideShow = btnHideShow;
    this.btnLockUnlock = btnLockUnlock;
    this.btnManageCategories = btnManageCategories;
    this.btnManageChannels = btnManageChannels;
    this.btnManageLibrary = btnManageLibrary;
    this.btnManageLinks = btnManageLinks;
    this.btnManageTags = btnManageTags;
    this.btnMoveBefore = btnMoveBefore;
    this.btnScheduleMeeting = btnScheduleMeeting;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomsheetProductOwnerOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetProductOwnerOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view this layout's root; attaching through inflate would hand back
    // parent instead, and bind would then search parent.
    View root = inflater.inflate(R.layout.layout_bottomsheet_product_owner_options, parent, false);
    // A true flag with a null parent fails at addView, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetProductOwnerOptionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup sets id first; a null result breaks here and leaves id pointing at that button
    // for the message below.
    missingId: {
      id = R.id.btnAddPrice;
      // findChildViewById is generic; the assignment casts its result, so a view with this ID that
      // is not an AppCompatButton throws ClassCastException.
      AppCompatButton btnAddPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPrice == null) {
        break missingId;
      }

      id = R.id.btnAddSlide;
      AppCompatButton btnAddSlide = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSlide == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnChangeStatus;
      AppCompatButton btnChangeStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeStatus == null) {
        break missingId;
      }

      // Example: if btnEdit and btnShare are both absent, the search stops at btnEdit, the fifth
      // lookup, and btnShare is never checked, so only btnEdit is reported.
      id = R.id.btnEdit;
      AppCompatButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnHideShow;
      AppCompatButton btnHideShow = ViewBindings.findChildViewById(rootView, id);
      if (btnHideShow == null) {
        break missingId;
      }

      id = R.id.btnLockUnlock;
      AppCompatButton btnLockUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnLockUnlock == null) {
        break missingId;
      }

      id = R.id.btnManageCategories;
      AppCompatButton btnManageCategories = ViewBindings.findChildViewById(rootView, id);
      if (btnManageCategories == null) {
        break missingId;
      }

      id = R.id.btnManageChannels;
      AppCompatButton btnManageChannels = ViewBindings.findChildViewById(rootView, id);
      if (btnManageChannels == null) {
        break missingId;
      }

      id = R.id.btnManageLibrary;
      AppCompatButton btnManageLibrary = ViewBindings.findChildViewById(rootView, id);
      if (btnManageLibrary == null) {
        break missingId;
      }

      id = R.id.btnManageLinks;
      AppCompatButton btnManageLinks = ViewBindings.findChildViewById(rootView, id);
      if (btnManageLinks == null) {
        break missingId;
      }

      id = R.id.btnManageTags;
      AppCompatButton btnManageTags = ViewBindings.findChildViewById(rootView, id);
      if (btnManageTags == null) {
        break missingId;
      }

      id = R.id.btnMoveBefore;
      AppCompatButton btnMoveBefore = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveBefore == null) {
        break missingId;
      }

      id = R.id.btnScheduleMeeting;
      AppCompatButton btnScheduleMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btnScheduleMeeting == null) {
        break missingId;
      }

      // Last lookup; passing it means all fifteen buttons were found.
      id = R.id.btnShare;
      AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a non-LinearLayout root that also lacks a button
      // reports the missing button rather than a ClassCastException.
      return new LayoutBottomsheetProductOwnerOptionsBinding((LinearLayout) rootView, btnAddPrice,
          btnAddSlide, btnCancel, btnChangeStatus, btnEdit, btnHideShow, btnLockUnlock,
          btnManageCategories, btnManageChannels, btnManageLibrary, btnManageLinks, btnManageTags,
          btnMoveBefore, btnScheduleMeeting, btnShare);
    }
    // Resolves the failing int ID to its package:id/name form from rootView's resources for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
