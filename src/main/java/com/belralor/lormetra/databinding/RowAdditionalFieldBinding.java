/*
 * Binds the row_additional_field layout, a LinearLayout root holding an ImageView and two text
 * views found by id. inflate creates the tree and hands its root to bind. bind checks the three
 * ids in order and either returns a binding with fixed references or throws on the first id it
 * cannot find.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowAdditionalFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecordIcon;

  @NonNull
  public final AppCompatTextView tvFieldName;

  @NonNull
  public final AppCompatTextView tvFieldValue;

  /**
   * Private, so instances exist only through bind, and each field refers to a view already
   * confirmed present.
   */
  private RowAdditionalFieldBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRecordIcon, @NonNull AppCompatTextView tvFieldName,
      @NonNull AppCompatTextView tvFieldValue) {
    this.rootView = rootView;
    this.ivRecordIcon = ivRecordIcon;
    this.tvFieldName = tvFieldName;
    this.tvFieldValue = tvFieldValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAdditionalFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAdditionalFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent only shapes the root's layout params. Attachment is a separate
    // explicit step that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_additional_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAdditionalFieldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id set to the view that was not found. If tvFieldName and tvFieldValue are
    // both missing, only tvFieldName is reported.
    missingId: {
      id = R.id.ivRecordIcon;
      ImageView ivRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordIcon == null) {
        break missingId;
      }

      id = R.id.tvFieldName;
      // The result is cast to AppCompatTextView at this assignment, so another widget class under
      // this id throws ClassCastException, not the missing-view error.
      AppCompatTextView tvFieldName = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldName == null) {
        break missingId;
      }

      id = R.id.tvFieldValue;
      AppCompatTextView tvFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldValue == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new RowAdditionalFieldBinding((LinearLayout) rootView, ivRecordIcon, tvFieldName,
          tvFieldValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
