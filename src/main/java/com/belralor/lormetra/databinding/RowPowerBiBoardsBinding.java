/*
 * Inflates or wraps the row_power_bi_boards layout and holds typed references to its CardView
 * root, an ImageButton, an ImageView and an AppCompatTextView. Both inflate overloads end in bind.
 * bind looks up each required child by id and builds the holder only when all of them are found.
 * If one is absent, it throws with the resource name of the first id it could not resolve.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowPowerBiBoardsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than searching
   * for a child.
   */
  @NonNull
  public final CardView cvGroupSlide;

  @NonNull
  public final ImageButton ibOptions;

  @NonNull
  public final ImageView ivDashboard;

  @NonNull
  public final AppCompatTextView tvBoardName;

  private RowPowerBiBoardsBinding(@NonNull CardView rootView, @NonNull CardView cvGroupSlide,
      @NonNull ImageButton ibOptions, @NonNull ImageView ivDashboard,
      @NonNull AppCompatTextView tvBoardName) {
    this.rootView = rootView;
    this.cvGroupSlide = cvGroupSlide;
    this.ibOptions = ibOptions;
    this.ivDashboard = ivDashboard;
    this.tvBoardName = tvBoardName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPowerBiBoardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPowerBiBoardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it. Attachment stays false
    // so the addView below is the only place the row joins the parent, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_power_bi_boards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPowerBiBoardsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    missingId: {
      // The root must be a CardView or this cast throws a ClassCastException, since no lookup is
      // done for this field.
      CardView cvGroupSlide = (CardView) rootView;

      id = R.id.ibOptions;
      ImageButton ibOptions = ViewBindings.findChildViewById(rootView, id);
      if (ibOptions == null) {
        break missingId;
      }

      id = R.id.ivDashboard;
      ImageView ivDashboard = ViewBindings.findChildViewById(rootView, id);
      if (ivDashboard == null) {
        break missingId;
      }

      id = R.id.tvBoardName;
      AppCompatTextView tvBoardName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardName == null) {
        break missingId;
      }

      return new RowPowerBiBoardsBinding((CardView) rootView, cvGroupSlide, ibOptions, ivDashboard,
          tvBoardName);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
