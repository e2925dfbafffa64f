/*
 * Inflates indicator_toolbar and binds its RelativeLayout root plus seven views: two FrameLayouts,
 * four ImageViews and an AppCompatTextView, with the root also exposed as toolbar. inflate creates
 * the tree and passes it to bind, which searches the root's descendants for each id in turn and
 * throws, naming the first absent one. A binding exists only when every lookup succeeded, so
 * callers can use all fields without null checks.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class IndicatorToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flToolbarFilter;

  @NonNull
  public final ImageView ibToolbarBack;

  @NonNull
  public final ImageView ibToolbarFilter;

  @NonNull
  public final ImageView ibToolbarRight;

  @NonNull
  public final ImageView ivToolbarFilterActiveIndicator;

  /**
   * Same instance as rootView; bind casts the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  private IndicatorToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull FrameLayout flToolbarFilter,
      @NonNull ImageView ibToolbarBack, @NonNull ImageView ibToolbarFilter,
      @NonNull ImageView ibToolbarRight, @NonNull ImageView ivToolbarFilterActiveIndicator,
      @NonNull RelativeLayout toolbar, @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.container = container;
    this.flToolbarFilter = flToolbarFilter;
    this.ibToolbarBack = ibToolbarBack;
    this.ibToolbarFilter = ibToolbarFilter;
    this.ibToolbarRight = ibToolbarRight;
    this.ivToolbarFilterActiveIndicator = ivToolbarFilterActiveIndicator;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. The root joins parent through addView below, and
    // only if attachToParent is true, in which case a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.indicator_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.flToolbarFilter;
      FrameLayout flToolbarFilter = ViewBindings.findChildViewById(rootView, id);
      if (flToolbarFilter == null) {
        break missingId;
      }

      id = R.id.ibToolbarBack;
      ImageView ibToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ibToolbarBack == null) {
        break missingId;
      }

      id = R.id.ibToolbarFilter;
      ImageView ibToolbarFilter = ViewBindings.findChildViewById(rootView, id);
      if (ibToolbarFilter == null) {
        break missingId;
      }

      id = R.id.ibToolbarRight;
      ImageView ibToolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (ibToolbarRight == null) {
        break missingId;
      }

      id = R.id.ivToolbarFilterActiveIndicator;
      ImageView ivToolbarFilterActiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarFilterActiveIndicator == null) {
        break missingId;
      }

      // The root view itself is the toolbar layout
      RelativeLayout toolbar = (RelativeLayout) rootView;

      // The cast above leaves id unchanged, so if tvToolbarTitle is missing the message still
      // names tvToolbarTitle; any failure in the earlier lookups exits before the cast is reached.
      id = R.id.tvToolbarTitle;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // When the root is not a RelativeLayout, the result is a ClassCastException, not the
      // missing-id message.
      return new IndicatorToolbarBinding((RelativeLayout) rootView, container, flToolbarFilter,
          ibToolbarBack, ibToolbarFilter, ibToolbarRight, ivToolbarFilterActiveIndicator, toolbar,
          tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
