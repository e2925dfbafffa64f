/*
 * Connects the three row views of a SelectCustomTabIconRecyclerAdapter.RecyclerItemViewHolder to
 * their layout views and later disconnects them. The constructor looks up each view by id in the
 * inflated row and stores it in the holder's field. unbind then nulls those fields and this
 * binding's own reference, so it can run only once.
 */
package com.belralor.lormetra.features.main.profile.groups.groupsettings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class SelectCustomTabIconRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
    private SelectCustomTabIconRecyclerAdapter.RecyclerItemViewHolder target;

    public SelectCustomTabIconRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(SelectCustomTabIconRecyclerAdapter.RecyclerItemViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the row layout lacks that id
        // or the view has a different class.
        target.llOutlinedCircle = Utils.findRequiredViewAsType(source, R.id.llOutlinedCircle, "field 'llOutlinedCircle'", LinearLayout.class);
        target.flFilledCircle = Utils.findRequiredViewAsType(source, R.id.flFilledCircle, "field 'flFilledCircle'", FrameLayout.class);
        target.ivChecked = Utils.findRequiredViewAsType(source, R.id.ivChecked, "field 'ivChecked'", ImageView.class);
    }

    @Override
    public void unbind() {
        SelectCustomTabIconRecyclerAdapter.RecyclerItemViewHolder target = this.target;
        // A second unbind call throws here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llOutlinedCircle = null;
        target.flFilledCircle = null;
        target.ivChecked = null;
    }
}
