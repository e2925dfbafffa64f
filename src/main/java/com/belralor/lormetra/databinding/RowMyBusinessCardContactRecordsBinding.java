/*
 * Binds a contact record layout: a FrameLayout root holding an icon image and a value text view,
 * exposed through typed fields. inflate builds the views and delegates to bind. bind returns a
 * binding only when both children are present.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowMyBusinessCardContactRecordsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivRecordIcon;

  @NonNull
  public final AppCompatTextView tvRecordValue;

  private RowMyBusinessCardContactRecordsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivRecordIcon, @NonNull AppCompatTextView tvRecordValue) {
    this.rootView = rootView;
    this.ivRecordIcon = ivRecordIcon;
    this.tvRecordValue = tvRecordValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMyBusinessCardContactRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMyBusinessCardContactRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation even though attach is off. The separate
    // add runs only when attachToParent is true and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_my_business_card_contact_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMyBusinessCardContactRecordsBinding bind(@NonNull View rootView) {
    int id;
    // ivRecordIcon is checked before tvRecordValue, so when both are missing only the icon's ID is
    // reported.
    missingId: {
      id = R.id.ivRecordIcon;
      ImageView ivRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordIcon == null) {
        break missingId;
      }

      id = R.id.tvRecordValue;
      AppCompatTextView tvRecordValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordValue == null) {
        break missingId;
      }

      return new RowMyBusinessCardContactRecordsBinding((FrameLayout) rootView, ivRecordIcon,
          tvRecordValue);
    }
    // Converts the stored ID to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
