/*
 * Binds the two views of a teams-list row holder, the name text and the selection image, by
 * looking them up by id in the row view, and clears both fields again when unbound.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps.higher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class HigherOrganizationTeamsListRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private HigherOrganizationTeamsListRecyclerAdapter.RecyclerItemViewHolder target;

  public HigherOrganizationTeamsListRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      HigherOrganizationTeamsListRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tvOrgName, "field 'tvOrgName'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    HigherOrganizationTeamsListRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    // Unbinding works once: the target is nulled before the fields are cleared, so a second call
    // finds null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrgName = null;
    target.ivSelected = null;
  }
}
