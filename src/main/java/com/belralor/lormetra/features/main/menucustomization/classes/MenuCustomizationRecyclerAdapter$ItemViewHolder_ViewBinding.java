/*
 * Connects the eleven view fields of ItemViewHolder to the views in a menu row. The constructor
 * looks each id up in source and checks it against the declared widget class, and unbind sets
 * every field back to null. The constructor stops at the first id the layout lacks or whose view
 * has another type, throwing an exception whose message names the field.
 */
package com.belralor.lormetra.features.main.menucustomization.classes;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class MenuCustomizationRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. It becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private MenuCustomizationRecyclerAdapter.ItemViewHolder target;

  public MenuCustomizationRecyclerAdapter$ItemViewHolder_ViewBinding(
      MenuCustomizationRecyclerAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.llparentlayut = Utils.findRequiredViewAsType(source, R.id.llparentlayut, "field 'llparentlayut'", LinearLayout.class);
    target.llRowCont = Utils.findRequiredViewAsType(source, R.id.llRowCont, "field 'llRowCont'", LinearLayout.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.llContentView, "field 'llContentView'", LinearLayout.class);
    target.ivDrag = Utils.findRequiredViewAsType(source, R.id.ivDrag, "field 'ivDrag'", ImageView.class);
    // ivtabicon and ivgroupicon must be AppCompatImageView instances in the layout, not just any
    // ImageView, or the type check fails.
    target.ivtabicon = Utils.findRequiredViewAsType(source, R.id.ivtabicon, "field 'ivtabicon'", AppCompatImageView.class);
    target.ivgroupicon = Utils.findRequiredViewAsType(source, R.id.ivgroupicon, "field 'ivgroupicon'", AppCompatImageView.class);
    target.dropimageLayout = Utils.findRequiredViewAsType(source, R.id.dropimageLayout, "field 'dropimageLayout'", LinearLayout.class);
    target.tvRecordValue = Utils.findRequiredViewAsType(source, R.id.tvRecordValue, "field 'tvRecordValue'", TextView.class);
    target.ivLockAndVisibility = Utils.findRequiredViewAsType(source, R.id.ivLockAndVisibility, "field 'ivLockAndVisibility'", ImageView.class);
    target.ivWeb = Utils.findRequiredViewAsType(source, R.id.ivWeb, "field 'ivWeb'", ImageView.class);
    target.ibMore = Utils.findRequiredViewAsType(source, R.id.ibMore, "field 'ibMore'", ImageButton.class);
  }

  @Override
  public void unbind() {
    MenuCustomizationRecyclerAdapter.ItemViewHolder target = this.target;
    // A repeated unbind throws here rather than touching the holder's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call already sees null at the check
    // above.
    this.target = null;

    target.llparentlayut = null;
    target.llRowCont = null;
    target.llContentView = null;
    target.ivDrag = null;
    target.ivtabicon = null;
    target.ivgroupicon = null;
    target.dropimageLayout = null;
    target.tvRecordValue = null;
    target.ivLockAndVisibility = null;
    target.ivWeb = null;
    target.ibMore = null;
  }
}
