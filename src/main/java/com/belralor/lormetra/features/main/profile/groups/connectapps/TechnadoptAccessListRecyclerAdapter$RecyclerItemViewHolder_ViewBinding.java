/*
 * Binds the row views of an access-list item holder. The constructor looks up the name text and
 * the checkbox image by id in the row view, and unbind clears both fields and drops the holder.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class TechnadoptAccessListRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
    private TechnadoptAccessListRecyclerAdapter.RecyclerItemViewHolder target;

    public TechnadoptAccessListRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(TechnadoptAccessListRecyclerAdapter.RecyclerItemViewHolder target, View source) {
        this.target = target;

        // Throws when the id is not found in the row view or the view is of another type.
        target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tvOrgName, "field 'tvOrgName'", TextView.class);
        target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
    }

    @Override
    public void unbind() {
        TechnadoptAccessListRecyclerAdapter.RecyclerItemViewHolder target = this.target;
        // The first unbind nulls target, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrgName = null;
        target.ivSelected = null;
    }
}
