/*
 * Holds typed references to the views of a row with option text and an option description inside a
 * LinearLayout root. bind casts the root, looks up the two text views and throws, naming the first
 * one that is absent; both inflate methods end there.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowGroupVisibilitySpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root instead of by id.
   */
  @NonNull
  public final LinearLayout llCont;

  @NonNull
  public final AppCompatTextView tvOption;

  @NonNull
  public final AppCompatTextView tvOptionDesc;

  private RowGroupVisibilitySpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCont, @NonNull AppCompatTextView tvOption,
      @NonNull AppCompatTextView tvOptionDesc) {
    this.rootView = rootView;
    this.llCont = llCont;
    this.tvOption = tvOption;
    this.tvOptionDesc = tvOptionDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGroupVisibilitySpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGroupVisibilitySpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; the addView below attaches, and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_group_visibility_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGroupVisibilitySpinnerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before a missing child can be reported.
      LinearLayout llCont = (LinearLayout) rootView;

      id = R.id.tvOption;
      AppCompatTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tvOptionDesc;
      AppCompatTextView tvOptionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionDesc == null) {
        break missingId;
      }

      return new RowGroupVisibilitySpinnerBinding((LinearLayout) rootView, llCont, tvOption,
          tvOptionDesc);
    }
    // Reached only after a break, with id naming the text view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
