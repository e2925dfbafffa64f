/*
 * Binds the empty-state layout used to show a message when there is nothing to display.
 * LayoutEducationMaterialsCardBinding also binds it as a nested block. bind requires two action
 * buttons, an image and two texts, and exposes the LinearLayout root both through getRoot and as
 * llEmptyView. Ids come from two R classes, yet a missing one is reported the same way: by
 * resource name in a NullPointerException.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnEmptyAction;

  /**
   * A second action button; bind requires it to exist even when a caller uses only one action.
   */
  @NonNull
  public final AppCompatButton btnEmptyAction2;

  @NonNull
  public final AppCompatImageView ivEmpty;

  /**
   * The same LinearLayout object as the root.
   */
  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final AppCompatTextView tvEmptyDesc;

  @NonNull
  public final AppCompatTextView tvEmptyMsg;

  private LayoutEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnEmptyAction, @NonNull AppCompatButton btnEmptyAction2,
      @NonNull AppCompatImageView ivEmpty, @NonNull LinearLayout llEmptyView,
      @NonNull AppCompatTextView tvEmptyDesc, @NonNull AppCompatTextView tvEmptyMsg) {
    this.rootView = rootView;
    this.btnEmptyAction = btnEmptyAction;
    this.btnEmptyAction2 = btnEmptyAction2;
    this.ivEmpty = ivEmpty;
    this.llEmptyView = llEmptyView;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvEmptyMsg = tvEmptyMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only determines layout params; a true attachToParent requires a non-null parent
    // to add the view to.
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null, so if btnEmptyAction is absent the later ids are never
      // checked.
      id = R.id.btnEmptyAction;
      AppCompatButton btnEmptyAction = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyAction == null) {
        break missingId;
      }

      id = R.id.btnEmptyAction2;
      AppCompatButton btnEmptyAction2 = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyAction2 == null) {
        break missingId;
      }

      // ivEmpty and tvEmptyMsg use ids from com.valrelia.R rather than this package's R. The
      // views in the layout must carry exactly those ids for the lookups to succeed.
      id = com.valrelia.R.id.ivEmpty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // The root is taken as this container without a lookup. Placing it between lookups does not
      // change which id is reported on failure.
      LinearLayout llEmptyView = (LinearLayout) rootView;

      id = R.id.tvEmptyDesc;
      AppCompatTextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      id = com.valrelia.R.id.tvEmptyMsg;
      AppCompatTextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      return new LayoutEmptyViewBinding((LinearLayout) rootView, btnEmptyAction, btnEmptyAction2,
          ivEmpty, llEmptyView, tvEmptyDesc, tvEmptyMsg);
    }
    // If id is not a known resource in rootView's resources, getResourceName throws
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
