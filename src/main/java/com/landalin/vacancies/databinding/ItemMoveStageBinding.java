/*
 * Inflates or binds the move-stage card, which holds a selection checkbox, a stage icon and two
 * text views under a CardView root. Each inflate overload hands the new view to bind. bind
 * resolves ch_select_stage, iv_stage_icon, tv_stage_name and tv_status in that order and throws
 * NullPointerException for the first missing one.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class ItemMoveStageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The layout element must be an AppCompatCheckBox or subclass, because bind assigns the lookup
   * result to this type.
   */
  @NonNull
  public final AppCompatCheckBox chSelectStage;

  @NonNull
  public final ImageView ivStageIcon;

  @NonNull
  public final TextView tvStageName;

  @NonNull
  public final TextView tvStatus;

  private ItemMoveStageBinding(@NonNull CardView rootView,
      @NonNull AppCompatCheckBox chSelectStage, @NonNull ImageView ivStageIcon,
      @NonNull TextView tvStageName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.chSelectStage = chSelectStage;
    this.ivStageIcon = ivStageIcon;
    this.tvStageName = tvStageName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoveStageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view detached; attaching getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoveStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view is added only once, through the explicit addView when
    // attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.item_move_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoveStageBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The first lookup to return null stops the block with id still holding that lookup's id,
      // which the error message then reports.
      id = R.id.ch_select_stage;
      AppCompatCheckBox chSelectStage = ViewBindings.findChildViewById(rootView, id);
      if (chSelectStage == null) {
        break missingId;
      }

      id = R.id.iv_stage_icon;
      ImageView ivStageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStageIcon == null) {
        break missingId;
      }

      id = R.id.tv_stage_name;
      TextView tvStageName = ViewBindings.findChildViewById(rootView, id);
      if (tvStageName == null) {
        break missingId;
      }

      // tv_status is declared in other layouts too, but the search is limited to this rootView, so
      // it returns this card's status view.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to CardView; a different root type throws ClassCastException here, after
      // every child lookup has passed.
      return new ItemMoveStageBinding((CardView) rootView, chSelectStage, ivStageIcon, tvStageName,
          tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name, for example "com.landalin.vacancies:id/tv_stage_name", tells which
    // view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
