/*
 * Binds layout_bottomsheet_product_owner_idenedi_records, exposing its cancel button and a
 * LinearLayout container, through inflate then bind; bind throws when either view is absent.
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

public final class LayoutBottomsheetProductOwnerIdenediRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  /**
   * Typed LinearLayout, so the view with this ID must be one; findChildViewById is generic and the
   * assignment in bind casts its result.
   */
  @NonNull
  public final LinearLayout llRecordsCont;

  private LayoutBottomsheetProductOwnerIdenediRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull LinearLayout llRecordsCont) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.llRecordsCont = llRecordsCont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomsheetProductOwnerIdenediRecordsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetProductOwnerIdenediRecordsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the inflated root, which is then added to parent only
    // on request; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottomsheet_product_owner_idenedi_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetProductOwnerIdenediRecordsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // btnCancel is checked before llRecordsCont, so if both are absent only btnCancel is named in
    // the exception.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.llRecordsCont;
      LinearLayout llRecordsCont = ViewBindings.findChildViewById(rootView, id);
      if (llRecordsCont == null) {
        break missingId;
      }

      // The root cast happens only after both children are found, so a non-LinearLayout root with
      // missing children throws the NullPointerException, not ClassCastException.
      return new LayoutBottomsheetProductOwnerIdenediRecordsBinding((LinearLayout) rootView,
          btnCancel, llRecordsCont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
