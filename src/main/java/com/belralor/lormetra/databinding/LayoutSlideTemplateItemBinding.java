/*
 * Wraps the slide template item layout and exposes its card root, one image view and two text
 * views as typed fields. Both inflate overloads build the view tree and hand it to bind, and bind
 * can also wrap a tree inflated elsewhere. bind looks up each child by id and either returns an
 * instance with every field set or throws, so a returned binding holds no null view.
 */
package com.belralor.lormetra.databinding;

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

import com.belralor.lormetra.R;

public final class LayoutSlideTemplateItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSlideTemplate;

  @NonNull
  public final TextView tvSlideDescription;

  @NonNull
  public final TextView tvSlideName;

  private LayoutSlideTemplateItemBinding(@NonNull CardView rootView,
      @NonNull ImageView ivSlideTemplate, @NonNull TextView tvSlideDescription,
      @NonNull TextView tvSlideName) {
    this.rootView = rootView;
    this.ivSlideTemplate = ivSlideTemplate;
    this.tvSlideDescription = tvSlideDescription;
    this.tvSlideName = tvSlideName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlideTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlideTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters. The explicit
    // addView below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_slide_template_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSlideTemplateItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so leaving this block early keeps the id of the first missing
    // view, checked in the order image, description, name.
    missingId: {
      id = R.id.ivSlideTemplate;
      ImageView ivSlideTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivSlideTemplate == null) {
        break missingId;
      }

      id = R.id.tvSlideDescription;
      TextView tvSlideDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideDescription == null) {
        break missingId;
      }

      id = R.id.tvSlideName;
      TextView tvSlideName = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a CardView.
      return new LayoutSlideTemplateItemBinding((CardView) rootView, ivSlideTemplate,
          tvSlideDescription, tvSlideName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
