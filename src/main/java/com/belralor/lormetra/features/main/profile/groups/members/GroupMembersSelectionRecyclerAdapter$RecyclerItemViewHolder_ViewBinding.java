/*
 * Binds the four child views of one member row (photo, name, title and selection mark) into a
 * RecyclerItemViewHolder, and nulls them again on unbind. Each lookup throws if the id is missing
 * from the row layout or the view has another type. A second unbind throws IllegalStateException.
 */
package com.belralor.lormetra.features.main.profile.groups.members;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class GroupMembersSelectionRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
    private GroupMembersSelectionRecyclerAdapter.RecyclerItemViewHolder target;

    public GroupMembersSelectionRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
        GroupMembersSelectionRecyclerAdapter.RecyclerItemViewHolder target, View source) {
        this.target = target;

        target.ivMemberImage = Utils.findRequiredViewAsType(source, R.id.ivMemberImage, "field 'ivMemberImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // radioBtn is bound as an ImageView, so the adapter shows the selection state by swapping
        // drawables, not by checking a button.
        target.radioBtn = Utils.findRequiredViewAsType(source, R.id.radioBtn, "field 'radioBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        GroupMembersSelectionRecyclerAdapter.RecyclerItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMemberImage = null;
        target.tvName = null;
        target.tvTitle = null;
        target.radioBtn = null;

    }
}
