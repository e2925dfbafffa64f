/*
 * Looks up eleven views in an item row by id and assigns them to the item holder's fields, then
 * clears all of them on unbind. The constructor either fills every field or fails. Unbind drops
 * the holder reference before touching the fields, so a repeated call throws instead of clearing
 * twice.
 */
package com.belralor.lormetra.features.main.menucustomization.tworecyclers;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

/**
 * Binds the item view holder views to their fields.
 */
public class ConnectexeRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as released.
   */
  private ConnectexeRecyclerAdapter.ItemViewHolder target;

  public ConnectexeRecyclerAdapter$ItemViewHolder_ViewBinding(ConnectexeRecyclerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup checks both that the id exists under the source view and that the view has the
    // given class; the quoted text names the field in the failure message.
    target.llparentlayut = Utils.findRequiredViewAsType(source, R.id.llparentlayut, "field 'llparentlayut'", LinearLayout.class);
    target.llRowCont = Utils.findRequiredViewAsType(source, R.id.llRowCont, "field 'llRowCont'", LinearLayout.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.llContentView, "field 'llContentView'", LinearLayout.class);
    target.ivDrag = Utils.findRequiredViewAsType(source, R.id.ivDrag, "field 'ivDrag'", ImageView.class);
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
    ConnectexeRecyclerAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so a second call stops at the check above.
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder keeps no reference to the
    // row's views.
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
