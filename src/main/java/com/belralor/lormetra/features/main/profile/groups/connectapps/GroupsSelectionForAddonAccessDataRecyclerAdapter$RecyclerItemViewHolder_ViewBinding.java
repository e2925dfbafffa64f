/*
 * Binds the four row views of a group-selection list item into the view holder's fields, and
 * clears them again on unbind. The constructor looks up each view by id in the inflated row and
 * casts it to its type, and unbind may run only once for each binding.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class GroupsSelectionForAddonAccessDataRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private GroupsSelectionForAddonAccessDataRecyclerAdapter.RecyclerItemViewHolder target;

  @UiThread
  public GroupsSelectionForAddonAccessDataRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      GroupsSelectionForAddonAccessDataRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks that id or the view
    // there has another type.
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tvOrgName, "field 'tvOrgName'", TextView.class);
    target.tvGroupNames = Utils.findRequiredViewAsType(source, R.id.tvGroupNames, "field 'tvGroupNames'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupsSelectionForAddonAccessDataRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the holder's fields are cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrgName = null;
    target.tvGroupNames = null;
    target.ivSelected = null;
    target.ivArrow = null;
  }
}
