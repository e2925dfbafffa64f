/*
 * Binds the nav header layout: a RelativeLayout root with a CircularImageView for the user image
 * and two TextViews for email and name. Inflation always goes through the three-argument inflate
 * into bind, which looks up the three children in order and either builds the binding or throws
 * naming the first one missing. The binding keeps only these view references and has no other
 * state.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CircularImageView;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularImageView ivDrawerUserImage;

  @NonNull
  public final TextView tvNavUseremail;

  @NonNull
  public final TextView tvNavUsername;

  private NavHeaderMainBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularImageView ivDrawerUserImage, @NonNull TextView tvNavUseremail,
      @NonNull TextView tvNavUsername) {
    this.rootView = rootView;
    this.ivDrawerUserImage = ivDrawerUserImage;
    this.tvNavUseremail = tvNavUseremail;
    this.tvNavUsername = tvNavUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned unattached and the caller must add it to a view
    // group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only resolves the root's layout params; attaching is done below, and
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookup order is iv_drawer_userImage, tv_nav_useremail, tv_nav_username; if the image view
      // is present but both text views are missing, the error names tv_nav_useremail.
      id = R.id.iv_drawer_userImage;
      CircularImageView ivDrawerUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerUserImage == null) {
        break missingId;
      }

      id = R.id.tv_nav_useremail;
      TextView tvNavUseremail = ViewBindings.findChildViewById(rootView, id);
      if (tvNavUseremail == null) {
        break missingId;
      }

      id = R.id.tv_nav_username;
      TextView tvNavUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvNavUsername == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new NavHeaderMainBinding((RelativeLayout) rootView, ivDrawerUserImage, tvNavUseremail,
          tvNavUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
