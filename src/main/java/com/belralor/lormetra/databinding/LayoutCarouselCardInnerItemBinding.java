/*
 * Binds the inner carousel card layout by resolving eleven named views under a ConstraintLayout
 * root and keeping them as final public fields. The two inflate overloads inflate
 * R.layout.layout_carousel_card_inner_item and pass the resulting tree to bind. bind is the only
 * caller of the private constructor. It checks the ids one at a time and throws on the first with
 * no matching view, so a partly filled binding is never returned.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutCarouselCardInnerItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind's cast guarantees it is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnmore;

  @NonNull
  public final AppCompatButton btnmore2;

  /**
   * A ConstraintLayout found by id below the root, held separately from rootView even though both
   * share a type.
   */
  @NonNull
  public final ConstraintLayout cardcerosullayout;

  @NonNull
  public final CardView cvGroupSlide;

  @NonNull
  public final ImageView ivAutoImageSlider;

  /**
   * Typed as plain View, as is viewdivider, so any view class under that id satisfies the lookup.
   */
  @NonNull
  public final View readMoreDivider;

  @NonNull
  public final AppCompatTextView tvReadMore;

  @NonNull
  public final AppCompatTextView txtcerosuldescription;

  @NonNull
  public final AppCompatTextView txtcerosulmiddletext;

  @NonNull
  public final AppCompatTextView txtcerosultitle;

  @NonNull
  public final View viewdivider;

  /**
   * Only bind calls this, after checking every argument for null, so all fields are non-null from
   * construction on.
   */
  private LayoutCarouselCardInnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnmore, @NonNull AppCompatButton btnmore2,
      @NonNull ConstraintLayout cardcerosullayout, @NonNull CardView cvGroupSlide,
      @NonNull ImageView ivAutoImageSlider, @NonNull View readMoreDivider,
      @NonNull AppCompatTextView tvReadMore, @NonNull AppCompatTextView txtcerosuldescription,
      @NonNull AppCompatTextView txtcerosulmiddletext, @NonNull AppCompatTextView txtcerosultitle,
      @NonNull View viewdivider) {
    this.rootView = rootView;
    this.btnmore = btnmore;
    this.btnmore2 = btnmore2;
    this.cardcerosullayout = cardcerosullayout;
    this.cvGroupSlide = cvGroupSlide;
    this.ivAutoImageSlider = ivAutoImageSlider;
    this.readMoreDivider = readMoreDivider;
    this.tvReadMore = tvReadMore;
    this.txtcerosuldescription = txtcerosuldescription;
    this.txtcerosulmiddletext = txtcerosulmiddletext;
    this.txtcerosultitle = txtcerosultitle;
    this.viewdivider = viewdivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarouselCardInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarouselCardInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout root, which bind needs, rather than
    // the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_carousel_card_inner_item, parent, false);
    // A null parent with attachToParent true fails here, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarouselCardInnerItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id names it in the thrown exception.
    int id;
    missingId: {
      // Order of these checks decides which id the exception names. For example, if btnmore
      // resolves and btnmore2 does not, id is R.id.btnmore2 when the block is left and no later
      // ids are tried.
      id = R.id.btnmore;
      AppCompatButton btnmore = ViewBindings.findChildViewById(rootView, id);
      if (btnmore == null) {
        break missingId;
      }

      id = R.id.btnmore2;
      AppCompatButton btnmore2 = ViewBindings.findChildViewById(rootView, id);
      if (btnmore2 == null) {
        break missingId;
      }

      id = R.id.cardcerosullayout;
      ConstraintLayout cardcerosullayout = ViewBindings.findChildViewById(rootView, id);
      if (cardcerosullayout == null) {
        break missingId;
      }

      id = R.id.cvGroupSlide;
      CardView cvGroupSlide = ViewBindings.findChildViewById(rootView, id);
      if (cvGroupSlide == null) {
        break missingId;
      }

      // The id is iv_auto_image_slider while the field is ivAutoImageSlider. A failure here
      // reports the underscored entry name, and renaming the id in the layout requires changing
      // this reference.
      id = R.id.iv_auto_image_slider;
      ImageView ivAutoImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoImageSlider == null) {
        break missingId;
      }

      id = R.id.readMoreDivider;
      View readMoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (readMoreDivider == null) {
        break missingId;
      }

      id = R.id.tvReadMore;
      AppCompatTextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.txtcerosuldescription;
      AppCompatTextView txtcerosuldescription = ViewBindings.findChildViewById(rootView, id);
      if (txtcerosuldescription == null) {
        break missingId;
      }

      id = R.id.txtcerosulmiddletext;
      AppCompatTextView txtcerosulmiddletext = ViewBindings.findChildViewById(rootView, id);
      if (txtcerosulmiddletext == null) {
        break missingId;
      }

      id = R.id.txtcerosultitle;
      AppCompatTextView txtcerosultitle = ViewBindings.findChildViewById(rootView, id);
      if (txtcerosultitle == null) {
        break missingId;
      }

      id = R.id.viewdivider;
      View viewdivider = ViewBindings.findChildViewById(rootView, id);
      if (viewdivider == null) {
        break missingId;
      }

      // Runs only when all eleven views were found. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new LayoutCarouselCardInnerItemBinding((ConstraintLayout) rootView, btnmore, btnmore2,
          cardcerosullayout, cvGroupSlide, ivAutoImageSlider, readMoreDivider, tvReadMore,
          txtcerosuldescription, txtcerosulmiddletext, txtcerosultitle, viewdivider);
    }
    // id still holds the lookup that broke out of the block. getResourceName turns it into the
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
