/*
 * Gives typed access to the row_sub_group layout, a LinearLayout root with nine child views: a
 * RoundedImageView, an ImageView, a nested LinearLayout, a CardView named productCard and five
 * AppCompatTextView children. Both inflate overloads pass their result to bind. bind resolves the
 * nine ids in field order and either returns a fully populated holder or throws for the first id
 * it cannot find. The root is cast to LinearLayout while productCard is a CardView found beneath
 * it, so getRoot and productCard are different views.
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

public final class RowSubGroupBinding implements ViewBinding {
  /**
   * Top of the row, reached through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivMemberImage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llSubGroupMemberStatusAndCountView;

  @NonNull
  public final CardView productCard;

  @NonNull
  public final AppCompatTextView tvMembershipStatus;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRecordsCount;

  @NonNull
  public final AppCompatTextView tvSubGroupIdAndMemberCount;

  @NonNull
  public final AppCompatTextView tvVisibilityAndCount;

  private RowSubGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivMemberImage, @NonNull ImageView ivMore,
      @NonNull LinearLayout llSubGroupMemberStatusAndCountView, @NonNull CardView productCard,
      @NonNull AppCompatTextView tvMembershipStatus, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvRecordsCount, @NonNull AppCompatTextView tvSubGroupIdAndMemberCount,
      @NonNull AppCompatTextView tvVisibilityAndCount) {
    this.rootView = rootView;
    this.ivMemberImage = ivMemberImage;
    this.ivMore = ivMore;
    this.llSubGroupMemberStatusAndCountView = llSubGroupMemberStatusAndCountView;
    this.productCard = productCard;
    this.tvMembershipStatus = tvMembershipStatus;
    this.tvName = tvName;
    this.tvRecordsCount = tvRecordsCount;
    this.tvSubGroupIdAndMemberCount = tvSubGroupIdAndMemberCount;
    this.tvVisibilityAndCount = tvVisibilityAndCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSubGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned row is detached and its root layout attributes are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSubGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the row root instead of parent, while a given
    // parent still supplies layout params. When attachToParent is true, addView is called on
    // parent below, so parent must be non-null.
    View root = inflater.inflate(R.layout.row_sub_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSubGroupBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivMemberImage;
      RoundedImageView ivMemberImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberImage == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.llSubGroupMemberStatusAndCountView;
      // A view under this id that is not a LinearLayout fails at this assignment with
      // ClassCastException, not through the missing-view path, because the generic lookup returns
      // whatever type is requested.
      LinearLayout llSubGroupMemberStatusAndCountView = ViewBindings.findChildViewById(rootView, id);
      if (llSubGroupMemberStatusAndCountView == null) {
        break missingId;
      }

      id = R.id.productCard;
      CardView productCard = ViewBindings.findChildViewById(rootView, id);
      if (productCard == null) {
        break missingId;
      }

      id = R.id.tvMembershipStatus;
      AppCompatTextView tvMembershipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipStatus == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRecordsCount;
      AppCompatTextView tvRecordsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordsCount == null) {
        break missingId;
      }

      id = R.id.tvSubGroupIdAndMemberCount;
      AppCompatTextView tvSubGroupIdAndMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubGroupIdAndMemberCount == null) {
        break missingId;
      }

      id = R.id.tvVisibilityAndCount;
      AppCompatTextView tvVisibilityAndCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibilityAndCount == null) {
        break missingId;
      }

      // Reached only after all nine lookups found a view; rootView must itself be a LinearLayout
      // for the cast to hold.
      return new RowSubGroupBinding((LinearLayout) rootView, ivMemberImage, ivMore,
          llSubGroupMemberStatusAndCountView, productCard, tvMembershipStatus, tvName, tvRecordsCount,
          tvSubGroupIdAndMemberCount, tvVisibilityAndCount);
    }
    // Example: if tvRecordsCount is absent, six lookups pass and the seventh breaks with id equal
    // to R.id.tvRecordsCount, whose resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
