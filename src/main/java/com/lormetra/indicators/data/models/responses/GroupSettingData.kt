package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Holds exactly one non-null GroupData, exposed under the name groupApp.
 */
data class GroupSettingData(@SerializedName("GroupApp") val groupApp: GroupData)
