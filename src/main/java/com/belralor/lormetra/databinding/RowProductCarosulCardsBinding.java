/*
 * Binds row_product_carosul_cards, a CardView root containing a ConstraintLayout, an ImageButton,
 * an ImageView, a SwitchCompat, two AppCompatTextViews and a plain View. inflate builds the tree
 * unattached and passes it to bind, which checks each child id in turn and throws for the first
 * one it cannot find. cvGroupSlide is not looked up, because it is the root card itself.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowProductCarosulCardsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final CardView cvGroupSlide;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final ImageView ivrightarrow;

  @NonNull
  public final SwitchCompat switchslides;

  @NonNull
  public final AppCompatTextView tvGroupSlideType;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Declared as a bare View, so the lookup accepts any view class that has this id.
   */
  @NonNull
  public final View viewdivider;

  private RowProductCarosulCardsBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clGroup, @NonNull CardView cvGroupSlide,
      @NonNull ImageButton ibMore, @NonNull ImageView ivrightarrow,
      @NonNull SwitchCompat switchslides, @NonNull AppCompatTextView tvGroupSlideType,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewdivider) {
    this.rootView = rootView;
    this.clGroup = clGroup;
    this.cvGroupSlide = cvGroupSlide;
    this.ibMore = ibMore;
    this.ivrightarrow = ivrightarrow;
    this.switchslides = switchslides;
    this.tvGroupSlideType = tvGroupSlideType;
    this.tvTitle = tvTitle;
    this.viewdivider = viewdivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductCarosulCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductCarosulCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When requested, the row is attached by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_product_carosul_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductCarosulCardsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    missingId: {
      // clGroup is checked before the root cast on the next step, so a missing clGroup is reported
      // even when the root is also of the wrong type.
      id = R.id.clGroup;
      ConstraintLayout clGroup = ViewBindings.findChildViewById(rootView, id);
      if (clGroup == null) {
        break missingId;
      }

      // Casts the root to CardView, and a root of another type throws a ClassCastException here,
      // after clGroup was found.
      CardView cvGroupSlide = (CardView) rootView;

      id = R.id.ibMore;
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.ivrightarrow;
      ImageView ivrightarrow = ViewBindings.findChildViewById(rootView, id);
      if (ivrightarrow == null) {
        break missingId;
      }

      id = R.id.switchslides;
      // If a view with this id is not a SwitchCompat, the assignment's implied cast throws a
      // ClassCastException rather than the lookup returning null.
      SwitchCompat switchslides = ViewBindings.findChildViewById(rootView, id);
      if (switchslides == null) {
        break missingId;
      }

      id = R.id.tvGroupSlideType;
      AppCompatTextView tvGroupSlideType = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupSlideType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewdivider;
      View viewdivider = ViewBindings.findChildViewById(rootView, id);
      if (viewdivider == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so rootView and cvGroupSlide end up as
      // the same CardView.
      return new RowProductCarosulCardsBinding((CardView) rootView, clGroup, cvGroupSlide, ibMore,
          ivrightarrow, switchslides, tvGroupSlideType, tvTitle, viewdivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
