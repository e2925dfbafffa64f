/*
 * Wraps the item_stage_history layout, whose root is a RelativeLayout: it finds seven required
 * child views by id and keeps them in final fields. inflate builds the view tree and optionally
 * attaches it, then defers to bind. bind does every lookup and refuses to build a binding if any
 * view is missing. Two of the fields hold CustomTextview instances and ivMore holds a
 * LinearLayout, so the layout must declare those exact types for the assignments in bind to
 * succeed.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class ItemStageHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameImageContainer;

  @NonNull
  public final LinearLayout ivMore;

  @NonNull
  public final ImageView ivStageIcon;

  @NonNull
  public final CustomTextview tvDate;

  @NonNull
  public final TextView tvMovedBy;

  @NonNull
  public final TextView tvStageName;

  @NonNull
  public final CustomTextview tvTime;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ItemStageHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameImageContainer, @NonNull LinearLayout ivMore,
      @NonNull ImageView ivStageIcon, @NonNull CustomTextview tvDate, @NonNull TextView tvMovedBy,
      @NonNull TextView tvStageName, @NonNull CustomTextview tvTime) {
    this.rootView = rootView;
    this.frameImageContainer = frameImageContainer;
    this.ivMore = ivMore;
    this.ivStageIcon = ivStageIcon;
    this.tvDate = tvDate;
    this.tvMovedBy = tvMovedBy;
    this.tvStageName = tvStageName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is not attached and takes no layout params from a container.
   */
  @NonNull
  public static ItemStageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the RelativeLayout root itself; with true, the
    // parent would come back and the cast in bind would fail.
    View root = inflater.inflate(R.layout.item_stage_history, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStageHistoryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the first missing view.
    int id;
    // The block ends at the first missing view, and id then names it for the throw below. Example:
    // if tv_moved_by is absent, four lookups pass, id is R.id.tv_moved_by, and the last two are
    // skipped.
    missingId: {
      id = R.id.frame_image_container;
      FrameLayout frameImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameImageContainer == null) {
        break missingId;
      }

      id = R.id.iv_more;
      // The result is cast to LinearLayout on assignment, so a view with id iv_more of any other
      // type throws ClassCastException here.
      LinearLayout ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_stage_icon;
      ImageView ivStageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStageIcon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      CustomTextview tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_moved_by;
      TextView tvMovedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvMovedBy == null) {
        break missingId;
      }

      id = R.id.tv_stage_name;
      TextView tvStageName = ViewBindings.findChildViewById(rootView, id);
      if (tvStageName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      CustomTextview tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemStageHistoryBinding((RelativeLayout) rootView, frameImageContainer, ivMore,
          ivStageIcon, tvDate, tvMovedBy, tvStageName, tvTime);
    }
    // The id is turned into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
