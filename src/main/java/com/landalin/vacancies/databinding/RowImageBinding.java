/*
 * Binds the row-image layout: a RelativeLayout root holding a FrameLayout, a CircularImageView and
 * a TextView. Either inflate overload passes the inflated tree into bind, which looks up
 * frame_image_Holder, imageView_overlap and tv_prefix_overlap in that order and throws naming the
 * first one absent. The binding keeps only the view references it was built with.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CircularImageView;

public final class RowImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameImageHolder;

  @NonNull
  public final CircularImageView imageViewOverlap;

  @NonNull
  public final TextView tvPrefixOverlap;

  private RowImageBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameImageHolder,
      @NonNull CircularImageView imageViewOverlap, @NonNull TextView tvPrefixOverlap) {
    this.rootView = rootView;
    this.frameImageHolder = frameImageHolder;
    this.imageViewOverlap = imageViewOverlap;
    this.tvPrefixOverlap = tvPrefixOverlap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes are not resolved against a container and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching comes next, and a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.row_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Ids are used exactly as named, including the mixed case in frame_image_Holder and
      // imageView_overlap; if the frame is present but the image is not, id holds
      // R.id.imageView_overlap and the error names it.
      id = R.id.frame_image_Holder;
      FrameLayout frameImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (frameImageHolder == null) {
        break missingId;
      }

      id = R.id.imageView_overlap;
      CircularImageView imageViewOverlap = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOverlap == null) {
        break missingId;
      }

      id = R.id.tv_prefix_overlap;
      TextView tvPrefixOverlap = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefixOverlap == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new RowImageBinding((RelativeLayout) rootView, frameImageHolder, imageViewOverlap,
          tvPrefixOverlap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
