/*
 * Binds the item_settings_user layout, a CardView root with twenty child views, to public final
 * fields. Both inflate overloads inflate the layout and pass the root to bind. bind searches for
 * each child by id in a fixed order and hands all twenty, plus the root, to the private
 * constructor. No binding is built unless every lookup succeeds; the first missing id ends the
 * search and is reported in a NullPointerException. The fields are final and set only in the
 * constructor, so a binding always refers to the single view tree passed to bind.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CircularImageView;
import ui.CustomViews.ExpandableTextView;

public final class ItemSettingsUserBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which returns it as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout frameImageHolder;

  /**
   * Declared and looked up as a TextView, so code using it gets TextView methods, not ImageView
   * ones.
   */
  @NonNull
  public final TextView imageView6;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivStatusImg;

  /**
   * Typed as CircularImageView; if the view under iv_userImg is of another class, the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final CircularImageView ivUserImg;

  @NonNull
  public final LinearLayout linearAppliedLayout;

  @NonNull
  public final LinearLayout linearEmailLayout;

  @NonNull
  public final LinearLayout linearIdendiLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearTeamLayout;

  /**
   * tvAppliedCount, tvIdendi and tvTeams are ExpandableTextView instances. tvEmail, tvPrefix,
   * tvStatus, tvUserRole and tvUsername are plain TextViews.
   */
  @NonNull
  public final ExpandableTextView tvAppliedCount;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final ExpandableTextView tvIdendi;

  @NonNull
  public final TextView tvPrefix;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ExpandableTextView tvTeams;

  @NonNull
  public final TextView tvUserRole;

  @NonNull
  public final TextView tvUsername;

  /**
   * view3 and viewVertical are typed only as View, so the binding offers nothing beyond the View
   * API for them.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View viewVertical;

  /**
   * Private: the only way to get an instance is through bind, which ensures every argument is
   * non-null.
   */
  private ItemSettingsUserBinding(@NonNull CardView rootView,
      @NonNull FrameLayout frameImageHolder, @NonNull TextView imageView6,
      @NonNull ImageView ivMore, @NonNull ImageView ivStatusImg,
      @NonNull CircularImageView ivUserImg, @NonNull LinearLayout linearAppliedLayout,
      @NonNull LinearLayout linearEmailLayout, @NonNull LinearLayout linearIdendiLayout,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearTeamLayout,
      @NonNull ExpandableTextView tvAppliedCount, @NonNull TextView tvEmail,
      @NonNull ExpandableTextView tvIdendi, @NonNull TextView tvPrefix, @NonNull TextView tvStatus,
      @NonNull ExpandableTextView tvTeams, @NonNull TextView tvUserRole,
      @NonNull TextView tvUsername, @NonNull View view3, @NonNull View viewVertical) {
    this.rootView = rootView;
    this.frameImageHolder = frameImageHolder;
    this.imageView6 = imageView6;
    this.ivMore = ivMore;
    this.ivStatusImg = ivStatusImg;
    this.ivUserImg = ivUserImg;
    this.linearAppliedLayout = linearAppliedLayout;
    this.linearEmailLayout = linearEmailLayout;
    this.linearIdendiLayout = linearIdendiLayout;
    this.linearLayout = linearLayout;
    this.linearTeamLayout = linearTeamLayout;
    this.tvAppliedCount = tvAppliedCount;
    this.tvEmail = tvEmail;
    this.tvIdendi = tvIdendi;
    this.tvPrefix = tvPrefix;
    this.tvStatus = tvStatus;
    this.tvTeams = tvTeams;
    this.tvUserRole = tvUserRole;
    this.tvUsername = tvUsername;
    this.view3 = view3;
    this.viewVertical = viewVertical;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and no container applies its XML layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's CardView root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_settings_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The twenty lookups share one id variable, so a break at any step carries that step's id out
    // of the block. If tv_status alone were missing, fourteen lookups succeed and id ends on
    // R.id.tv_status.
    missingId: {
      id = R.id.frame_image_Holder;
      FrameLayout frameImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (frameImageHolder == null) {
        break missingId;
      }

      id = R.id.imageView6;
      TextView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_status_img;
      ImageView ivStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusImg == null) {
        break missingId;
      }

      id = R.id.iv_userImg;
      CircularImageView ivUserImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImg == null) {
        break missingId;
      }

      id = R.id.linear_applied_layout;
      LinearLayout linearAppliedLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearAppliedLayout == null) {
        break missingId;
      }

      id = R.id.linear_email_layout;
      LinearLayout linearEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearEmailLayout == null) {
        break missingId;
      }

      id = R.id.linear_idendi_layout;
      LinearLayout linearIdendiLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearIdendiLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linear_team_layout;
      LinearLayout linearTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearTeamLayout == null) {
        break missingId;
      }

      id = R.id.tv_applied_count;
      ExpandableTextView tvAppliedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAppliedCount == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_idendi;
      ExpandableTextView tvIdendi = ViewBindings.findChildViewById(rootView, id);
      if (tvIdendi == null) {
        break missingId;
      }

      id = R.id.tv_prefix;
      TextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_teams;
      ExpandableTextView tvTeams = ViewBindings.findChildViewById(rootView, id);
      if (tvTeams == null) {
        break missingId;
      }

      id = R.id.tv_userRole;
      TextView tvUserRole = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRole == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The last two lookups only need a View, so any widget class under these ids is accepted.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_vertical;
      View viewVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical == null) {
        break missingId;
      }

      // The cast to CardView is the last check; a root of another type throws ClassCastException
      // even after all children were found.
      return new ItemSettingsUserBinding((CardView) rootView, frameImageHolder, imageView6, ivMore,
          ivStatusImg, ivUserImg, linearAppliedLayout, linearEmailLayout, linearIdendiLayout,
          linearLayout, linearTeamLayout, tvAppliedCount, tvEmail, tvIdendi, tvPrefix, tvStatus,
          tvTeams, tvUserRole, tvUsername, view3, viewVertical);
    }
    // In the tv_status example, the message would end with the full resource name getResourceName
    // returns for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
