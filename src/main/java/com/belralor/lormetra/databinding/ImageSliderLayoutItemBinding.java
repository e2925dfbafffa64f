/*
 * Binds the image slider item layout, which has a RelativeLayout root holding two buttons, an
 * inner RelativeLayout, a RoundedImageView and three text views. The inflate overloads inflate the
 * layout resource and hand the root to bind, which looks each child up by id and stores them in
 * final fields for the caller to fill. All seven children are required: if any is absent, bind
 * throws instead of returning a partial binding.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ImageSliderLayoutItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnmore;

  @NonNull
  public final AppCompatButton btnmore2;

  @NonNull
  public final RelativeLayout cardcerosullayout;

  /**
   * Bound from the id iv_auto_image_slider; the field name is that id in camel case.
   */
  @NonNull
  public final RoundedImageView ivAutoImageSlider;

  @NonNull
  public final AppCompatTextView txtcerosuldescription;

  @NonNull
  public final AppCompatTextView txtcerosulmiddletext;

  @NonNull
  public final AppCompatTextView txtcerosultitle;

  private ImageSliderLayoutItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnmore, @NonNull AppCompatButton btnmore2,
      @NonNull RelativeLayout cardcerosullayout, @NonNull RoundedImageView ivAutoImageSlider,
      @NonNull AppCompatTextView txtcerosuldescription,
      @NonNull AppCompatTextView txtcerosulmiddletext,
      @NonNull AppCompatTextView txtcerosultitle) {
    this.rootView = rootView;
    this.btnmore = btnmore;
    this.btnmore2 = btnmore2;
    this.cardcerosullayout = cardcerosullayout;
    this.ivAutoImageSlider = ivAutoImageSlider;
    this.txtcerosuldescription = txtcerosuldescription;
    this.txtcerosulmiddletext = txtcerosulmiddletext;
    this.txtcerosultitle = txtcerosultitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSliderLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_* attributes on the root have no parent to resolve
    // against and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSliderLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false gives the root layout params suited to
    // parent; the view is added manually below, and that step throws if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.image_slider_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSliderLayoutItemBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it still holds the id of the first view that
    // was not found.
    int id;
    // Any failed lookup jumps out of this labeled block to the error path below; the return inside
    // is reached only when all seven views are present.
    missingId: {
      id = R.id.btnmore;
      // The lookup's result is cast to the declared variable type, so a view with this id but of
      // another class throws ClassCastException rather than returning null.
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
      RelativeLayout cardcerosullayout = ViewBindings.findChildViewById(rootView, id);
      if (cardcerosullayout == null) {
        break missingId;
      }

      id = R.id.iv_auto_image_slider;
      RoundedImageView ivAutoImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoImageSlider == null) {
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

      // The root must itself be a RelativeLayout or this cast throws ClassCastException.
      return new ImageSliderLayoutItemBinding((RelativeLayout) rootView, btnmore, btnmore2,
          cardcerosullayout, ivAutoImageSlider, txtcerosuldescription, txtcerosulmiddletext,
          txtcerosultitle);
    }
    // Example: if btnmore and btnmore2 are found but cardcerosullayout is not, id still holds
    // R.id.cardcerosullayout, so the message ends with that view's full resource name, and the
    // four later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
