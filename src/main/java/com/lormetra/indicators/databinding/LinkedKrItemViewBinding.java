/*
 * Binds the linked_kr_item_view layout, a CardView root holding a title text and a more-option
 * image. bind resolves the two children in order, more_option and then title_text_view. It returns
 * the binding, or throws with the first one absent.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class LinkedKrItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView moreOption;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private; an instance exists only after bind has found both children.
   */
  private LinkedKrItemViewBinding(@NonNull CardView rootView, @NonNull ImageView moreOption,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.moreOption = moreOption;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkedKrItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkedKrItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the CardView root, which the cast in bind
    // requires.
    View root = inflater.inflate(R.layout.linked_kr_item_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkedKrItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If more_option is absent, title_text_view is never looked up and the message names
    // more_option.
    missingId: {
      id = R.id.more_option;
      ImageView moreOption = ViewBindings.findChildViewById(rootView, id);
      if (moreOption == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new LinkedKrItemViewBinding((CardView) rootView, moreOption, titleTextView);
    }
    // Gives e.g. "com.lormetra.indicators:id/title_text_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
