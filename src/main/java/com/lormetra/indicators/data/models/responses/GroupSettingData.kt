package com.lormetra.indicators.data.models.responses

/**
 * Holds exactly one non-null GroupData, exposed under the name GroupApp.
 */
data class GroupSettingData(val GroupApp: GroupData)
