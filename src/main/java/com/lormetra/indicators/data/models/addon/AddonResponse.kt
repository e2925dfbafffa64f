package com.lormetra.indicators.data.models.addon

import com.google.gson.annotations.SerializedName

/**
 * One add-on connected to an Idenedi group: its type and its public settings (for SimpleStrata, OrganizationId).
 */
data class AddonResponse(
    @SerializedName("Type")
    val type: String? = null,
    @SerializedName("PublicProperties")
    val publicProperties: Map<String, Any?>? = null
)
