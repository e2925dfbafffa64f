/*
 * Gson model pairing a non-null system id with an optional tenant id.
 */
package com.lormetra.indicators.data.models

import com.google.gson.annotations.SerializedName

data class SourceSystemData(@SerializedName("SystemId") val systemId: Int, @SerializedName("TenantId") val tenantId: Int?)
