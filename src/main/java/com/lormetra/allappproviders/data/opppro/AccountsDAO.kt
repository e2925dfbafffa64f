package com.lormetra.allappproviders.data.opppro

import kotlinx.serialization.Serializable

/** A customer (account) of OpportunityPro. */
@Serializable
class AccountsDAO {
    var organizationId: String? = null
    var organizationName: String? = null
}
