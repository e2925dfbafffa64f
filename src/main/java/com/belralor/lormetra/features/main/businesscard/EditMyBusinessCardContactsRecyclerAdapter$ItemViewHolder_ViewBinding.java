/*
 * Binds the views of one contact-record row to the fields of the adapter's item holder, and clears
 * those fields again. The constructor looks up each view by id in the inflated row and casts it to
 * the field's type. unbind nulls every field so the holder no longer refers to the row's views.
 */
package com.belralor.lormetra.features.main.businesscard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class EditMyBusinessCardContactsRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private EditMyBusinessCardContactsRecyclerAdapter.ItemViewHolder target;

  public EditMyBusinessCardContactsRecyclerAdapter$ItemViewHolder_ViewBinding(EditMyBusinessCardContactsRecyclerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row layout or the view has another type,
    // so the layout must contain all seven ids with these types.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.editBusinessCard, "field 'cardView'", CardView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    target.ivDrag = Utils.findRequiredViewAsType(source, R.id.ivDrag, "field 'ivDrag'", ImageView.class);
    target.tvRecordValue = Utils.findRequiredViewAsType(source, R.id.tvRecordValue, "field 'tvRecordValue'", TextView.class);
    target.ivShowHide = Utils.findRequiredViewAsType(source, R.id.ivShowHide, "field 'ivShowHide'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.ivMemberImage = Utils.findRequiredViewAsType(source, R.id.ivMemberImage, "field 'ivMemberImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditMyBusinessCardContactsRecyclerAdapter.ItemViewHolder target = this.target;
    // A second unbind fails loudly, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so after this call it holds nothing.
    this.target = null;

    target.cardView = null;
    target.ivType = null;
    target.ivDrag = null;
    target.tvRecordValue = null;
    target.ivShowHide = null;
    target.ivMore = null;
    target.ivMemberImage = null;
  }
}
