/*
 * Gives typed access to the row_custom_spinner layout, whose LinearLayout root also serves as the
 * lvContainer field. inflate creates the row and hands it to bind. bind needs only tvText to be
 * found beneath the root before it builds the holder.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class RowCustomSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lvContainer;

  @NonNull
  public final AppCompatTextView tvText;

  private RowCustomSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lvContainer, @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.lvContainer = lvContainer;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the row root while parent still
    // supplies layout parameters; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_custom_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCustomSpinnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // lvContainer is the root itself, so it and getRoot() return the same object and no lookup
      // can fail for it; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout lvContainer = (LinearLayout) rootView;

      id = R.id.tvText;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new RowCustomSpinnerBinding((LinearLayout) rootView, lvContainer, tvText);
    }
    // Reached only when tvText is absent; the resource name makes the numeric id readable in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
