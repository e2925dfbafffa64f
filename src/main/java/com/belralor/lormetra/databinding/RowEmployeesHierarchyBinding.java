/*
 * Binds a hierarchy row whose LinearLayout root holds a container layout, a down image, a member
 * image, a card, and name and title texts. Callers either inflate through one of the two inflate
 * overloads or pass an existing view to bind. Both paths run the same child lookups, and the
 * result keeps direct references so later updates need no findViewById. A row missing any required
 * child never yields a binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Use the static factory methods to create instances of this class.
 */
@SuppressWarnings("CheckReturnValue")
public final class RowEmployeesHierarchyBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike rootView, this is a LinearLayout found by id under the root, not the root itself.
   */
  @NonNull
  public final LinearLayout continer;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final RoundedImageView ivMemberImage;

  @NonNull
  public final CardView productCard;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, after every child has been found.
   */
  private RowEmployeesHierarchyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout continer, @NonNull ImageView ivDown,
      @NonNull RoundedImageView ivMemberImage, @NonNull CardView productCard,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.continer = continer;
    this.ivDown = ivDown;
    this.ivMemberImage = ivMemberImage;
    this.productCard = productCard;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout from the given {@link LayoutInflater}.
   */
  @NonNull
  public static RowEmployeesHierarchyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and false, so the row is left unattached and the caller must add
    // getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout from the given {@link LayoutInflater} and optionally
   * attach it to the given {@code parent} {@link ViewGroup} (depending on
   * {@code attachToParent}).
   */
  @NonNull
  public static RowEmployeesHierarchyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the row root; parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.row_employees_hierarchy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the specified {@code view} to an instance of this layout.
   */
  @NonNull
  public static RowEmployeesHierarchyBinding bind(@NonNull View rootView) {
    // Java accepts this unset local because every normal exit from the block assigns it first, and
    // the only other exit returns.
    int id;
    // Lookups run in field order, and the first null ends the block, so only one missing view is
    // ever reported.
    missingId: {
      LinearLayout continer = ViewBindings.findChildViewById(rootView, R.id.continer);
      if (continer == null) {
        id = R.id.continer;
        break missingId;
      }

      ImageView ivDown = ViewBindings.findChildViewById(rootView, R.id.ivDown);
      if (ivDown == null) {
        id = R.id.ivDown;
        break missingId;
      }

      RoundedImageView ivMemberImage = ViewBindings.findChildViewById(rootView, R.id.ivMemberImage);
      if (ivMemberImage == null) {
        id = R.id.ivMemberImage;
        break missingId;
      }

      CardView productCard = ViewBindings.findChildViewById(rootView, R.id.productCard);
      if (productCard == null) {
        id = R.id.productCard;
        break missingId;
      }

      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      // The root is cast only here, so a wrong root type surfaces after all children have been
      // found.
      return new RowEmployeesHierarchyBinding((LinearLayout) rootView, continer, ivDown,
          ivMemberImage, productCard, tvName, tvTitle);
    }
    // Converts the id to its resource name so the NullPointerException message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
