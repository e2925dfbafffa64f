/*
 * Binds the row_additional_field_type_spinner layout, whose LinearLayout root is exposed both
 * through getRoot and as llCont. inflate creates the tree and bind looks up an ImageView and a
 * text view by id. bind then returns a binding with fixed references, or throws naming the first
 * missing id.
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

public final class RowAdditionalFieldTypeSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  /**
   * The same object as rootView. bind casts the root rather than searching for it, because
   * findChildViewById skips the root.
   */
  @NonNull
  public final LinearLayout llCont;

  @NonNull
  public final AppCompatTextView tvOption;

  private RowAdditionalFieldTypeSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelected, @NonNull LinearLayout llCont,
      @NonNull AppCompatTextView tvOption) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.llCont = llCont;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAdditionalFieldTypeSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAdditionalFieldTypeSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for the root's layout params. When attachToParent is true, parent must not
    // be null, since it is added to explicitly.
    View root = inflater.inflate(R.layout.row_additional_field_type_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAdditionalFieldTypeSpinnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id naming the missing view, and checking stops there.
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // Runs after the ivSelected lookup, so a root that is not a LinearLayout throws
      // ClassCastException only once ivSelected has been found.
      LinearLayout llCont = (LinearLayout) rootView;

      id = R.id.tvOption;
      AppCompatTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as llCont, so both refer to one view.
      return new RowAdditionalFieldTypeSpinnerBinding((LinearLayout) rootView, ivSelected, llCont,
          tvOption);
    }
    // Reached only through a break. The message carries the full resource name of whichever id
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
