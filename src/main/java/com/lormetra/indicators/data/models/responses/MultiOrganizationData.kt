/*
 * Models one organization read from JSON and adds safeName, which passes name through
 * getRelevantString.
 */
package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

import com.lormetra.indicators.utils.getRelevantString

/**
 * id is required, and the empty domain default applies to Kotlin constructor calls.
 */
data class MultiOrganizationData(
    @SerializedName("Id") val id: Int,
    @SerializedName("IdenediGroupId") val idenediGroupId: String?,
    @SerializedName("Name") val name: String?,
    @SerializedName("Domain") val domain: String = ""
) {
    /**
     * Recomputed on every read, and null whenever name is null.
     */
    val safeName: String?
        get() = name?.let { getRelevantString(it) }
}
