/*
 * Gives typed access to the card slide layout, a ConstraintLayout root holding buttons, inner
 * layouts, a card, an image, text views and a nested pricing row. bind is reached from both
 * inflate overloads or called with an existing root. It looks up each child by ID in a fixed order
 * and throws with the resource name of the first one missing. The pricing row is wrapped rather
 * than stored as a view: the found view is handed to RowProductPricingBinding.bind, so its
 * children are bound within the same call. The root view is held twice, as the private rootView
 * and as layoutFragmentCardSlide.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class FragmentCardSlideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnmore;

  @NonNull
  public final AppCompatButton btnmore2;

  @NonNull
  public final LinearLayoutCompat clCardItems;

  @NonNull
  public final ConstraintLayout clCardSlide;

  @NonNull
  public final CardView cvGroupSlide;

  @NonNull
  public final ImageView ivAutoImageSlider;

  @NonNull
  public final LinearLayout layoutBottomButtons;

  /**
   * Same view as rootView; bind assigns it by casting the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout layoutFragmentCardSlide;

  /**
   * A nested binding, not a view; callers reach the pricing row's children through its fields.
   */
  @NonNull
  public final RowProductPricingBinding layoutPriceSlide;

  @NonNull
  public final AppCompatTextView tvReadMore;

  @NonNull
  public final AppCompatTextView txtcerosuldescription;

  @NonNull
  public final AppCompatTextView txtcerosulmiddletext;

  @NonNull
  public final AppCompatTextView txtcerosultitle;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private FragmentCardSlideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnmore, @NonNull AppCompatButton btnmore2,
      @NonNull LinearLayoutCompat clCardItems, @NonNull ConstraintLayout clCardSlide,
      @NonNull CardView cvGroupSlide, @NonNull ImageView ivAutoImageSlider,
      @NonNull LinearLayout layoutBottomButtons, @NonNull ConstraintLayout layoutFragmentCardSlide,
      @NonNull RowProductPricingBinding layoutPriceSlide, @NonNull AppCompatTextView tvReadMore,
      @NonNull AppCompatTextView txtcerosuldescription,
      @NonNull AppCompatTextView txtcerosulmiddletext,
      @NonNull AppCompatTextView txtcerosultitle) {
    this.rootView = rootView;
    this.btnmore = btnmore;
    this.btnmore2 = btnmore2;
    this.clCardItems = clCardItems;
    this.clCardSlide = clCardSlide;
    this.cvGroupSlide = cvGroupSlide;
    this.ivAutoImageSlider = ivAutoImageSlider;
    this.layoutBottomButtons = layoutBottomButtons;
    this.layoutFragmentCardSlide = layoutFragmentCardSlide;
    this.layoutPriceSlide = layoutPriceSlide;
    this.tvReadMore = tvReadMore;
    this.txtcerosuldescription = txtcerosuldescription;
    this.txtcerosulmiddletext = txtcerosulmiddletext;
    this.txtcerosultitle = txtcerosultitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the card slide root itself. When attachToParent
    // is true, the view is added to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_card_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardSlideBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search, so a break leaves id on the ID that failed.
    missingId: {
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

      id = R.id.clCardItems;
      LinearLayoutCompat clCardItems = ViewBindings.findChildViewById(rootView, id);
      if (clCardItems == null) {
        break missingId;
      }

      id = R.id.clCardSlide;
      ConstraintLayout clCardSlide = ViewBindings.findChildViewById(rootView, id);
      if (clCardSlide == null) {
        break missingId;
      }

      id = R.id.cvGroupSlide;
      CardView cvGroupSlide = ViewBindings.findChildViewById(rootView, id);
      if (cvGroupSlide == null) {
        break missingId;
      }

      id = R.id.iv_auto_image_slider;
      ImageView ivAutoImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoImageSlider == null) {
        break missingId;
      }

      id = R.id.layoutBottomButtons;
      LinearLayout layoutBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomButtons == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is taken by cast. This
      // step cannot miss, so id keeps R.id.layoutBottomButtons. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutFragmentCardSlide = (ConstraintLayout) rootView;

      id = R.id.layoutPriceSlide;
      // Fetched as a plain View because the next step wraps it in its own binding.
      View layoutPriceSlide = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceSlide == null) {
        break missingId;
      }
      // Anything RowProductPricingBinding.bind throws propagates out of this method before
      // tvReadMore and the later text views are checked.
      RowProductPricingBinding binding_layoutPriceSlide = RowProductPricingBinding.bind(layoutPriceSlide);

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

      return new FragmentCardSlideBinding((ConstraintLayout) rootView, btnmore, btnmore2, clCardItems,
          clCardSlide, cvGroupSlide, ivAutoImageSlider, layoutBottomButtons, layoutFragmentCardSlide,
          binding_layoutPriceSlide, tvReadMore, txtcerosuldescription, txtcerosulmiddletext,
          txtcerosultitle);
    }
    // For example, if btnmore is found but btnmore2 is not, id still holds R.id.btnmore2 and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
