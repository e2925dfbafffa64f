/*
 * Models one blog post and carries its author, edit, like, comment, share and tag data as one
 * serializable value.
 */
package com.belralor.lormetra.features.main.blog

import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData
import java.io.Serializable

/**
 * Equality and hashCode cover every constructor property, so two posts that differ only in Likes
 * (3 versus 4) are unequal. Changing InstanceId or TagsList after storing an item in a hashed
 * collection breaks its lookup.
 */
data class BlogsDAOItem(
    val AnnouncementType: String,

    val AttachedFiles: List<Any>,

    val Attachments: List<Any>,

    val EntityType: String,

    val ExtraData: List<Any>,

    var InstanceId: String,

    val IsBlog: Boolean,

    val IsPublic: Boolean,

    val LastEditedBy: String,

    val LastEditedBy_Details: LastEditedByDetails,

    val LastEditedOn: String,

    val LikedByMe: Boolean,

    val Likes: Int,

    val ListenedByMe: Boolean,

    val Message: String,

    val NumberOfComments: Int,

    val PostedBy: String,

    val PostedByName: String,

    val PostedBy_Details: PostedByDetails,

    val PostedOn: String,

    val ShareMessage: String,
    val SharedByMeOn: ArrayList<AnnouncementData.SocialMediaType>,
    val Slug: String,

    val SocialMetaData: SocialMetaData,

    val TagIds: List<Any>,

    val UserIdenedi: String,

    var TagsList: String

) : Serializable
