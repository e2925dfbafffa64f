/*
 * Connects the view fields of ListAdapterWithDivider.ListViewHolder to the views of one inflated
 * row, and disconnects them again. The constructor looks up each field by its resource id inside
 * the row's source view and casts it to the field's type. unbind then nulls every field and the
 * stored holder, so it can run once per binding and a second call throws.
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

public class ListAdapterWithDivider$ListViewHolder_ViewBinding implements Unbinder {
    private ListAdapterWithDivider.ListViewHolder target;

    /**
     * Every lookup is required. If the row layout lacks the id, or the view has another type,
     * ButterKnife throws an exception whose message names the field, so a layout change that drops
     * or retypes one of these views fails here, when the row is created.
     */
    public ListAdapterWithDivider$ListViewHolder_ViewBinding(ListAdapterWithDivider.ListViewHolder target, View source) {
        this.target = target;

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
        // The divider is kept as a plain View, so no type cast is checked for it.
        target.dividerview = Utils.findRequiredView(source, R.id.dividerview, "field 'dividerview'");
    }

    @Override
    public void unbind() {
        ListAdapterWithDivider.ListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the holder reference before the fields is what lets the check above detect a
        // repeated unbind.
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
        target.dividerview = null;
    }
}
