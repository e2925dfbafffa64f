/*
 * Binds a tab-menu row, rooted in a LinearLayout. It exposes a drop-image layout, a card, a more
 * button, drag, lock/visibility and web images, group and tab icons, content and row containers,
 * and a record-value text. Both inflate overloads build the tree from
 * R.layout.row_custom_main_tab_menu and pass its root to bind. bind resolves eleven child ids in a
 * fixed order, exposes the root a second time as llparentlayut, and returns a fully filled holder.
 * If any id has no view, it throws a NullPointerException naming the first such id.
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

public final class RowCustomMainTabMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dropimageLayout;

  @NonNull
  public final CardView editBusinessCard;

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
   * Same object as rootView: bind stores the cast root in this field, so it is never a separate
   * child view.
   */
  @NonNull
  public final LinearLayout llparentlayut;

  @NonNull
  public final AppCompatTextView tvRecordValue;

  private RowCustomMainTabMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dropimageLayout, @NonNull CardView editBusinessCard,
      @NonNull ImageButton ibMore, @NonNull ImageView ivDrag,
      @NonNull ImageView ivLockAndVisibility, @NonNull ImageView ivWeb,
      @NonNull AppCompatImageView ivgroupicon, @NonNull AppCompatImageView ivtabicon,
      @NonNull LinearLayout llContentView, @NonNull LinearLayout llRowCont,
      @NonNull LinearLayout llparentlayut, @NonNull AppCompatTextView tvRecordValue) {
    this.rootView = rootView;
    this.dropimageLayout = dropimageLayout;
    this.editBusinessCard = editBusinessCard;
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
  public static RowCustomMainTabMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCustomMainTabMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the returned view is the row root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.row_custom_main_tab_menu, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // unconditionally.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCustomMainTabMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Eleven lookups run in this order, and each overwrites id before it runs. If ivWeb and
      // tvRecordValue are both missing, the exception names ivWeb, because tvRecordValue is never
      // reached.
      id = R.id.dropimageLayout;
      LinearLayout dropimageLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropimageLayout == null) {
        break missingId;
      }

      id = R.id.editBusinessCard;
      CardView editBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (editBusinessCard == null) {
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

      // The root is cast here, after the first ten lookups. A root that is not a LinearLayout
      // therefore throws ClassCastException only if dropimageLayout through llRowCont were all
      // found. Otherwise the NullPointerException for the missing one comes first.
      LinearLayout llparentlayut = (LinearLayout) rootView;

      id = R.id.tvRecordValue;
      AppCompatTextView tvRecordValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordValue == null) {
        break missingId;
      }

      // All twelve view arguments are non-null here. rootView and llparentlayut are passed as the
      // same LinearLayout.
      return new RowCustomMainTabMenuBinding((LinearLayout) rootView, dropimageLayout,
          editBusinessCard, ibMore, ivDrag, ivLockAndVisibility, ivWeb, ivgroupicon, ivtabicon,
          llContentView, llRowCont, llparentlayut, tvRecordValue);
    }
    // Reached only by a break, so id is the id whose lookup returned null. getResourceName makes
    // it readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
