package com.lormetra.indicators.data.models.responses

/**
 * The group is reached through two levels, as GroupSettings.GroupApp.
 */
data class IdenediGroupResponse(val GroupSettings: GroupSettingData)
