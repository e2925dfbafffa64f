/*
 * Gives typed access to the views of the row_sliding_card_request layout: a LinearLayout root
 * holding one CardView and eleven AppCompatTextView children. Both inflate overloads end by
 * passing the inflated root to bind, and callers that already have an inflated row can call bind
 * directly. bind resolves the twelve child ids in a fixed order. It either returns a holder with
 * every field set or throws on the first id it cannot find, so code reading the public fields
 * never has to check them for null.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowSlidingCardRequestBinding implements ViewBinding {
  /**
   * Top view of the row, reached only through getRoot, which narrows the ViewBinding return type
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvRequestSlidingCard;

  @NonNull
  public final AppCompatTextView tvCategoryWithSubmissionCount;

  @NonNull
  public final AppCompatTextView tvLabelRequestNumber;

  @NonNull
  public final AppCompatTextView tvLabelRequestOla;

  @NonNull
  public final AppCompatTextView tvLabelRequestedBy;

  @NonNull
  public final AppCompatTextView tvLabelRequestedOn;

  @NonNull
  public final AppCompatTextView tvRequestBy;

  @NonNull
  public final AppCompatTextView tvRequestName;

  @NonNull
  public final AppCompatTextView tvRequestNumber;

  @NonNull
  public final AppCompatTextView tvRequestOla;

  @NonNull
  public final AppCompatTextView tvRequestsToScreenCount;

  @NonNull
  public final AppCompatTextView tvSubmittedOn;

  /**
   * Private, so instances come only from bind, which has already checked every argument before
   * passing it here.
   */
  private RowSlidingCardRequestBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvRequestSlidingCard, @NonNull AppCompatTextView tvCategoryWithSubmissionCount,
      @NonNull AppCompatTextView tvLabelRequestNumber, @NonNull AppCompatTextView tvLabelRequestOla,
      @NonNull AppCompatTextView tvLabelRequestedBy, @NonNull AppCompatTextView tvLabelRequestedOn,
      @NonNull AppCompatTextView tvRequestBy, @NonNull AppCompatTextView tvRequestName,
      @NonNull AppCompatTextView tvRequestNumber, @NonNull AppCompatTextView tvRequestOla,
      @NonNull AppCompatTextView tvRequestsToScreenCount, @NonNull AppCompatTextView tvSubmittedOn) {
    this.rootView = rootView;
    this.cvRequestSlidingCard = cvRequestSlidingCard;
    this.tvCategoryWithSubmissionCount = tvCategoryWithSubmissionCount;
    this.tvLabelRequestNumber = tvLabelRequestNumber;
    this.tvLabelRequestOla = tvLabelRequestOla;
    this.tvLabelRequestedBy = tvLabelRequestedBy;
    this.tvLabelRequestedOn = tvLabelRequestedOn;
    this.tvRequestBy = tvRequestBy;
    this.tvRequestName = tvRequestName;
    this.tvRequestNumber = tvRequestNumber;
    this.tvRequestOla = tvRequestOla;
    this.tvRequestsToScreenCount = tvRequestsToScreenCount;
    this.tvSubmittedOn = tvSubmittedOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSlidingCardRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the row
    // comes back detached and its root layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSlidingCardRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so the inflater returns the row's own root rather than
    // parent. Parent is still passed so the root's layout attributes become layout params suited
    // to that container.
    View root = inflater.inflate(R.layout.row_sliding_card_request, parent, false);
    if (attachToParent) {
      // Adding happens here instead, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSlidingCardRequestBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Any break jumps past the return at the end of this block, with id still holding the id whose
    // lookup just failed. Leaving the block therefore only happens on failure.
    missingId: {
      id = R.id.cvRequestSlidingCard;
      CardView cvRequestSlidingCard = ViewBindings.findChildViewById(rootView, id);
      if (cvRequestSlidingCard == null) {
        break missingId;
      }

      id = R.id.tvCategoryWithSubmissionCount;
      AppCompatTextView tvCategoryWithSubmissionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryWithSubmissionCount == null) {
        break missingId;
      }

      id = R.id.tvLabelRequestNumber;
      AppCompatTextView tvLabelRequestNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRequestNumber == null) {
        break missingId;
      }

      id = R.id.tvLabelRequestOla;
      AppCompatTextView tvLabelRequestOla = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRequestOla == null) {
        break missingId;
      }

      id = R.id.tvLabelRequestedBy;
      AppCompatTextView tvLabelRequestedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRequestedBy == null) {
        break missingId;
      }

      id = R.id.tvLabelRequestedOn;
      AppCompatTextView tvLabelRequestedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRequestedOn == null) {
        break missingId;
      }

      id = R.id.tvRequestBy;
      AppCompatTextView tvRequestBy = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestBy == null) {
        break missingId;
      }

      id = R.id.tvRequestName;
      AppCompatTextView tvRequestName = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestName == null) {
        break missingId;
      }

      id = R.id.tvRequestNumber;
      AppCompatTextView tvRequestNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestNumber == null) {
        break missingId;
      }

      id = R.id.tvRequestOla;
      AppCompatTextView tvRequestOla = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestOla == null) {
        break missingId;
      }

      id = R.id.tvRequestsToScreenCount;
      AppCompatTextView tvRequestsToScreenCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestsToScreenCount == null) {
        break missingId;
      }

      id = R.id.tvSubmittedOn;
      AppCompatTextView tvSubmittedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmittedOn == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast also requires rootView itself
      // to be a LinearLayout.
      return new RowSlidingCardRequestBinding((LinearLayout) rootView, cvRequestSlidingCard,
          tvCategoryWithSubmissionCount, tvLabelRequestNumber, tvLabelRequestOla, tvLabelRequestedBy,
          tvLabelRequestedOn, tvRequestBy, tvRequestName, tvRequestNumber, tvRequestOla,
          tvRequestsToScreenCount, tvSubmittedOn);
    }
    // For example, if the layout lacks tvRequestName, the break after that lookup leaves id equal
    // to R.id.tvRequestName, and getResourceName turns it into a package:id/tvRequestName style
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Views found before the failure are dropped, and only the first missing id is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
