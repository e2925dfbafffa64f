/*
 * Gives typed access to the row_slide_group_all layout: two card views, a title row with an arrow
 * and two text views, and a RecyclerView, all under a ConstraintLayout root. inflate creates the
 * views without attaching them, adds them to the parent when asked, and then calls bind. bind
 * finds the seven children by id in a fixed order and throws on the first one that is missing. The
 * private constructor is reached only from bind, so every field of a returned instance refers to a
 * live view.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowSlideGroupAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cvGroupSlide and cvRvSlides are both CardView, so swapping them in the constructor call would
   * still compile. Their order in bind must stay aligned with the parameters.
   */
  @NonNull
  public final CardView cvGroupSlide;

  @NonNull
  public final CardView cvRvSlides;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Only the view reference is held here. Adapter and layout manager setup is left to whoever uses
   * the binding.
   */
  @NonNull
  public final RecyclerView rvSlides;

  @NonNull
  public final AppCompatTextView tvSeeAll;

  @NonNull
  public final AppCompatTextView tvTitle;

  private RowSlideGroupAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvGroupSlide, @NonNull CardView cvRvSlides, @NonNull ImageView ivArrow,
      @NonNull LinearLayout layoutTitle, @NonNull RecyclerView rvSlides,
      @NonNull AppCompatTextView tvSeeAll, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvGroupSlide = cvGroupSlide;
    this.cvRvSlides = cvRvSlides;
    this.ivArrow = ivArrow;
    this.layoutTitle = layoutTitle;
    this.rvSlides = rvSlides;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSlideGroupAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSlideGroupAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for it. Attaching separately through
    // addView keeps the return value the row rather than the parent. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_slide_group_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSlideGroupAllBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run from cvGroupSlide to tvTitle and stop at the first missing view. For example, if
    // the first five are found but tvSeeAll is absent, id is left at tvSeeAll, the message ends in
    // id/tvSeeAll, and tvTitle is never checked.
    missingId: {
      id = R.id.cvGroupSlide;
      CardView cvGroupSlide = ViewBindings.findChildViewById(rootView, id);
      if (cvGroupSlide == null) {
        break missingId;
      }

      id = R.id.cvRvSlides;
      CardView cvRvSlides = ViewBindings.findChildViewById(rootView, id);
      if (cvRvSlides == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rvSlides;
      RecyclerView rvSlides = ViewBindings.findChildViewById(rootView, id);
      if (rvSlides == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      AppCompatTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If the view passed in is not a ConstraintLayout, this cast throws ClassCastException even
      // though all children were found.
      return new RowSlideGroupAllBinding((ConstraintLayout) rootView, cvGroupSlide, cvRvSlides,
          ivArrow, layoutTitle, rvSlides, tvSeeAll, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the view's name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
