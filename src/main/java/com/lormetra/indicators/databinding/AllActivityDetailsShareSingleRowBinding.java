/*
 * Holds typed references to eight views of one FrameLayout-rooted layout: two CardViews, plain and
 * AppCompat text views, an ImageView and an inner FrameLayout. inflate creates the tree and calls
 * bind. bind resolves each child by id in declaration order and builds the binding only when all
 * eight exist. Otherwise it throws naming the first missing id.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

/**
 * Every child field is final and non-null once built, so callers can use the views without null
 * checks for the binding's whole life.
 */
public final class AllActivityDetailsShareSingleRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView headerContainerView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final ImageView ivMemberImage;

  @NonNull
  public final CardView productCard;

  @NonNull
  public final FrameLayout teamImageViewContainer;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPosition;

  private AllActivityDetailsShareSingleRowBinding(@NonNull FrameLayout rootView,
      @NonNull CardView headerContainerView, @NonNull TextView headerTextView,
      @NonNull ImageView ivMemberImage, @NonNull CardView productCard,
      @NonNull FrameLayout teamImageViewContainer, @NonNull TextView tvAvatar,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPosition) {
    this.rootView = rootView;
    this.headerContainerView = headerContainerView;
    this.headerTextView = headerTextView;
    this.ivMemberImage = ivMemberImage;
    this.productCard = productCard;
    this.teamImageViewContainer = teamImageViewContainer;
    this.tvAvatar = tvAvatar;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllActivityDetailsShareSingleRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params; a caller adding it to a
    // list must do so itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllActivityDetailsShareSingleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens afterwards on request. This way
    // the binding's root is always the inflated FrameLayout, never the parent.
    View root = inflater.inflate(R.layout.all_activity_details_share_single_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllActivityDetailsShareSingleRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    // id is set before each search, and a null result breaks past the return. The id reported
    // afterwards is therefore that of the first missing view. If productCard were absent, the
    // three earlier lookups succeed and the message names R.id.productCard, without checking the
    // later ones.
    missingId: {
      id = R.id.header_container_view;
      // findChildViewById looks below the root, not at the root itself, and returns null when no
      // descendant has the id.
      CardView headerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (headerContainerView == null) {
        break missingId;
      }

      id = R.id.header_text_view;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.ivMemberImage;
      ImageView ivMemberImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberImage == null) {
        break missingId;
      }

      id = R.id.productCard;
      CardView productCard = ViewBindings.findChildViewById(rootView, id);
      if (productCard == null) {
        break missingId;
      }

      id = R.id.team_image_view_container;
      FrameLayout teamImageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamImageViewContainer == null) {
        break missingId;
      }

      id = R.id.tvAvatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      AppCompatTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must still be a FrameLayout or the
      // cast throws ClassCastException.
      return new AllActivityDetailsShareSingleRowBinding((FrameLayout) rootView, headerContainerView,
          headerTextView, ivMemberImage, productCard, teamImageViewContainer, tvAvatar, tvName,
          tvPosition);
    }
    // The numeric id is turned into its resource name so the NullPointerException message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
