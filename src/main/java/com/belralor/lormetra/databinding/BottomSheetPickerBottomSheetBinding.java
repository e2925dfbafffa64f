/*
 * Binds the bottom_sheet_picker_bottom_sheet layout, which holds a SingleDateAndTimePicker with
 * cancel and ok buttons under a title. Either inflate overload inflates the layout and passes its
 * root to bind. bind casts the root to FrameLayout, looks up each child id in field order, and
 * returns an instance only when every view is found. Otherwise it throws NullPointerException
 * naming the first missing id.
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

public final class BottomSheetPickerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root view itself, not a child; bind fills it and rootView from the same object.
   */
  @NonNull
  public final FrameLayout bottomSheetBackground;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonOk;

  @NonNull
  public final SingleDateAndTimePicker picker;

  @NonNull
  public final LinearLayout sheetContentLayout;

  @NonNull
  public final TextView sheetTitle;

  private BottomSheetPickerBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomSheetBackground, @NonNull TextView buttonCancel,
      @NonNull TextView buttonOk, @NonNull SingleDateAndTimePicker picker,
      @NonNull LinearLayout sheetContentLayout, @NonNull TextView sheetTitle) {
    this.rootView = rootView;
    this.bottomSheetBackground = bottomSheetBackground;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.picker = picker;
    this.sheetContentLayout = sheetContentLayout;
    this.sheetTitle = sheetTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's root comes back; when attachToParent is
    // true the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_picker_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPickerBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, before any child lookup, so a root of another type fails with
      // ClassCastException whichever children exist.
      FrameLayout bottomSheetBackground = (FrameLayout) rootView;

      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonOk;
      TextView buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.picker;
      // Uses the same picker id and class as the picker binding above; a view of another class
      // under this id throws ClassCastException on assignment.
      SingleDateAndTimePicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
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

      return new BottomSheetPickerBottomSheetBinding((FrameLayout) rootView, bottomSheetBackground,
          buttonCancel, buttonOk, picker, sheetContentLayout, sheetTitle);
    }
    // Reached only by a break, while id holds the lookup that failed; for example, a missing
    // buttonOk with buttonCancel present reports buttonOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
