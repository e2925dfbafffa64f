/*
 * Connects the seven views of a share-with row to the fields of its view holder, looking each one
 * up by id. Each lookup fails if the view is missing or has another type. After unbind, the holder
 * no longer references those views, and unbind can succeed only once per binding.
 */
package com.lormetra.indicators.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;

public class ActivityDetailsShareWithRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {

    /**
     * Holds the holder until unbind. Null afterwards, which is how a second unbind call is
     * detected.
     */
    private ActivityDetailsShareWithRecyclerAdapter.RecyclerItemViewHolder target;

    /**
     * The string passed with each id names the field in the error thrown when that view is absent
     * or of the wrong class.
     */
    public ActivityDetailsShareWithRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(ActivityDetailsShareWithRecyclerAdapter.RecyclerItemViewHolder target, View view) {
        this.target = target;

        target.ivMemberImage = Utils.findRequiredViewAsType(view, R.id.ivMemberImage, "field 'ivMemberImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(view, R.id.tvPosition, "field 'tvPosition'", TextView.class);
        target.tvAvatar = Utils.findRequiredViewAsType(view, R.id.tvAvatar, "field 'tvAvatar'", TextView.class);
        target.headerTextView = Utils.findRequiredViewAsType(view, R.id.header_text_view, "field 'headerTextView'", TextView.class);
        target.headerContainerView = Utils.findRequiredViewAsType(view, R.id.header_container_view, "field 'headerContainerView'", CardView.class);
        // The content card field is bound from the productCard id, not from an id matching its own
        // name.
        target.contentCardView = Utils.findRequiredViewAsType(view, R.id.productCard, "field 'contentCardView'", CardView.class);
    }

    @Override
    public void unbind() {
        ActivityDetailsShareWithRecyclerAdapter.RecyclerItemViewHolder target = this.target;
        // A second call throws because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the holder's references to the row's views.
        target.ivMemberImage = null;
        target.tvName = null;
        target.tvPosition = null;
        target.tvAvatar = null;
        target.headerTextView = null;
        target.headerContainerView = null;
        target.contentCardView = null;
    }
}
