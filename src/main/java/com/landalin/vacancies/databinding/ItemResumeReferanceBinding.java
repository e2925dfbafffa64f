/*
 * Binds the item_resume_referance layout, rooted in a LinearLayout, to two PultedItemLayout views
 * and two CustomTextview views held in non-null fields. The inflate methods create the root and
 * hand it to bind. bind looks up the four children by ID in order and throws an error naming the
 * first one absent, so the private constructor only ever receives views that were found.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;
import ui.CustomViews.PultedItemLayout;

public final class ItemResumeReferanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom PultedItemLayout; bind casts the view at pl_referance_email to this class,
   * so a different view class at that ID throws ClassCastException.
   */
  @NonNull
  public final PultedItemLayout plReferanceEmail;

  @NonNull
  public final PultedItemLayout plReferanceMobile;

  @NonNull
  public final CustomTextview tvReferanceName;

  @NonNull
  public final CustomTextview tvReferancePosition;

  /**
   * Private; only bind reaches it, after all four lookups succeed.
   */
  private ItemResumeReferanceBinding(@NonNull LinearLayout rootView,
      @NonNull PultedItemLayout plReferanceEmail, @NonNull PultedItemLayout plReferanceMobile,
      @NonNull CustomTextview tvReferanceName, @NonNull CustomTextview tvReferancePosition) {
    this.rootView = rootView;
    this.plReferanceEmail = plReferanceEmail;
    this.plReferanceMobile = plReferanceMobile;
    this.tvReferanceName = tvReferanceName;
    this.tvReferancePosition = tvReferancePosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static ItemResumeReferanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeReferanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the item root rather than the parent; a non-null parent
    // still supplies layout params for it.
    View root = inflater.inflate(R.layout.item_resume_referance, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeReferanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // If both PultedItemLayout views are found but tv_referance_name is not, the block exits at
    // the third check with id holding tv_referance_name, and tv_referance_position is never
    // searched for.
    missingId: {
      id = R.id.pl_referance_email;
      PultedItemLayout plReferanceEmail = ViewBindings.findChildViewById(rootView, id);
      if (plReferanceEmail == null) {
        break missingId;
      }

      id = R.id.pl_referance_mobile;
      PultedItemLayout plReferanceMobile = ViewBindings.findChildViewById(rootView, id);
      if (plReferanceMobile == null) {
        break missingId;
      }

      id = R.id.tv_referance_name;
      CustomTextview tvReferanceName = ViewBindings.findChildViewById(rootView, id);
      if (tvReferanceName == null) {
        break missingId;
      }

      id = R.id.tv_referance_position;
      CustomTextview tvReferancePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvReferancePosition == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ItemResumeReferanceBinding((LinearLayout) rootView, plReferanceEmail,
          plReferanceMobile, tvReferanceName, tvReferancePosition);
    }
    // Converts the saved ID to its package:type/entry resource name so the exception names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
