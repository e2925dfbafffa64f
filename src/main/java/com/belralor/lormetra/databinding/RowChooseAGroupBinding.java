/*
 * Binds the row_choose_a_group layout to typed references for its root LinearLayout and six named
 * descendant views. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by ID and either constructs the holder or throws, naming the first ID it
 * could not find. Callers then read the public final fields, which are set once in the private
 * constructor and never reassigned.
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

public final class RowChooseAGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivMemberImage;

  @NonNull
  public final CardView productCard;

  @NonNull
  public final ImageView radioBtn;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSectionName;

  /**
   * Private, so bind is the only way to get an instance, and each argument has already passed
   * bind's non-null check by the time it arrives here.
   */
  private RowChooseAGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivMemberImage, @NonNull CardView productCard,
      @NonNull ImageView radioBtn, @NonNull AppCompatTextView tvId,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvSectionName) {
    this.rootView = rootView;
    this.ivMemberImage = ivMemberImage;
    this.productCard = productCard;
    this.radioBtn = radioBtn;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvSectionName = tvSectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChooseAGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so parent only supplies layout parameters;
   * when attachToParent is true the view is added afterwards by addView, which requires a non-null
   * parent.
   */
  @NonNull
  public static RowChooseAGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_choose_a_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChooseAGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // A successful run returns from inside the block; control falls out of it only through a
    // break, with id still holding the ID that was not found.
    missingId: {
      id = R.id.ivMemberImage;
      RoundedImageView ivMemberImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberImage == null) {
        break missingId;
      }

      id = R.id.productCard;
      CardView productCard = ViewBindings.findChildViewById(rootView, id);
      if (productCard == null) {
        break missingId;
      }

      id = R.id.radioBtn;
      ImageView radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.tvId;
      AppCompatTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSectionName;
      AppCompatTextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another class throws ClassCastException
      // here even when all six children were found.
      return new RowChooseAGroupBinding((LinearLayout) rootView, ivMemberImage, productCard,
          radioBtn, tvId, tvName, tvSectionName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing tvName
    // yields "Missing required view with ID: <package>:id/tvName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
