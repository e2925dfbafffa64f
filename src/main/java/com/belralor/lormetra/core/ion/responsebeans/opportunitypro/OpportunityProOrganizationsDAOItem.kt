package com.belralor.lormetra.core.ion.responsebeans.opportunitypro

import com.google.gson.annotations.SerializedName

/**
 * One OpportunityPro tenant that the Idenedi user belongs to, as the tenant lookup answers it.
 */
data class OpportunityProOrganizationsDAOItem(
    @SerializedName("UserIdentifier")
    var userIdentifier: String? = null,
    @SerializedName("TennantCode")
    var tennantCode: String? = null,
    @SerializedName("TennantName")
    var tennantName: String? = null,
    @SerializedName("TennantMapUrl")
    var tennantMapUrl: String? = null,
    @SerializedName("FclJson")
    var fclJson: String? = null,
    @SerializedName("CustomHeader")
    var customHeader: String? = null,
    @SerializedName("TenantIsMaster")
    var tenantIsMaster: Boolean? = null,
    @SerializedName("TenantIsChild")
    var tenantIsChild: Boolean? = null,
    @SerializedName("IdenediAccessToken")
    var idenediAccessToken: String? = null,
    @SerializedName("IdenediRefreshToken")
    var idenediRefreshToken: String? = null
)
