/*
 * Binds one blog post row: title, author, description, cover image, social footer, like button,
 * tag chips and share buttons. Every view is looked up by id on each bind. A like tap calls either
 * the unlike or the like API, chosen by the item's LikedByMe flag. Each share button first stores
 * a deep copy of the item in ShareDataOnSocialMedia, and the share flow then reads that stored
 * copy. The build flavor decides which social buttons are hidden.
 */
package com.belralor.lormetra.features.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.decathlon.manager.internal.extensions.getContext
import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementTag
import com.belralor.lormetra.core.managers.FireBaseManager
import com.belralor.lormetra.core.managers.RemoteConfigManager
import com.belralor.lormetra.features.main.blog.BlogsDAOItem
import com.belralor.lormetra.features.main.blog.OperationsOnBlogsDetails
import com.belralor.lormetra.features.main.blog.ShareDataOnSocialMedia
import com.belralor.lormetra.features.main.news.details.AnnouncementsTagsHRVAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BlogsViewHolderStem(parent: ViewGroup) :
    StemBaseViewHolder<BlogsDAOItem>(parent, R.layout.activity_blog_item_row) {

    override fun onBind() {
        val txtTitle = itemView.findViewById<AppCompatTextView>(R.id.txtTitle)
        txtTitle?.text = item.SocialMetaData.Title
        val txtwrittenbyvalue = itemView.findViewById<AppCompatTextView>(R.id.txtwrittenbyvalue)
        txtwrittenbyvalue?.text = item.PostedByName
        val txtdescription = itemView.findViewById<AppCompatTextView>(R.id.txtdescription)
        txtdescription?.text = item.SocialMetaData.Description
        // Visibility is set in both branches because a recycled holder may still carry the state
        // of the previous item.
        if (CommonObjects.testEmpty(item.SocialMetaData.ImageUrl)) {
            itemView.findViewById<RelativeLayout>(R.id.rlblogimage).setVisibility(View.GONE)
        } else {
            itemView.findViewById<RelativeLayout>(R.id.rlblogimage).setVisibility(View.VISIBLE)
        }
        // If the image load throws, the exception is swallowed and the rest of the row still
        // binds.
        try {

            val actions = CommonActions(getContext())
            actions.setGlideImageWithPlaceHolder(
                itemView.findViewById<ImageView>(R.id.ivblogimage),
                item.SocialMetaData.ImageUrl
            )
        } catch (e: Exception) {
        }
        OperationsOnBlogsDetails.populateSocialFooter(item, itemView)
        // The value is read once per bind and captured by the click lambda, so a tap uses the
        // value from bind time.
        val idenedi = RemoteConfigManager.getInstance().getGroupSettings().idenedi
        itemView.findViewById<AppCompatTextView>(R.id.btn_like).setOnClickListener {
            // When LikedByMe is true the tap unlikes; otherwise it likes. The position is read at
            // tap time.
            if (item.LikedByMe) OperationsOnBlogsDetails.callUnLikeBlogApi(
                item,
                idenedi,
                adapterPosition
            ) else OperationsOnBlogsDetails.callLikeBlogApi(
                item,
                idenedi,
                adapterPosition
            )
        }
        // tagsList holds JSON text. Without it the tags list is cleared.
        if (item.TagsList != null) {
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds AnnouncementTag objects and not plain maps.
            val typeToken = object : TypeToken<ArrayList<AnnouncementTag>>() {}
            val type = typeToken.type
            val announcementTagsList = Gson().fromJson<ArrayList<AnnouncementTag>>(
                item.TagsList,
                type
            )
            val rvtags = itemView.findViewById<RecyclerView>(R.id.rvtags)
            setTagsData(announcementTagsList, rvtags)
        } else {
            // Setting the adapter to null clears tag chips left over from an item that was bound
            // to this holder earlier.
            itemView.findViewById<RecyclerView>(R.id.rvtags).setAdapter(null)
        }
        // No branch sets these containers to VISIBLE. Flavors not listed here keep whatever
        // visibility the layout gives them.
        if (AndroidApplication.isStemeXeEBuildFlavor()) {
            itemView.findViewById<FrameLayout>(R.id.flTwitterCont).setVisibility(View.GONE)
            itemView.findViewById<FrameLayout>(R.id.flFacebookCont).setVisibility(View.GONE)
        } else if (AndroidApplication.isStemeXeAMSFlavor() ||
            AndroidApplication.isStemeXeAlberwazFlavor() ||
            AndroidApplication.isMyDayFlavor() ||
            AndroidApplication.isStemeXeNSCPFlavor() ||
            AndroidApplication.isStemeXeBahrainCouncilFlavor()) {
            itemView.findViewById<FrameLayout>(R.id.flTwitterCont).setVisibility(View.GONE)
            itemView.findViewById<FrameLayout>(R.id.flFacebookCont).setVisibility(View.GONE)
            itemView.findViewById<FrameLayout>(R.id.flLinkedInCont).setVisibility(View.GONE)
        }
        itemView.findViewById<FrameLayout>(R.id.flLinkedInCont).setOnClickListener(View.OnClickListener {
            // createDynamicLinkByMedium gets only a fragment manager, a medium and a flag, so the
            // copy must be stored first for it to have data to read.
            val copy = ShareDataOnSocialMedia.deepCopy(
                item
            )
            ShareDataOnSocialMedia.setAnnouncementDataObject(copy)
            ShareDataOnSocialMedia.createDynamicLinkByMedium(
                (getContext() as AppCompatActivity).getSupportFragmentManager(),
                FireBaseManager.DynamicLinkMedium.LINKED_IN,
                true
            )
        })
        // Same flow as the LinkedIn button, using the Twitter medium.
        itemView.findViewById<FrameLayout>(R.id.flTwitterCont).setOnClickListener(View.OnClickListener {
            val copy = ShareDataOnSocialMedia.deepCopy(
                item
            )
            ShareDataOnSocialMedia.setAnnouncementDataObject(copy)
            ShareDataOnSocialMedia.createDynamicLinkByMedium(
                (getContext() as AppCompatActivity).getSupportFragmentManager(),
                FireBaseManager.DynamicLinkMedium.TWITTER,
                true
            )
        })
        // Same flow as the LinkedIn button, using the Facebook medium.
        itemView.findViewById<FrameLayout>(R.id.flFacebookCont).setOnClickListener(View.OnClickListener {
            val copy = ShareDataOnSocialMedia.deepCopy(
                item
            )
            ShareDataOnSocialMedia.setAnnouncementDataObject(copy)
            ShareDataOnSocialMedia.createDynamicLinkByMedium(
                (getContext() as AppCompatActivity).getSupportFragmentManager(),
                FireBaseManager.DynamicLinkMedium.FACEBOOK,
                true
            )
        })
        itemView.findViewById<FrameLayout>(R.id.flShareCont).setOnClickListener(View.OnClickListener {
            val copy = ShareDataOnSocialMedia.deepCopy(
                item
            )
            ShareDataOnSocialMedia.setAnnouncementDataObject(copy)
            // The copy has already been stored by this point, so a guest's tap still replaces the
            // stored object, but no share sheet opens.
            if (UserConfig.getInstance().isGuestLogIn) return@OnClickListener
            ShareDataOnSocialMedia.showSocialShareActionSheet(
                getContext() as AppCompatActivity,
                true
            )
        })
    }

    private fun setTagsData(
        announcementTagsList: ArrayList<AnnouncementTag>,
        rvtags: RecyclerView
    ) {
        // A new layout manager and adapter are created on every bind. The layout manager uses
        // OperationsOnBlogsDetails.context rather than the row's own context.
        val layoutManager = FlexboxLayoutManager(OperationsOnBlogsDetails.context)
        // Row direction with start justification puts the chips left to right and wraps them onto
        // new lines when they run out of width.
        layoutManager.setFlexDirection(FlexDirection.ROW)
        layoutManager.setJustifyContent(JustifyContent.FLEX_START)
        rvtags.setLayoutManager(layoutManager)
        val vListingJobsAdapter = AnnouncementsTagsHRVAdapter()
        rvtags.setAdapter(vListingJobsAdapter)
        // The list is handed over only after the adapter is attached to the RecyclerView.
        vListingJobsAdapter.setRefreshList(announcementTagsList)
    }
}
