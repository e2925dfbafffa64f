/*
 * Binds the spinner_checkbox_dropdown layout, a LinearLayout row holding an image view and a text
 * view, to typed fields. inflate builds the layout and passes the root to bind, which looks up
 * both children, reuses the root as rlItem and throws for the first child not found.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class SpinnerCheckboxDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cbCheck;

  /**
   * Same object as the root and getRoot; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout rlItem;

  @NonNull
  public final TextView tvText;

  private SpinnerCheckboxDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cbCheck, @NonNull LinearLayout rlItem, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.rlItem = rlItem;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerCheckboxDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerCheckboxDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below, so true needs a non-null parent; the parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.spinner_checkbox_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerCheckboxDropdownBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    // The image view is tried before the text view, so when both are missing the message names
    // cbCheck; each break leaves id on the view not found.
    missingId: {
      id = R.id.cbCheck;
      ImageView cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      LinearLayout rlItem = (LinearLayout) rootView;

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new SpinnerCheckboxDropdownBinding((LinearLayout) rootView, cbCheck, rlItem, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
