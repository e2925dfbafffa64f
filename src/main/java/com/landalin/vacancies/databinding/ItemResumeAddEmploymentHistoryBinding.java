/*
 * Binds the item_resume_add_employment_history layout, whose root must be a CardView, to three
 * typed children. The inflate overloads inflate without attaching, optionally add the view to
 * parent, then hand the root to bind. bind looks up ivMore, tvCompanyName and tvPositionNumber and
 * builds the binding only if all three exist. Otherwise it throws, naming the first absent ID.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class ItemResumeAddEmploymentHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvPositionNumber;

  /**
   * Private; bind is its only caller, and it passes references that have already been checked for
   * null.
   */
  private ItemResumeAddEmploymentHistoryBinding(@NonNull CardView rootView,
      @NonNull ImageView ivMore, @NonNull TextView tvCompanyName,
      @NonNull TextView tvPositionNumber) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvCompanyName = tvCompanyName;
    this.tvPositionNumber = tvPositionNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeAddEmploymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeAddEmploymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item's own CardView root, which bind
    // casts; with true it would return parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_resume_add_employment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeAddEmploymentHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both ivMore and tvCompanyName are absent, the error
      // names only ivMore.
      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvPositionNumber;
      TextView tvPositionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionNumber == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException for a root of any other class, even when all
      // children were found.
      return new ItemResumeAddEmploymentHistoryBinding((CardView) rootView, ivMore, tvCompanyName,
          tvPositionNumber);
    }
    // getResourceName gives the package:type/entry form of the failing id, for example ending in
    // ":id/tvCompanyName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
