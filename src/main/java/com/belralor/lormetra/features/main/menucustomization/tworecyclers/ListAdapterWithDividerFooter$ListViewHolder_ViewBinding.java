/*
 * Fills each view field of ListAdapterWithDividerFooter.ListViewHolder from a row view and clears
 * them again. The constructor looks up every id in the source view and casts it to the field's
 * type, and unbind nulls the same fields. A second unbind throws instead of running twice.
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
 * The bound holder is kept in target until unbind, and its null value marks the binding as already
 * cleared.
 */
public class ListAdapterWithDividerFooter$ListViewHolder_ViewBinding implements Unbinder {
  private ListAdapterWithDividerFooter.ListViewHolder target;

  /**
   * Utils.findRequiredViewAsType throws if an id is absent from source or has another view type,
   * so the row layout must contain all twelve ids with matching types.
   */
  public ListAdapterWithDividerFooter$ListViewHolder_ViewBinding(ListAdapterWithDividerFooter.ListViewHolder target,
      View source) {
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
    // dividerview is bound as a plain View with no cast, so any view type with this id fits.
    target.dividerview = Utils.findRequiredView(source, R.id.dividerview, "field 'dividerview'");
  }

  @Override
  public void unbind() {
    ListAdapterWithDividerFooter.ListViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here rather than nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the holder drops its references to the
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
    target.dividerview = null;
  }
}
