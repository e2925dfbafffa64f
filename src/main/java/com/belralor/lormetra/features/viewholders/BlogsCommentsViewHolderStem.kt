/*
 * Binds one comment row. It loads the poster's avatar, fills in the name, group title, time and
 * message, and makes links in the message clickable. A "more" button is shown only when the poster
 * matches the current user's identity. Tapping that button posts a "deleteComment" event on the
 * default EventBus, and whichever subscriber handles that event does the deletion.
 */
package com.belralor.lormetra.features.viewholders

import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup

import com.decathlon.manager.internal.extensions.getContext
import com.valrelia.common.setVisible
import com.belralor.lormetra.R
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.CommentsData
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp
import kotlinx.android.synthetic.main.layout_item_group_comments.view.*

import org.greenrobot.eventbus.EventBus

class BlogsCommentsViewHolderStem(parent: ViewGroup) :
    StemBaseViewHolder<CommentsData>(parent, R.layout.layout_item_group_comments) {


    override fun onBind() {
        getContext().let {
            // The same default drawable is shown while the avatar loads and again if the load
            // fails.
            GlideApp.with(it)
                .load(item.postedByDetails.profileImageUrl)
                .placeholder(item.defaultDrawable)
                .error(item.defaultDrawable)
                .into(itemView.iv_user)
        }

        itemView.tv_posted_by.text = item.postedByDetails.fullName
        itemView.tvTitleInGroup.text = item.postedByDetails.titleInGroup
        itemView.tv_time.text = item.postedOn
        itemView.tv_message.text = item.message
        // Linkify works on the text already set in the view, so it has to run after the message is
        // assigned.
        Linkify.addLinks(itemView.tv_message, Linkify.ALL)


        if (UserConfig.getInstance().identity == item.postedBy) {
            itemView.ib_more.visibility = View.VISIBLE
        } else {
            itemView.ib_more.visibility = View.GONE
        }

        // Only the author of the comment gets the "more" button
        itemView.ib_more.setVisible(false)
        // This case-insensitive comparison runs last, so it decides whether the button is finally
        // visible.
        if (item.postedBy.equals(UserConfig.getInstance().identity, true)) {
            itemView.ib_more.setVisible(true)
        }

        // adapterPosition is read when the button is tapped, not when the row is bound.
        itemView.ib_more.setOnClickListener {
            //erase item
            EventBus.getDefault().post(StemEventTriggers.CustomEvent(item, adapterPosition, "deleteComment"))
        }
    }
}
