/*
 * Fills the three view fields of one filter row's view holder from its item view and sets them to
 * null on unbind.
 */
package com.belralor.lormetra.features.main.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class AnnouncementFilterAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws IllegalStateException.
   */
  private AnnouncementFilterAdapter.RecyclerItemViewHolder target;

  /**
   * There is no decor-view constructor, so the caller must pass the row's inflated view as source.
   * A missing id or a view of the wrong class throws IllegalStateException.
   */
  public AnnouncementFilterAdapter$RecyclerItemViewHolder_ViewBinding(
      AnnouncementFilterAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    target.llFilterCont = Utils.findRequiredViewAsType(source, R.id.llFilterCont, "field 'llFilterCont'", LinearLayoutCompat.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.ivChecked, "field 'ivChecked'", ImageView.class);
    target.tvMultiSelectionFilter = Utils.findRequiredViewAsType(source, R.id.tvMultiSelectionFilter, "field 'tvMultiSelectionFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    AnnouncementFilterAdapter.RecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFilterCont = null;
    target.ivChecked = null;
    target.tvMultiSelectionFilter = null;
  }
}
