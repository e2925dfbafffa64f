/*
 * Binds row_contact_records, a LinearLayout row, to an icon ImageView and a value text view.
 * inflate creates the view and delegates to bind, which confirms both IDs exist under the root
 * before building the holder, and otherwise throws naming the first one missing.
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

public final class RowContactRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecordIcon;

  @NonNull
  public final AppCompatTextView tvRecordValue;

  private RowContactRecordsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRecordIcon,
      @NonNull AppCompatTextView tvRecordValue) {
    this.rootView = rootView;
    this.ivRecordIcon = ivRecordIcon;
    this.tvRecordValue = tvRecordValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent layout parameters and no attachment.
   */
  @NonNull
  public static RowContactRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowContactRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_contact_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowContactRecordsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.ivRecordIcon;
      ImageView ivRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordIcon == null) {
        break missingId;
      }

      // Reached only after ivRecordIcon was found; a failure here leaves id at R.id.tvRecordValue
      // for the message.
      id = R.id.tvRecordValue;
      AppCompatTextView tvRecordValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordValue == null) {
        break missingId;
      }

      // getRoot later returns this same object, typed as LinearLayout rather than as plain View.
      return new RowContactRecordsBinding((LinearLayout) rootView, ivRecordIcon, tvRecordValue);
    }
    // The message is built only on failure, so a successful bind does no resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
