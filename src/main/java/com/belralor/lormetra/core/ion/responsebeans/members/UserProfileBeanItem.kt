/*
 * Holds one group member's profile entry as an immutable data class, carrying membership status,
 * group settings and summary, presence, profile, phone-book records and announcement counters.
 */
package com.belralor.lormetra.core.ion.responsebeans.members

import java.io.Serializable

/**
 * Java serialization of an instance works only if every held value, including those typed Any and
 * the nested objects, is itself serializable; otherwise writing throws NotSerializableException.
 */
data class UserProfileBeanItem(
    val ContactInfoReqeusts: Any,
    val ContractIds: List<Any>,
    val EntityType: String,
    val Expiration: Any,
    val GroupAdminRoles: Any,
    val GroupMembershipStatus: String,
    val GroupMembershiptStatusChangedOn: String,
    val GroupSettings: GroupSettings,
    val GroupSummary: GroupSummary,
    val Idenedi: String,
    val IdenediType: String,
    val IsAdmin: Boolean,
    val IsGroupMembersSyncEnabled: Boolean,
    val IsMemberHidden: Boolean,
    val LastContactInfoRequestedOn: Any,
    val ModifiedOn: String,
    val NumberOfPendingContracts: Int,
    val PresenceInfo: PresenceInfo,
    val Profile: Profilee,
    val Records: List<UserRecordPhoneBook>,
    val ScoreInGroup: Int,
    val SeenAnnouncements: Int,
    val SeenPublicAnnouncements: Int,
    val SharedCards: List<String>,
    val TitleInGroup: Any,
    val UnseenAnnouncements: Int,
    val UnseenPublicAnnouncements: Int,
    val UserTitles: List<Any>
) : Serializable
