/*
 * Binds the product slides card layout, a FrameLayout root with ten required child views, into
 * typed fields. The children are three RecyclerViews, a ProgressBar, a LinearLayout, an image
 * view, two text views and two buttons. Instances come from inflate, which reads the layout
 * resource and passes its root to bind, or from bind on an existing view. bind resolves the
 * children by ID in a fixed order and stops at the first absent one, throwing with its resource
 * name. Otherwise it returns a binding whose fields all point into the same inflated tree.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutProductSlidesCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnEmptyAction;

  @NonNull
  public final AppCompatButton btnEmptyAction2;

  /**
   * This is the same object as the private rootView. bind takes it from the cast root, not from a
   * lookup.
   */
  @NonNull
  public final FrameLayout flProductSlides;

  @NonNull
  public final AppCompatImageView ivEmptySlideCard;

  @NonNull
  public final LinearLayout llEmptyViewSlideCard;

  @NonNull
  public final ProgressBar pbLoadingSlides;

  @NonNull
  public final RecyclerView rvProductCarosulCards;

  @NonNull
  public final RecyclerView rvProductGroupSlides;

  @NonNull
  public final RecyclerView rvProductSlides;

  @NonNull
  public final AppCompatTextView tvEmptyDescSlideCard;

  @NonNull
  public final AppCompatTextView tvEmptyMsgSlideCard;

  private LayoutProductSlidesCardBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnEmptyAction, @NonNull AppCompatButton btnEmptyAction2,
      @NonNull FrameLayout flProductSlides, @NonNull AppCompatImageView ivEmptySlideCard,
      @NonNull LinearLayout llEmptyViewSlideCard, @NonNull ProgressBar pbLoadingSlides,
      @NonNull RecyclerView rvProductCarosulCards, @NonNull RecyclerView rvProductGroupSlides,
      @NonNull RecyclerView rvProductSlides, @NonNull AppCompatTextView tvEmptyDescSlideCard,
      @NonNull AppCompatTextView tvEmptyMsgSlideCard) {
    this.rootView = rootView;
    this.btnEmptyAction = btnEmptyAction;
    this.btnEmptyAction2 = btnEmptyAction2;
    this.flProductSlides = flProductSlides;
    this.ivEmptySlideCard = ivEmptySlideCard;
    this.llEmptyViewSlideCard = llEmptyViewSlideCard;
    this.pbLoadingSlides = pbLoadingSlides;
    this.rvProductCarosulCards = rvProductCarosulCards;
    this.rvProductGroupSlides = rvProductGroupSlides;
    this.rvProductSlides = rvProductSlides;
    this.tvEmptyDescSlideCard = tvEmptyDescSlideCard;
    this.tvEmptyMsgSlideCard = tvEmptyMsgSlideCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductSlidesCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductSlidesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with true would return the parent, and bind would
    // then search the parent instead of the card root.
    View root = inflater.inflate(R.layout.layout_product_slides_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductSlidesCardBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it identifies the missing view for the
    // error message.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters. When several views are missing,
      // the error reports the earliest in this list; for example, with both buttons absent, only
      // btnEmptyAction is named.
      id = R.id.btnEmptyAction;
      AppCompatButton btnEmptyAction = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyAction == null) {
        break missingId;
      }

      id = R.id.btnEmptyAction2;
      AppCompatButton btnEmptyAction2 = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyAction2 == null) {
        break missingId;
      }

      // The cast is unchecked and needs no lookup. A root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view error.
      FrameLayout flProductSlides = (FrameLayout) rootView;

      id = R.id.ivEmptySlideCard;
      AppCompatImageView ivEmptySlideCard = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptySlideCard == null) {
        break missingId;
      }

      id = R.id.llEmptyViewSlideCard;
      // The field is typed LinearLayout, so the view under this ID must be a LinearLayout or a
      // subclass of it.
      LinearLayout llEmptyViewSlideCard = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyViewSlideCard == null) {
        break missingId;
      }

      id = R.id.pbLoadingSlides;
      ProgressBar pbLoadingSlides = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingSlides == null) {
        break missingId;
      }

      // All three RecyclerViews are required. The layout must declare each ID, because a hidden
      // view is still found, while an absent ID makes bind throw.
      id = R.id.rvProductCarosulCards;
      RecyclerView rvProductCarosulCards = ViewBindings.findChildViewById(rootView, id);
      if (rvProductCarosulCards == null) {
        break missingId;
      }

      id = R.id.rvProductGroupSlides;
      RecyclerView rvProductGroupSlides = ViewBindings.findChildViewById(rootView, id);
      if (rvProductGroupSlides == null) {
        break missingId;
      }

      id = R.id.rvProductSlides;
      RecyclerView rvProductSlides = ViewBindings.findChildViewById(rootView, id);
      if (rvProductSlides == null) {
        break missingId;
      }

      id = R.id.tvEmptyDescSlideCard;
      AppCompatTextView tvEmptyDescSlideCard = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDescSlideCard == null) {
        break missingId;
      }

      id = R.id.tvEmptyMsgSlideCard;
      AppCompatTextView tvEmptyMsgSlideCard = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsgSlideCard == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null. The root is cast again for the
      // private field and also passed as flProductSlides.
      return new LayoutProductSlidesCardBinding((FrameLayout) rootView, btnEmptyAction,
          btnEmptyAction2, flProductSlides, ivEmptySlideCard, llEmptyViewSlideCard,
          pbLoadingSlides, rvProductCarosulCards, rvProductGroupSlides, rvProductSlides,
          tvEmptyDescSlideCard, tvEmptyMsgSlideCard);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception names
    // the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
