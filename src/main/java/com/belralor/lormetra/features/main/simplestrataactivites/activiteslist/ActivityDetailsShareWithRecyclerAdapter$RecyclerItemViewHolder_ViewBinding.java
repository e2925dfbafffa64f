/*
 * Fills the seven view fields of a share-with row holder from the row view: member image, name,
 * position, initials avatar, header text, header card and content card. All seven are required, so
 * a missing id throws. The adapter switches between the header card and the content card on every
 * bind, so both must exist in the row layout. Unbind nulls all seven and throws if called twice.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class ActivityDetailsShareWithRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
    private ActivityDetailsShareWithRecyclerAdapter.RecyclerItemViewHolder target;

    public ActivityDetailsShareWithRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(ActivityDetailsShareWithRecyclerAdapter.RecyclerItemViewHolder target, View source) {
        this.target = target;

        target.ivMemberImage = Utils.findRequiredViewAsType(source, R.id.ivMemberImage, "field 'ivMemberImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
        target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tvAvatar, "field 'tvAvatar'", TextView.class);
        target.headerTextView = Utils.findRequiredViewAsType(source, R.id.header_text_view, "field 'headerTextView'", TextView.class);
        target.headerContainerView = Utils.findRequiredViewAsType(source, R.id.header_container_view, "field 'headerContainerView'", CardView.class);
        // The content card is looked up under the productCard id although the field is called
        // contentCardView. The layout id, this lookup and the holder's @BindView must stay in
        // step.
        target.contentCardView = Utils.findRequiredViewAsType(source, R.id.productCard, "field 'contentCardView'", CardView.class);
    }

    @Override
    public void unbind() {
        ActivityDetailsShareWithRecyclerAdapter.RecyclerItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMemberImage = null;
        target.tvName = null;
        target.tvPosition = null;
        target.tvAvatar = null;
        target.headerTextView = null;
        target.headerContainerView = null;
        target.contentCardView = null;
    }
}
