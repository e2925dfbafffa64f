package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * An OpportunityPro listing answer: code "001" is success, result holds the rows (members, contacts, customers or
 * opportunities, each listing filling its own fields).
 */
class OppProResponseModel {
    @SerializedName(value = "code", alternate = ["Code"])
    val code: String? = null

    @SerializedName(value = "result", alternate = ["Result"])
    val result: List<OppProResult>? = null
}

class OppProResult {
    val applicationUserId: Int? = null
    val fullName: String? = null
    val email: String? = null
    val emails: List<String>? = null
    val firstName: String? = null
    val lastName: String? = null
    val customerId: Int? = null
    val organizationId: Int? = null
    val organizationName: String? = null
    val opportunityId: Int? = null
    val title: String? = null
}
