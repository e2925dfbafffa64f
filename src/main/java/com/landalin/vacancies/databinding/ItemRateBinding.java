/*
 * Binds one rating item in a RelativeLayout: a clear button, an ImageView named imageView3, a
 * RatingBar, score and skill text views, and a plain View named view. Both inflate overloads
 * inflate R.layout.item_rate_ and pass the root to bind, which resolves all six ids in declaration
 * order before calling the private constructor. Any missing id ends the lookups and raises a
 * NullPointerException naming it, so a returned binding has every public field set.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class ItemRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btRateClear;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final CustomTextview tvRateScore;

  @NonNull
  public final CustomTextview tvRateSkill;

  /**
   * Typed as View, so bind only requires some view with the id view, whatever its class.
   */
  @NonNull
  public final View view;

  private ItemRateBinding(@NonNull RelativeLayout rootView, @NonNull Button btRateClear,
      @NonNull ImageView imageView3, @NonNull RatingBar ratingBar,
      @NonNull CustomTextview tvRateScore, @NonNull CustomTextview tvRateSkill,
      @NonNull View view) {
    this.rootView = rootView;
    this.btRateClear = btRateClear;
    this.imageView3 = imageView3;
    this.ratingBar = ratingBar;
    this.tvRateScore = tvRateScore;
    this.tvRateSkill = tvRateSkill;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes this call return the item root; attaching, when
    // requested, is done by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rate_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Example: with ratingBar missing, the block breaks at the third lookup with id set to
    // R.id.ratingBar, leaving tv_rate_score, tv_rate_skill and view unchecked.
    missingId: {
      id = R.id.bt_rate_clear;
      Button btRateClear = ViewBindings.findChildViewById(rootView, id);
      if (btRateClear == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_rate_score;
      CustomTextview tvRateScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRateScore == null) {
        break missingId;
      }

      id = R.id.tv_rate_skill;
      CustomTextview tvRateSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvRateSkill == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all six
      // lookups have succeeded.
      return new ItemRateBinding((RelativeLayout) rootView, btRateClear, imageView3, ratingBar,
          tvRateScore, tvRateSkill, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
