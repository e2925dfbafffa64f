/*
 * Binds the custom_item_legend layout, a RelativeLayout root that contains an ImageView and a
 * TextView, and keeps both as final fields. Both inflate overloads end in bind. bind looks up the
 * two children in order and either returns a complete binding or throws, naming the first id it
 * could not find.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class CustomItemLegendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewCircleIndicator;

  @NonNull
  public final TextView textViewSliceTitle;

  private CustomItemLegendBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewCircleIndicator, @NonNull TextView textViewSliceTitle) {
    this.rootView = rootView;
    this.imageViewCircleIndicator = imageViewCircleIndicator;
    this.textViewSliceTitle = textViewSliceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomItemLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomItemLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, so the same
    // root reaches bind either way.
    View root = inflater.inflate(R.layout.custom_item_legend, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomItemLegendBinding bind(@NonNull View rootView) {
    int id;
    // A missing imageViewCircleIndicator ends the block here, before textViewSliceTitle is
    // checked, so the message names only the first absent view.
    missingId: {
      id = R.id.imageViewCircleIndicator;
      ImageView imageViewCircleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCircleIndicator == null) {
        break missingId;
      }

      id = R.id.textViewSliceTitle;
      TextView textViewSliceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSliceTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new CustomItemLegendBinding((RelativeLayout) rootView, imageViewCircleIndicator,
          textViewSliceTitle);
    }
    // id still holds the failed lookup's value. getResourceName turns it into the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
