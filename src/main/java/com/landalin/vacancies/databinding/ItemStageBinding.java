/*
 * Wraps the item_stage layout: it either inflates the layout or takes a view that is already
 * inflated, finds its eight required child views by id, and keeps them in final fields next to the
 * CardView root. Both inflate overloads end in bind. bind is the only place the lookups and the
 * missing-view check happen, so any binding that is returned has every field set. A binding is
 * built once and holds no other state.
 */
package com.landalin.vacancies.databinding;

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

import com.landalin.vacancies.R;

public final class ItemStageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivStageIcon;

  @NonNull
  public final ImageView ivStatusImg;

  @NonNull
  public final TextView tvActionCount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvStageName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, and only after every lookup has found its view.
   */
  private ItemStageBinding(@NonNull CardView rootView, @NonNull ImageView imageView5,
      @NonNull ImageView ivMore, @NonNull ImageView ivStageIcon, @NonNull ImageView ivStatusImg,
      @NonNull TextView tvActionCount, @NonNull TextView tvCount, @NonNull TextView tvStageName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.ivMore = ivMore;
    this.ivStageIcon = ivStageIcon;
    this.ivStatusImg = ivStatusImg;
    this.tvActionCount = tvActionCount;
    this.tvCount = tvCount;
    this.tvStageName = tvStageName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root. With true, LayoutInflater
    // returns the parent instead, and bind would search and cast the wrong view. The parent, when
    // given, is used only to build layout params for the root.
    View root = inflater.inflate(R.layout.item_stage, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the first missing view.
    int id;
    // Every failed lookup breaks out of this block to the throw below, and the return inside runs
    // only when all eight views are found. Example: if imageView5 is found but iv_more is not, id
    // still holds R.id.iv_more at the break, so the message names iv_more and the six later
    // lookups never run.
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_stage_icon;
      ImageView ivStageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStageIcon == null) {
        break missingId;
      }

      id = R.id.iv_status_img;
      ImageView ivStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusImg == null) {
        break missingId;
      }

      id = R.id.tv_action_count;
      TextView tvActionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActionCount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_stage_name;
      TextView tvStageName = ViewBindings.findChildViewById(rootView, id);
      if (tvStageName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException, and it does so only
      // after all eight lookups have passed.
      return new ItemStageBinding((CardView) rootView, imageView5, ivMore, ivStageIcon, ivStatusImg,
          tvActionCount, tvCount, tvStageName, tvStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
