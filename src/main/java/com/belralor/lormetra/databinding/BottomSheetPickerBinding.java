/*
 * Binds the bottom_sheet_picker layout: a FrameLayout root that holds a title header, a
 * SingleDateAndTimePicker, and clear and set buttons. inflate inflates the layout and hands the
 * root to bind. bind casts the root, resolves each child id in turn, and builds the instance only
 * if all of them are found. The first missing id stops binding with a NullPointerException naming
 * it.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.view.singledateandtimepicker.SingleDateAndTimePicker;

public final class BottomSheetPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a separate child: bind takes it from the same cast as the root, so it and getRoot() are
   * one view.
   */
  @NonNull
  public final FrameLayout bottomSheetBackground;

  @NonNull
  public final TextView buttonClear;

  @NonNull
  public final TextView buttonSet;

  /**
   * Typed as the app's own picker class; if the layout places a different view class under this
   * id, the lookup fails with ClassCastException.
   */
  @NonNull
  public final SingleDateAndTimePicker picker;

  @NonNull
  public final FrameLayout pickerTitleHeader;

  @NonNull
  public final LinearLayout sheetContentLayout;

  @NonNull
  public final TextView sheetTitle;

  /**
   * Private; only bind calls it, after confirming every view is present.
   */
  private BottomSheetPickerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomSheetBackground, @NonNull TextView buttonClear,
      @NonNull TextView buttonSet, @NonNull SingleDateAndTimePicker picker,
      @NonNull FrameLayout pickerTitleHeader, @NonNull LinearLayout sheetContentLayout,
      @NonNull TextView sheetTitle) {
    this.rootView = rootView;
    this.bottomSheetBackground = bottomSheetBackground;
    this.buttonClear = buttonClear;
    this.buttonSet = buttonSet;
    this.picker = picker;
    this.pickerTitleHeader = pickerTitleHeader;
    this.sheetContentLayout = sheetContentLayout;
    this.sheetTitle = sheetTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind requires; adding
    // it to parent afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when all the children are present.
      FrameLayout bottomSheetBackground = (FrameLayout) rootView;

      id = R.id.buttonClear;
      TextView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonSet;
      TextView buttonSet = ViewBindings.findChildViewById(rootView, id);
      if (buttonSet == null) {
        break missingId;
      }

      id = R.id.picker;
      SingleDateAndTimePicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      // Lookups follow field order, so if pickerTitleHeader and sheetTitle are both absent, id
      // still holds R.id.pickerTitleHeader at the break and the message names it.
      id = R.id.pickerTitleHeader;
      FrameLayout pickerTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (pickerTitleHeader == null) {
        break missingId;
      }

      id = R.id.sheetContentLayout;
      LinearLayout sheetContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (sheetContentLayout == null) {
        break missingId;
      }

      id = R.id.sheetTitle;
      TextView sheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (sheetTitle == null) {
        break missingId;
      }

      return new BottomSheetPickerBinding((FrameLayout) rootView, bottomSheetBackground, buttonClear,
          buttonSet, picker, pickerTitleHeader, sheetContentLayout, sheetTitle);
    }
    // Turns the last attempted id into its resource name for the message; an id unknown to the
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
