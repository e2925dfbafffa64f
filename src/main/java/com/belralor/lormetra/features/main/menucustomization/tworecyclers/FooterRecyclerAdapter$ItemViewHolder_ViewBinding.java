/*
 * Looks up the eleven views of a tab-menu row by id under the row view and assigns each one to the
 * matching field of the item holder. unbind nulls the same eleven fields so the holder no longer
 * refers to the views. It also makes the binding single-use: target is cleared first, and any
 * later unbind call fails. The holder uses these fields for the group icon, label, drag handle,
 * drop image, visibility icons and more button that the adapter sets on each bind.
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

public class FooterRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private FooterRecyclerAdapter.ItemViewHolder target;

  public FooterRecyclerAdapter$ItemViewHolder_ViewBinding(FooterRecyclerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming its field when the inflated row lacks the id
    // or holds a different view type. All eleven ids must therefore exist in the row layout, or
    // building the holder fails.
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
    FooterRecyclerAdapter.ItemViewHolder target = this.target;
    // Calling unbind a second time throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields cleared here match those assigned in the constructor one for one, so a field
    // added there needs a matching null here.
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
