/*
 * Inflates the dialog_fragment_product_detail layout and binds seven of its children, among them
 * two text views, an image and three buttons, under a ScrollView root. Either inflate overload
 * hands the new view to bind, which is the only caller of the private constructor. bind checks the
 * children in field order and throws a NullPointerException naming the first one missing, so a
 * returned binding never holds a null view. The root stays reachable only through getRoot.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class DialogFragmentProductDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatButton btnmore;

  @NonNull
  public final AppCompatButton btnmore2;

  /**
   * Looked up through R.id.iv_image, so this field name differs from the resource ID it is read
   * from.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayoutCompat llTitleHeader;

  @NonNull
  public final AppCompatTextView txtdescription;

  @NonNull
  public final AppCompatTextView txttitle;

  /**
   * Private; each instance comes from bind once all seven lookups have succeeded.
   */
  private DialogFragmentProductDetailBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull AppCompatButton btnmore,
      @NonNull AppCompatButton btnmore2, @NonNull ImageView ivImage,
      @NonNull LinearLayoutCompat llTitleHeader, @NonNull AppCompatTextView txtdescription,
      @NonNull AppCompatTextView txttitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnmore = btnmore;
    this.btnmore2 = btnmore2;
    this.ivImage = ivImage;
    this.llTitleHeader = llTitleHeader;
    this.txtdescription = txtdescription;
    this.txttitle = txttitle;
  }

  /**
   * Declared to return ScrollView rather than View, so callers get the root's concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout parameters; attaching then
    // happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentProductDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // If btnClose, btnmore and btnmore2 are found but iv_image is not, id is R.id.iv_image at the
    // break, so the message ends in id/iv_image rather than the field name ivImage.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnmore;
      AppCompatButton btnmore = ViewBindings.findChildViewById(rootView, R.id.btnmore);
      if (btnmore == null) {
        break missingId;
      }

      id = R.id.btnmore2;
      AppCompatButton btnmore2 = ViewBindings.findChildViewById(rootView, R.id.btnmore2);
      if (btnmore2 == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llTitleHeader;
      LinearLayoutCompat llTitleHeader = ViewBindings.findChildViewById(rootView, R.id.llTitleHeader);
      if (llTitleHeader == null) {
        break missingId;
      }

      id = R.id.txtdescription;
      AppCompatTextView txtdescription = ViewBindings.findChildViewById(rootView, R.id.txtdescription);
      if (txtdescription == null) {
        break missingId;
      }

      id = R.id.txttitle;
      AppCompatTextView txttitle = ViewBindings.findChildViewById(rootView, R.id.txttitle);
      if (txttitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ScrollView.
      return new DialogFragmentProductDetailBinding((ScrollView) rootView, btnClose, btnmore,
          btnmore2, ivImage, llTitleHeader, txtdescription, txttitle);
    }
    // The exception is thrown only after a break; a successful run returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
