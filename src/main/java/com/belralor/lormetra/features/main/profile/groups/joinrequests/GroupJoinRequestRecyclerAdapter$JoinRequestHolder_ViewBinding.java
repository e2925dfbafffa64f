/*
 * Connects the five views of a GroupJoinRequestRecyclerAdapter.JoinRequestHolder to their layout
 * views. The constructor finds each view by id in the row and assigns it to the holder field with
 * the same name. Two ids, tv_full_name and tv_ago, map to camel-case fields. unbind nulls every
 * field so the holder stops referring to the row's views.
 */
package com.belralor.lormetra.features.main.profile.groups.joinrequests;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class GroupJoinRequestRecyclerAdapter$JoinRequestHolder_ViewBinding implements Unbinder {
    private GroupJoinRequestRecyclerAdapter.JoinRequestHolder target;

    public GroupJoinRequestRecyclerAdapter$JoinRequestHolder_ViewBinding(GroupJoinRequestRecyclerAdapter.JoinRequestHolder target, View source) {
        this.target = target;

        // A missing id, or a view of another class, makes the lookup throw with the quoted field
        // name.
        target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tvFullName'", TextView.class);
        target.tvAgo = Utils.findRequiredViewAsType(source, R.id.tv_ago, "field 'tvAgo'", TextView.class);
        target.ibMore = Utils.findRequiredViewAsType(source, R.id.ibMore, "field 'ibMore'", ImageButton.class);
    }

    @Override
    public void unbind() {
        GroupJoinRequestRecyclerAdapter.JoinRequestHolder target = this.target;
        // Binding can be cleared only once; a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSelected = null;
        target.ivImage = null;
        target.tvFullName = null;
        target.tvAgo = null;
        target.ibMore = null;
    }
}
