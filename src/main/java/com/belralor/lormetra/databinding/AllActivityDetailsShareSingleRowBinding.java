/*
 * Binds one row of the activity-details share list. inflate builds the row from its layout and
 * passes the FrameLayout root to bind, which resolves eight children by ID in a fixed order. If
 * any of them is absent, bind gives up at that one and throws a NullPointerException with the ID's
 * resource name. Callers therefore get either every reference filled or no binding at all. The
 * returned object only holds these references, and getRoot returns the row view.
 */
package com.belralor.lormetra.databinding;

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

import com.belralor.lormetra.R;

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
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllActivityDetailsShareSingleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row itself. If a parent is given, its
    // LayoutParams type is still applied to the row.
    View root = inflater.inflate(R.layout.all_activity_details_share_single_row, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllActivityDetailsShareSingleRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its ID can be reported below.
    int id;
    missingId: {
      // Order matters only for the error. With both header_container_view and tvName missing, the
      // message names header_container_view because it is checked first.
      id = R.id.header_container_view;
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

      // tvAvatar is a plain TextView while tvName and tvPosition are AppCompatTextView. Because
      // findChildViewById is generic, a view of another class under this ID fails with
      // ClassCastException at the assignment rather than returning null.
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

      // All eight children were found. The root is cast to FrameLayout, which fails with
      // ClassCastException for any other root type.
      return new AllActivityDetailsShareSingleRowBinding((FrameLayout) rootView, headerContainerView,
          headerTextView, ivMemberImage, productCard, teamImageViewContainer, tvAvatar, tvName,
          tvPosition);
    }
    // Turns the failed id into its full resource name, such as
    // "com.belralor.lormetra:id/tvName", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
