/*
 * Binds the topic feedback row: a card, an overflow image button, a rounded member image, a rating
 * bar and three text views, all under a LinearLayout root. Both inflate overloads end in bind.
 * bind resolves the seven children by ID in field order and throws a NullPointerException naming
 * the first one it cannot find. A returned binding therefore holds non-null references to every
 * view, and getRoot returns the LinearLayout.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.view.RatingBarSvg;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RowTopicFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvFeedback;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final RoundedImageView ivMemberImage;

  @NonNull
  public final RatingBarSvg rbRating;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvCreatedUpdateDate;

  @NonNull
  public final AppCompatTextView tvMemberName;

  /**
   * Private; only bind builds instances, after all seven lookups succeed.
   */
  private RowTopicFeedbackBinding(@NonNull LinearLayout rootView, @NonNull CardView cvFeedback,
      @NonNull ImageButton ibMore, @NonNull RoundedImageView ivMemberImage,
      @NonNull RatingBarSvg rbRating, @NonNull AppCompatTextView tvComment,
      @NonNull AppCompatTextView tvCreatedUpdateDate, @NonNull AppCompatTextView tvMemberName) {
    this.rootView = rootView;
    this.cvFeedback = cvFeedback;
    this.ibMore = ibMore;
    this.ivMemberImage = ivMemberImage;
    this.rbRating = rbRating;
    this.tvComment = tvComment;
    this.tvCreatedUpdateDate = tvCreatedUpdateDate;
    this.tvMemberName = tvMemberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTopicFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attachment, so nothing is added to a container and no
    // parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTopicFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds to parent only when asked, so both cases go through bind
    // the same way. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.row_topic_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTopicFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block works as a chain of early exits: any null result breaks out with id still
    // set to the ID that was just searched.
    missingId: {
      id = R.id.cvFeedback;
      CardView cvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (cvFeedback == null) {
        break missingId;
      }

      id = R.id.ibMore;
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.ivMemberImage;
      RoundedImageView ivMemberImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberImage == null) {
        break missingId;
      }

      id = R.id.rbRating;
      // The rating bar is a custom view class, but its lookup and failure handling are the same as
      // for the platform views.
      RatingBarSvg rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tvComment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCreatedUpdateDate;
      AppCompatTextView tvCreatedUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedUpdateDate == null) {
        break missingId;
      }

      id = R.id.tvMemberName;
      AppCompatTextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose top view has another type throws
      // ClassCastException instead of the missing-view error.
      return new RowTopicFeedbackBinding((LinearLayout) rootView, cvFeedback, ibMore,
          ivMemberImage, rbRating, tvComment, tvCreatedUpdateDate, tvMemberName);
    }
    // If the rating bar is absent, for example, id is R.id.rbRating and the message ends with that
    // ID's resource name. The views after it in the order are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
