package com.lormetra.indicators.data.remote.interceptors

import com.lormetra.indicators.data.preferences.IndicatorPreference

/**
 * The module's Source* ids as the host configured them (IndicatorConfig.activate); an unset id (-1) stays null.
 */
internal fun loadCommonBody(): ActivityCommonRequestBody {
    val preference = IndicatorPreference.getInstance()
    fun id(key: String): Int? = preference.getIntPreference(key)
    return ActivityCommonRequestBody(
        sourceSystemId = id("SOURCE_SYSTEM_ID"),
        sourceTenantId = id("SOURCE_TENANT_ID"),
        sourceObjectTypeId = id("SOURCE_OBJECT_TYPE_ID"),
        sourceObjectId = id("SOURCE_OBJECT_ID"),
        sourceObjectIdLevel2 = id("SOURCE_OBJECT_ID_LEVEL_2"),
        sourceObjectIdLevel3 = id("SOURCE_OBJECT_ID_LEVEL_3")
    )
}
