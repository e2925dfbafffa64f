/*
 * Holds one event attendee entry as an immutable value: identifier and type strings, announcement
 * and score counters, visibility and sync flags, a modification time string, and nested settings,
 * summary, presence, profile and record objects.
 */
package com.belralor.lormetra.features.main.events

/**
 * Properties typed Any have no static type, so callers must check or cast them before use; the
 * generated equals, hashCode and copy cover every property.
 */
data class EventAttendiesDAOItem(
    val ContactInfoReqeusts: Any,
    val ContractIds: Any,
    val EntityType: String,
    val Expiration: Any,
    val GroupAdminRoles: Any,
    val GroupMembershipStatus: Any,
    val GroupMembershiptStatusChangedOn: Any,
    val GroupSettings: GroupSettings,
    val GroupSummary: GroupSummary,
    val Idenedi: String,
    val IdenediType: String,
    val IsAdmin: Any,
    val IsGroupMembersSyncEnabled: Boolean,
    val IsMemberHidden: Boolean,
    val LastContactInfoRequestedOn: Any,
    val ModifiedOn: String,
    val NumberOfPendingContracts: Int,
    val PresenceInfo: PresenceInfo,
    val Profile: Profile,
    val Records: List<Record>,
    val ScoreInGroup: Int,
    val SeenAnnouncements: Int,
    val SeenPublicAnnouncements: Int,
    val SharedCards: Any,
    val TitleInGroup: Any,
    val UnseenAnnouncements: Int,
    val UnseenPublicAnnouncements: Int,
    val UserTitles: List<Any>
)
