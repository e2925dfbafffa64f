/*
 * Binds one tab customization row from activity_list_row_tab_customization to typed fields. Both
 * inflate overloads end in bind. bind looks up each required child by id in field order and throws
 * a NullPointerException that names the first id it cannot find. The root LinearLayout is stored
 * twice, as the private root and as llparentlayut, because that field is filled by casting the
 * root instead of by a child lookup.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityListRowTabCustomizationBinding implements ViewBinding {
  /**
   * Private root of the row, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View dividerview;

  @NonNull
  public final LinearLayout dropimageLayout;

  @NonNull
  public final CardView editCard;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final ImageView ivLockAndVisibility;

  @NonNull
  public final ImageView ivWeb;

  @NonNull
  public final AppCompatImageView ivgroupicon;

  @NonNull
  public final AppCompatImageView ivtabicon;

  @NonNull
  public final LinearLayout llContentView;

  @NonNull
  public final LinearLayout llRowCont;

  /**
   * The same object as rootView; any change made through either field affects the one root layout.
   */
  @NonNull
  public final LinearLayout llparentlayut;

  @NonNull
  public final AppCompatTextView tvRecordValue;

  /**
   * Private, so instances come only from bind, which passes a checked non-null value for each
   * argument.
   */
  private ActivityListRowTabCustomizationBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerview, @NonNull LinearLayout dropimageLayout, @NonNull CardView editCard,
      @NonNull ImageButton ibMore, @NonNull ImageView ivDrag,
      @NonNull ImageView ivLockAndVisibility, @NonNull ImageView ivWeb,
      @NonNull AppCompatImageView ivgroupicon, @NonNull AppCompatImageView ivtabicon,
      @NonNull LinearLayout llContentView, @NonNull LinearLayout llRowCont,
      @NonNull LinearLayout llparentlayut, @NonNull AppCompatTextView tvRecordValue) {
    this.rootView = rootView;
    this.dividerview = dividerview;
    this.dropimageLayout = dropimageLayout;
    this.editCard = editCard;
    this.ibMore = ibMore;
    this.ivDrag = ivDrag;
    this.ivLockAndVisibility = ivLockAndVisibility;
    this.ivWeb = ivWeb;
    this.ivgroupicon = ivgroupicon;
    this.ivtabicon = ivtabicon;
    this.llContentView = llContentView;
    this.llRowCont = llRowCont;
    this.llparentlayut = llparentlayut;
    this.tvRecordValue = tvRecordValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListRowTabCustomizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListRowTabCustomizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching later by hand gives the root params for that parent and
    // still lets bind receive the row's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_list_row_tab_customization, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListRowTabCustomizationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block, keeping its id for the error below.
    int id;
    // Checks follow field order and stop at the first gap: if ivDrag and ivWeb are both absent,
    // the message names ivDrag and ivWeb is never looked up.
    missingId: {
      id = R.id.dividerview;
      // Searches only the views under rootView and returns null when the id is absent, which sends
      // control to the error below.
      View dividerview = ViewBindings.findChildViewById(rootView, id);
      if (dividerview == null) {
        break missingId;
      }

      id = R.id.dropimageLayout;
      LinearLayout dropimageLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropimageLayout == null) {
        break missingId;
      }

      id = R.id.editCard;
      CardView editCard = ViewBindings.findChildViewById(rootView, id);
      if (editCard == null) {
        break missingId;
      }

      id = R.id.ibMore;
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.ivDrag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.ivLockAndVisibility;
      ImageView ivLockAndVisibility = ViewBindings.findChildViewById(rootView, id);
      if (ivLockAndVisibility == null) {
        break missingId;
      }

      id = R.id.ivWeb;
      ImageView ivWeb = ViewBindings.findChildViewById(rootView, id);
      if (ivWeb == null) {
        break missingId;
      }

      id = R.id.ivgroupicon;
      AppCompatImageView ivgroupicon = ViewBindings.findChildViewById(rootView, id);
      if (ivgroupicon == null) {
        break missingId;
      }

      id = R.id.ivtabicon;
      AppCompatImageView ivtabicon = ViewBindings.findChildViewById(rootView, id);
      if (ivtabicon == null) {
        break missingId;
      }

      id = R.id.llContentView;
      LinearLayout llContentView = ViewBindings.findChildViewById(rootView, id);
      if (llContentView == null) {
        break missingId;
      }

      id = R.id.llRowCont;
      LinearLayout llRowCont = ViewBindings.findChildViewById(rootView, id);
      if (llRowCont == null) {
        break missingId;
      }

      // Not a lookup: the root is cast directly, so no id is checked here, and a root that is not
      // a LinearLayout throws ClassCastException before tvRecordValue is checked.
      LinearLayout llparentlayut = (LinearLayout) rootView;

      id = R.id.tvRecordValue;
      AppCompatTextView tvRecordValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordValue == null) {
        break missingId;
      }

      // Casts the same root again, so rootView and llparentlayut end up holding one object.
      return new ActivityListRowTabCustomizationBinding((LinearLayout) rootView, dividerview,
          dropimageLayout, editCard, ibMore, ivDrag, ivLockAndVisibility, ivWeb, ivgroupicon,
          ivtabicon, llContentView, llRowCont, llparentlayut, tvRecordValue);
    }
    // id still holds the id whose lookup failed, and it is turned into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
