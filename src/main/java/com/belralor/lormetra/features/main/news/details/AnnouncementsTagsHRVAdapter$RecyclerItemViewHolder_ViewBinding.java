package com.belralor.lormetra.features.main.news.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

/**
 * Binds tvTag from the row layout. findRequiredViewAsType throws, naming the field, if tvTag is
 * missing or is not a TextView.
 */
public class AnnouncementsTagsHRVAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
    private AnnouncementsTagsHRVAdapter.RecyclerItemViewHolder target;

    public AnnouncementsTagsHRVAdapter$RecyclerItemViewHolder_ViewBinding(AnnouncementsTagsHRVAdapter.RecyclerItemViewHolder target, View source) {
        this.target = target;

        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    }

    @Override
    public void unbind() {
        AnnouncementsTagsHRVAdapter.RecyclerItemViewHolder target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTag = null;
    }
}
