/*
 * Binds parent_level_item_view, a LinearLayout root holding two AppCompatTextView labels, a
 * down-arrow ImageView, a RoundedImageView for the member picture and a LinearLayoutCompat
 * container. Both inflate overloads end in bind. bind finds the five children in declaration order
 * and returns a binding only when all of them exist; otherwise it throws a NullPointerException
 * naming the first one missing. The root is typed LinearLayout, while parentItemContainer is a
 * separate LinearLayoutCompat found by id.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ParentLevelItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView boardName;

  @NonNull
  public final AppCompatTextView boardUsername;

  @NonNull
  public final ImageView downArrow;

  /**
   * Typed as RoundedImageView, so the layout element with id memberImage must be that class or a
   * subclass; any other class throws ClassCastException in bind.
   */
  @NonNull
  public final RoundedImageView memberImage;

  @NonNull
  public final LinearLayoutCompat parentItemContainer;

  private ParentLevelItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView boardName, @NonNull AppCompatTextView boardUsername,
      @NonNull ImageView downArrow, @NonNull RoundedImageView memberImage,
      @NonNull LinearLayoutCompat parentItemContainer) {
    this.rootView = rootView;
    this.boardName = boardName;
    this.boardUsername = boardUsername;
    this.downArrow = downArrow;
    this.memberImage = memberImage;
    this.parentItemContainer = parentItemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentLevelItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentLevelItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens after inflation, so root stays the
    // item's LinearLayout.
    View root = inflater.inflate(R.layout.parent_level_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentLevelItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      AppCompatTextView boardName = ViewBindings.findChildViewById(rootView, R.id.boardName);
      if (boardName == null) {
        id = R.id.boardName;
        break missingId;
      }
      AppCompatTextView boardUsername = ViewBindings.findChildViewById(rootView, R.id.boardUsername);
      if (boardUsername == null) {
        id = R.id.boardUsername;
        break missingId;
      }
      // Lookups run in field order, so if both down_arrow and memberImage are missing the message
      // names down_arrow.
      ImageView downArrow = ViewBindings.findChildViewById(rootView, R.id.down_arrow);
      if (downArrow == null) {
        id = R.id.down_arrow;
        break missingId;
      }
      RoundedImageView memberImage = ViewBindings.findChildViewById(rootView, R.id.memberImage);
      if (memberImage == null) {
        id = R.id.memberImage;
        break missingId;
      }
      LinearLayoutCompat parentItemContainer = ViewBindings.findChildViewById(rootView, R.id.parent_item_container);
      if (parentItemContainer == null) {
        id = R.id.parent_item_container;
        break missingId;
      }

      // The root is cast only after all five lookups succeed, and a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ParentLevelItemViewBinding((LinearLayout) rootView, boardName, boardUsername,
          downArrow, memberImage, parentItemContainer);
    }
    // id holds the value set just before the break, and its name comes back in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
