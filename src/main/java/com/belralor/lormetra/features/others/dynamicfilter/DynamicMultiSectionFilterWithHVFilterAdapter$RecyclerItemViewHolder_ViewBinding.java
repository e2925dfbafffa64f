/*
 * Finds the nested RecyclerView in a section's content row and stores it in the holder's
 * rvFilterItems field. The lookup fails at bind time if the row layout lacks it. unbind clears the
 * field, and a repeated unbind throws.
 */
package com.belralor.lormetra.features.others.dynamicfilter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class DynamicMultiSectionFilterWithHVFilterAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
    private DynamicMultiSectionFilterWithHVFilterAdapter.RecyclerItemViewHolder target;

    public DynamicMultiSectionFilterWithHVFilterAdapter$RecyclerItemViewHolder_ViewBinding(DynamicMultiSectionFilterWithHVFilterAdapter.RecyclerItemViewHolder target, View source) {
        this.target = target;

        target.rvFilterItems = Utils.findRequiredViewAsType(source, R.id.rvFilterItems, "field 'rvFilterItems'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DynamicMultiSectionFilterWithHVFilterAdapter.RecyclerItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFilterItems = null;
    }
}
