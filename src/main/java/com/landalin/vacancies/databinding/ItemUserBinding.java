/*
 * Binds the item_user layout to typed view references. inflate builds the view tree from the
 * layout resource, optionally attaches it to a parent, and hands the root to bind. bind finds
 * thirteen child views by ID and passes them, with the root, to the private constructor. Every
 * public field is final and set once, so a binding never holds a null view. If any required ID is
 * absent, bind throws before a binding is built. Callers reach the top-level card through getRoot.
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

public final class ItemUserBinding implements ViewBinding {
  /**
   * Top of the inflated layout, exposed only through getRoot. bind casts the root to CardView, so
   * a layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout frameImageHolder;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivStatusImg;

  /**
   * Declared as the project's CircularImageView, so the layout element with this ID must be that
   * class or a subclass. Otherwise the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CircularImageView ivUserImg;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPrefix;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserRole;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewVertical;

  private ItemUserBinding(@NonNull CardView rootView, @NonNull FrameLayout frameImageHolder,
      @NonNull ImageView imageView6, @NonNull ImageView ivMore, @NonNull ImageView ivStatusImg,
      @NonNull CircularImageView ivUserImg, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvEmail, @NonNull TextView tvPrefix, @NonNull TextView tvStatus,
      @NonNull TextView tvUserRole, @NonNull TextView tvUsername, @NonNull View view3,
      @NonNull View viewVertical) {
    // The constructor copies values that bind has already null-checked and does no checks of its
    // own. That is why it is private and reached only through bind.
    this.rootView = rootView;
    this.frameImageHolder = frameImageHolder;
    this.imageView6 = imageView6;
    this.ivMore = ivMore;
    this.ivStatusImg = ivStatusImg;
    this.ivUserImg = ivUserImg;
    this.linearLayout = linearLayout;
    this.tvEmail = tvEmail;
    this.tvPrefix = tvPrefix;
    this.tvStatus = tvStatus;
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
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item gets no layout params from a container and is never attached, so
    // the caller must place it later, for example in a list adapter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent, not the new
    // view, when it attaches. Passing parent still lets the layout's width and height params be
    // resolved against it. Attaching by hand below keeps root pointing at the card that bind
    // expects.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The one-argument overload always
      // passes false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is not found.
    int id;
    // Each step sets id before searching, so when a break fires, id still names the view that was
    // not found. For example, if iv_more is missing, frame_image_Holder and imageView6 are found
    // first, and id is left holding R.id.iv_more.
    missingId: {
      id = R.id.frame_image_Holder;
      FrameLayout frameImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (frameImageHolder == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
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

      // Reached only when all thirteen lookups returned a view.
      return new ItemUserBinding((CardView) rootView, frameImageHolder, imageView6, ivMore,
          ivStatusImg, ivUserImg, linearLayout, tvEmail, tvPrefix, tvStatus, tvUserRole, tvUsername,
          view3, viewVertical);
    }
    // Turns the numeric ID into its resource name, such as com.landalin.vacancies:id/iv_more, so
    // the exception message names the missing view. Only the first missing ID in lookup order is
    // reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
