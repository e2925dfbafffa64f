/*
 * Holds six optional integer identifiers for a source system, tenant, object type and object
 * levels, each null by default.
 */
package com.lormetra.indicators.data.remote.interceptors

data class ActivityCommonRequestBody(
        val sourceSystemId: Int? = null,
        val sourceTenantId: Int? = null,
        val sourceObjectTypeId: Int? = null,
        val sourceObjectId: Int? = null,
        val sourceObjectIdLevel2: Int? = null,
        val sourceObjectIdLevel3: Int? = null
)
