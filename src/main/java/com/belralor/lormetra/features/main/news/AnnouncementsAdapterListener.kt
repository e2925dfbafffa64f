/*
 * Declares the callbacks a host implements to react to taps on an announcement item's row, link,
 * menu, share, attachment, follow, like and comment controls.
 */
package com.belralor.lormetra.features.main.news

import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData

interface AnnouncementsAdapterListener {
    /**
     * Most callbacks pass the row position along with its AnnouncementData, so the host knows
     * which item was tapped.
     */
    fun onRowClicked(position: Int, announcementData: AnnouncementData)
    fun onLinkClicked(link: String)
    fun onOptionsClicked(position: Int, announcementData: AnnouncementData)
    fun onScheduledPostOptionsClicked(position: Int, announcementData: AnnouncementData)
    /**
     * socialType is a plain Int chosen by the caller, and nothing here limits its values.
     */
    fun onSocialShareClicked(position: Int, announcementData: AnnouncementData, socialType: Int)
    /**
     * Takes an untyped, nullable value and no position, so an implementer must check its type
     * itself.
     */
    fun onTechnadoptAttachmentClicked(announcementData: Any?)
    fun onFollowClicked(position: Int, announcementData: AnnouncementData)
    fun onLikeClicked(position: Int, announcementData: AnnouncementData)
    fun onCommentClicked(position: Int, announcementData: AnnouncementData)
    fun onShareClicked(position: Int, announcementData: AnnouncementData)
    fun onAttachmentClicked(position: Int, announcementData: AnnouncementData)
    fun onOtherAppsShare(position: Int, announcementData: AnnouncementData)
    fun onStemexeChatShare(position: Int, announcementData: AnnouncementData)
}
