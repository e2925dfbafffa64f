package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * The group is reached through two levels, as groupSettings.GroupApp.
 */
data class IdenediGroupResponse(@SerializedName("GroupSettings") val groupSettings: GroupSettingData)
