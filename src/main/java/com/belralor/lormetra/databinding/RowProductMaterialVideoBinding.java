/*
 * Wraps an inflated row_product_material_video layout, holding its LinearLayout root and five text
 * views as typed fields so callers do not look them up themselves. The inflate overloads inflate
 * the layout and hand it to bind, and bind can also be called on a view inflated elsewhere. bind
 * looks up each child id in turn and either builds the binding or throws, naming the first id it
 * did not find.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowProductMaterialVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvSummery;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVideosCount;

  private RowProductMaterialVideoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvShare,
      @NonNull AppCompatTextView tvSummery, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvVideosCount) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvShare = tvShare;
    this.tvSummery = tvSummery;
    this.tvTitle = tvTitle;
    this.tvVideosCount = tvVideosCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductMaterialVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductMaterialVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from it, and the
    // view is added only on the next line. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.row_product_material_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductMaterialVideoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Ids are checked in field order. If both tvShare and tvTitle are absent, tvDate is found, the
    // tvShare lookup breaks out with id still holding R.id.tvShare, and the message names that
    // one.
    missingId: {
      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvSummery;
      AppCompatTextView tvSummery = ViewBindings.findChildViewById(rootView, id);
      if (tvSummery == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideosCount;
      AppCompatTextView tvVideosCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideosCount == null) {
        break missingId;
      }

      return new RowProductMaterialVideoBinding((LinearLayout) rootView, tvDate, tvShare, tvSummery,
          tvTitle, tvVideosCount);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
