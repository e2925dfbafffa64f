package com.lormetra.indicators.data.remote.ssauth

import com.google.gson.annotations.SerializedName

/**
 * The SimpleStrata sign-in by Idenedi code: the code, the Idenedi group and the SimpleStrata organization.
 */
data class SSBody(
    @SerializedName("code")
    val code: String,
    @SerializedName("IdenediGroupId")
    val idenediGroupId: String,
    @SerializedName("OrganizationId")
    val organizationId: String
)
