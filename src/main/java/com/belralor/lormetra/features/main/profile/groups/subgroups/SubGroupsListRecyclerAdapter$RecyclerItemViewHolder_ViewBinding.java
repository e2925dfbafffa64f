/*
 * Binds the eleven row views of a sub-group list holder by finding each by id in the inflated row
 * and storing it in the matching holder field, then clears those fields on unbind. The constructor
 * does all the lookups, so the holder's fields are ready as soon as it returns. Unbind works once
 * per binding: it drops the target first, so a second call finds none and throws.
 */
package com.belralor.lormetra.features.main.profile.groups.subgroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class SubGroupsListRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields were filled; set to null on unbind, which marks this binding as
     * released.
     */
    private SubGroupsListRecyclerAdapter.RecyclerItemViewHolder target;

    public SubGroupsListRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(SubGroupsListRecyclerAdapter.RecyclerItemViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: Utils.findRequiredViewAsType fails if the row has no view with
        // that id or the view has a different type, and it names the quoted field in the error.
        target.tvRecordsCount = Utils.findRequiredViewAsType(source, R.id.tvRecordsCount, "field 'tvRecordsCount'", TextView.class);
        target.ivMemberImage = Utils.findRequiredViewAsType(source, R.id.ivMemberImage, "field 'ivMemberImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvSubGroupIdAndMemberCount = Utils.findRequiredViewAsType(source, R.id.tvSubGroupIdAndMemberCount, "field 'tvSubGroupIdAndMemberCount'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
        target.llSubGroupMemberStatusAndCountView = Utils.findRequiredViewAsType(source, R.id.llSubGroupMemberStatusAndCountView, "field 'llSubGroupMemberStatusAndCountView'", LinearLayout.class);
        target.tvVisibilityAndCount = Utils.findRequiredViewAsType(source, R.id.tvVisibilityAndCount, "field 'tvVisibilityAndCount'", TextView.class);
        target.tvMembershipStatus = Utils.findRequiredViewAsType(source, R.id.tvMembershipStatus, "field 'tvMembershipStatus'", TextView.class);
        target.llGroupJoiningType = Utils.findRequiredViewAsType(source, R.id.llGroupJoiningType, "field 'llGroupJoiningType'", LinearLayout.class);
        target.tvGroupJoiningType = Utils.findRequiredViewAsType(source, R.id.tvGroupJoiningType, "field 'tvGroupJoiningType'", TextView.class);
        target.tvJoinAction = Utils.findRequiredViewAsType(source, R.id.tvJoinAction, "field 'tvJoinAction'", TextView.class);
    }

    @Override
    public void unbind() {
        SubGroupsListRecyclerAdapter.RecyclerItemViewHolder target = this.target;
        // Guards against a second unbind, since the target was already handed back and cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the holder's references to the row's views.
        target.tvRecordsCount = null;
        target.ivMemberImage = null;
        target.tvName = null;
        target.tvSubGroupIdAndMemberCount = null;
        target.ivMore = null;
        target.llSubGroupMemberStatusAndCountView = null;
        target.tvVisibilityAndCount = null;
        target.tvMembershipStatus = null;
        target.llGroupJoiningType = null;
        target.tvGroupJoiningType = null;
        target.tvJoinAction = null;
    }
}
