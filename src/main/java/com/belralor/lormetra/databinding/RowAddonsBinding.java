/*
 * Holds typed references to the views of the row_addons layout: a CardView root with an add-on
 * image, a read-more image, a description container and four text views. Both inflate methods
 * build the view tree and pass it to bind. bind looks up every child by id and builds the object
 * only when all of them are present.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowAddonsBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot as its CardView type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flDescCont;

  @NonNull
  public final AppCompatImageView ivAddOn;

  @NonNull
  public final ImageView ivReadMore;

  @NonNull
  public final AppCompatTextView tvAddOn;

  @NonNull
  public final AppCompatTextView tvByCategory;

  @NonNull
  public final AppCompatTextView tvConnected;

  @NonNull
  public final AppCompatTextView tvDesc;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private RowAddonsBinding(@NonNull CardView rootView, @NonNull FrameLayout flDescCont,
      @NonNull AppCompatImageView ivAddOn, @NonNull ImageView ivReadMore,
      @NonNull AppCompatTextView tvAddOn, @NonNull AppCompatTextView tvByCategory,
      @NonNull AppCompatTextView tvConnected, @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.flDescCont = flDescCont;
    this.ivAddOn = ivAddOn;
    this.ivReadMore = ivReadMore;
    this.tvAddOn = tvAddOn;
    this.tvByCategory = tvByCategory;
    this.tvConnected = tvConnected;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached, with parent supplying its layout parameters. It is added to
   * parent only through the addView below when attachToParent is true, which then requires a
   * non-null parent or addView throws NullPointerException.
   */
  @NonNull
  public static RowAddonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_addons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddonsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id holding
    // the first view not found, in the order listed here.
    missingId: {
      id = R.id.flDescCont;
      FrameLayout flDescCont = ViewBindings.findChildViewById(rootView, id);
      if (flDescCont == null) {
        break missingId;
      }

      id = R.id.ivAddOn;
      AppCompatImageView ivAddOn = ViewBindings.findChildViewById(rootView, id);
      if (ivAddOn == null) {
        break missingId;
      }

      id = R.id.ivReadMore;
      ImageView ivReadMore = ViewBindings.findChildViewById(rootView, id);
      if (ivReadMore == null) {
        break missingId;
      }

      id = R.id.tvAddOn;
      AppCompatTextView tvAddOn = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOn == null) {
        break missingId;
      }

      id = R.id.tvByCategory;
      AppCompatTextView tvByCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvByCategory == null) {
        break missingId;
      }

      id = R.id.tvConnected;
      AppCompatTextView tvConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvConnected == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException if bind is given a view of another
      // type.
      return new RowAddonsBinding((CardView) rootView, flDescCont, ivAddOn, ivReadMore, tvAddOn,
          tvByCategory, tvConnected, tvDesc);
    }
    // Turns the id into its full resource name; for example, a missing tvDesc gives a message
    // ending in ":id/tvDesc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
