/*
 * Binds the six views of a group member row to the fields of a RecyclerItemViewHolder, and clears
 * them again later. The constructor looks up each view by id in the row and casts it to the
 * field's type. unbind then sets the same fields to null and drops the holder, so each binding can
 * be cleared only once.
 */
package com.belralor.lormetra.features.main.profile.groups.members;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class GroupMembersListRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
    private GroupMembersListRecyclerAdapter.RecyclerItemViewHolder target;

    public GroupMembersListRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
            GroupMembersListRecyclerAdapter.RecyclerItemViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the inflated row or the view has
        // another type. The quoted text names the field in that error.
        target.tvRecordsCount = Utils.findRequiredViewAsType(source, R.id.tvRecordsCount, "field 'tvRecordsCount'", TextView.class);
        target.ivMemberImage = Utils.findRequiredViewAsType(source, R.id.ivMemberImage, "field 'ivMemberImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivRecordIcon = Utils.findRequiredViewAsType(source, R.id.ivRecordIcon, "field 'ivRecordIcon'", ImageView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    }

    @Override
    public void unbind() {
        GroupMembersListRecyclerAdapter.RecyclerItemViewHolder target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRecordsCount = null;
        target.ivMemberImage = null;
        target.tvName = null;
        target.tvTitle = null;
        target.ivRecordIcon = null;
        target.ivMore = null;
    }
}
