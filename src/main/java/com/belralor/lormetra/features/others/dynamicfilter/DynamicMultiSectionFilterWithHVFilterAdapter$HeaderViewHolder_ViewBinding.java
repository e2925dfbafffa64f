/*
 * Finds the section header row's title TextView and stores it in the holder's tvHeader field. The
 * lookup throws if the layout lacks that id or the view is not a TextView. unbind nulls the field
 * and throws if it is called a second time.
 */
package com.belralor.lormetra.features.others.dynamicfilter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class DynamicMultiSectionFilterWithHVFilterAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private DynamicMultiSectionFilterWithHVFilterAdapter.HeaderViewHolder target;

    public DynamicMultiSectionFilterWithHVFilterAdapter$HeaderViewHolder_ViewBinding(DynamicMultiSectionFilterWithHVFilterAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    }

    @Override
    public void unbind() {
        DynamicMultiSectionFilterWithHVFilterAdapter.HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeader = null;
    }
}
