/*
 * Inflates the indicators_general_empty_layout layout and binds its LinearLayout root to three
 * children: a text view, an image and a second text view. bind checks them in the order
 * add_action, empty_image, empty_text and throws at the first absent one. All three must exist for
 * a binding to be built.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class GeneralEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addAction;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  private GeneralEmptyLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView addAction,
      @NonNull ImageView emptyImage, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.addAction = addAction;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater creates no LayoutParams for the root, so its layout attributes
   * from the XML are dropped; the caller supplies parameters when adding it somewhere.
   */
  @NonNull
  public static GeneralEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.indicators_general_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the message: with both add_action and empty_text missing, the error
      // names add_action because the block exits there.
      id = R.id.add_action;
      TextView addAction = ViewBindings.findChildViewById(rootView, id);
      if (addAction == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new GeneralEmptyLayoutBinding((LinearLayout) rootView, addAction, emptyImage,
          emptyText);
    }
    // The id left in id is converted to its package:type/name form before the exception is thrown,
    // so a missing empty_text gives a message ending in id/empty_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
