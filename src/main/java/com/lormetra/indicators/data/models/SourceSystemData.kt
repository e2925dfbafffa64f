package com.lormetra.indicators.data.models

/**
 * SystemId is required and non-null; TenantId is optional and may be null.
 */
data class SourceSystemData(val SystemId: Int, val TenantId: Int?)
