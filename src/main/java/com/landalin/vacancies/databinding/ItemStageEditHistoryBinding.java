/*
 * Wraps the item_stage_edit_history layout: it finds seven required child views by id under a
 * CardView root and holds them in final fields. Both inflate overloads inflate the layout against
 * the optional parent, attach it only on request, then hand the root to bind. bind alone does the
 * lookups, so a binding either has every field set or is never built. Field names such as tvAuther
 * follow the layout ids exactly, and renaming an id in the layout changes what bind searches for.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class ItemStageEditHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout frameImageContainer;

  @NonNull
  public final ImageView ivStageIcon;

  @NonNull
  public final TextView tvAuther;

  @NonNull
  public final TextView tvAutherLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvStageName;

  /**
   * Private, so the only way in is bind, after all seven views are found.
   */
  private ItemStageEditHistoryBinding(@NonNull CardView rootView,
      @NonNull FrameLayout frameImageContainer, @NonNull ImageView ivStageIcon,
      @NonNull TextView tvAuther, @NonNull TextView tvAutherLabel, @NonNull TextView tvDate,
      @NonNull TextView tvDateLabel, @NonNull TextView tvStageName) {
    this.rootView = rootView;
    this.frameImageContainer = frameImageContainer;
    this.ivStageIcon = ivStageIcon;
    this.tvAuther = tvAuther;
    this.tvAutherLabel = tvAutherLabel;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvStageName = tvStageName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static ItemStageEditHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStageEditHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view. Attaching happens separately below, so
    // bind always receives the layout's own CardView and not the parent.
    View root = inflater.inflate(R.layout.item_stage_edit_history, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStageEditHistoryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the first missing view.
    int id;
    // Lookups run in a fixed order, and the first null breaks to the throw. Example: if tv_date is
    // missing, the first four lookups succeed, id equals R.id.tv_date at the break, and
    // tv_date_label and tv_stage_name are never searched.
    missingId: {
      id = R.id.frame_image_container;
      FrameLayout frameImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameImageContainer == null) {
        break missingId;
      }

      id = R.id.iv_stage_icon;
      ImageView ivStageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStageIcon == null) {
        break missingId;
      }

      id = R.id.tv_auther;
      TextView tvAuther = ViewBindings.findChildViewById(rootView, id);
      if (tvAuther == null) {
        break missingId;
      }

      id = R.id.tv_auther_label;
      TextView tvAutherLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAutherLabel == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_label;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_stage_name;
      TextView tvStageName = ViewBindings.findChildViewById(rootView, id);
      if (tvStageName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a CardView, even
      // though every child was found.
      return new ItemStageEditHistoryBinding((CardView) rootView, frameImageContainer, ivStageIcon,
          tvAuther, tvAutherLabel, tvDate, tvDateLabel, tvStageName);
    }
    // Resolves the id to its package:type/entry name so the exception text shows which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
