package com.lormetra.indicators.data.models.responses

import com.lormetra.indicators.utils.getRelevantString

data class MultiOrganizationData(
    val Id: Int,
    val IdenediGroupId: String?,
    val Name: String?
) {
    /**
     * Recomputed on every read, and null whenever Name is null.
     */
    val safeName: String?
        get() = Name?.let { getRelevantString(it) }
}
