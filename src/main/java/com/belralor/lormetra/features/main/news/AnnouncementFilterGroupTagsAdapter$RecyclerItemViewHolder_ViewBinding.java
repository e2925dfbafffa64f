/*
 * Fills the three child views of a subgroup filter row holder (container, check icon, label) from
 * the row's layout, and clears them in unbind. A second unbind call throws IllegalStateException.
 */
package com.belralor.lormetra.features.main.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class AnnouncementFilterGroupTagsAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private AnnouncementFilterGroupTagsAdapter.RecyclerItemViewHolder target;

  @UiThread
  public AnnouncementFilterGroupTagsAdapter$RecyclerItemViewHolder_ViewBinding(AnnouncementFilterGroupTagsAdapter.RecyclerItemViewHolder target,
      View source) {
    this.target = target;

    target.llFilterCont = Utils.findRequiredViewAsType(source, R.id.llFilterCont, "field 'llFilterCont'", LinearLayoutCompat.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.ivChecked, "field 'ivChecked'", ImageView.class);
    target.tvMultiSelectionFilter = Utils.findRequiredViewAsType(source, R.id.tvMultiSelectionFilter, "field 'tvMultiSelectionFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    AnnouncementFilterGroupTagsAdapter.RecyclerItemViewHolder target = this.target;
    // Guards against double unbinding, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFilterCont = null;
    target.ivChecked = null;
    target.tvMultiSelectionFilter = null;
  }
}
