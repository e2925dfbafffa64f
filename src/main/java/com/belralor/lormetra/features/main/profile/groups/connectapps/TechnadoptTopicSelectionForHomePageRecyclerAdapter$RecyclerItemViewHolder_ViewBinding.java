/*
 * Connects a topic row's holder to its views. The constructor finds the name text and the
 * selection image in the row view and stores them on the holder, and unbind sets them back to
 * null. Unbind works once: a second call throws because the target has already been cleared.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class TechnadoptTopicSelectionForHomePageRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private TechnadoptTopicSelectionForHomePageRecyclerAdapter.RecyclerItemViewHolder target;

  public TechnadoptTopicSelectionForHomePageRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(TechnadoptTopicSelectionForHomePageRecyclerAdapter.RecyclerItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row view lacks the id or the view found has a
    // different type.
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tvOrgName, "field 'tvOrgName'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    TechnadoptTopicSelectionForHomePageRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrgName = null;
    target.ivSelected = null;
  }
}
