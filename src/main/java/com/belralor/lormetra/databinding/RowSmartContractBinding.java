/*
 * Gives typed access to the views of the row_smart_contract layout, whose root is a CardView
 * holding a RoundedImageView, two LinearLayout containers and five text views. Both inflate
 * overloads hand their result to bind. bind either fills every field or throws for the first id it
 * cannot resolve.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RowSmartContractBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView ivMemberImage;

  @NonNull
  public final LinearLayout llEndDate;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final AppCompatTextView tvEndDate;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvStartDate;

  /**
   * Declared as a plain TextView while the other text fields are AppCompatTextView; the view
   * behind this id must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  private RowSmartContractBinding(@NonNull CardView rootView,
      @NonNull RoundedImageView ivMemberImage, @NonNull LinearLayout llEndDate,
      @NonNull LinearLayout llStartDate, @NonNull AppCompatTextView tvEndDate,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvStartDate,
      @NonNull TextView tvStatus, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivMemberImage = ivMemberImage;
    this.llEndDate = llEndDate;
    this.llStartDate = llStartDate;
    this.tvEndDate = tvEndDate;
    this.tvName = tvName;
    this.tvStartDate = tvStartDate;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Narrows the ViewBinding root type to CardView, matching the cast done in bind.
    return rootView;
  }

  @NonNull
  public static RowSmartContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSmartContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the card itself, and parent only supplies layout
    // params. When attachToParent is true, parent is added to below and so must be non-null.
    View root = inflater.inflate(R.layout.row_smart_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSmartContractBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivMemberImage;
      // findChildViewById is generic, so the type check happens at this assignment. A view of an
      // unrelated class under this id fails with ClassCastException rather than taking the
      // missing-view path.
      RoundedImageView ivMemberImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberImage == null) {
        break missingId;
      }

      id = R.id.llEndDate;
      LinearLayout llEndDate = ViewBindings.findChildViewById(rootView, id);
      if (llEndDate == null) {
        break missingId;
      }

      id = R.id.llStartDate;
      LinearLayout llStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llStartDate == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      AppCompatTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      AppCompatTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; rootView must itself be a CardView for the cast
      // to hold.
      return new RowSmartContractBinding((CardView) rootView, ivMemberImage, llEndDate, llStartDate,
          tvEndDate, tvName, tvStartDate, tvStatus, tvTitle);
    }
    // Example: with llStartDate absent, the first two lookups pass and the third breaks with id
    // equal to R.id.llStartDate, so that entry's name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
