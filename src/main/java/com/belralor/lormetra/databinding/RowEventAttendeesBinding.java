/*
 * Binds an attendee row with a LinearLayout root holding a rounded member image, a share image,
 * and name and title texts. The inflate overloads create the view and hand it to bind, which finds
 * the four children once by id and returns them as final fields. If any child is absent, bind
 * throws instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Use the static factory methods to create instances of this class.
 */
@SuppressWarnings("CheckReturnValue")
public final class RowEventAttendeesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivMemberImage;

  /**
   * A plain ImageView, unlike the RoundedImageView used for the member picture.
   */
  @NonNull
  public final ImageView ivshare;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  private RowEventAttendeesBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivMemberImage, @NonNull ImageView ivshare,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivMemberImage = ivMemberImage;
    this.ivshare = ivshare;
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
  public static RowEventAttendeesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so no attachment takes place.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout from the given {@link LayoutInflater} and optionally
   * attach it to the given {@code parent} {@link ViewGroup} (depending on
   * {@code attachToParent}).
   */
  @NonNull
  public static RowEventAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated row instead of parent, because attachToRoot is false even when a parent
    // is given.
    View root = inflater.inflate(R.layout.row_event_attendees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the specified {@code view} to an instance of this layout.
   */
  @NonNull
  public static RowEventAttendeesBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup stores its id and breaks here; checks go member image, share, name, title,
    // so a row lacking name and title reports only tvName.
    missingId: {
      RoundedImageView ivMemberImage = ViewBindings.findChildViewById(rootView, R.id.ivMemberImage);
      if (ivMemberImage == null) {
        id = R.id.ivMemberImage;
        break missingId;
      }

      ImageView ivshare = ViewBindings.findChildViewById(rootView, R.id.ivshare);
      if (ivshare == null) {
        id = R.id.ivshare;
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

      // Reached only when all four lookups succeed; the root cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new RowEventAttendeesBinding((LinearLayout) rootView, ivMemberImage, ivshare, tvName,
          tvTitle);
    }
    // Maps the id to its resource name for the message; an id unknown to these resources makes
    // this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
