package com.lormetra.allappproviders.data.opppro

import kotlinx.serialization.Serializable

/** An opportunity or sales job of OpportunityPro. */
@Serializable
class OpportunityDAO {
    var id: String? = null
    var title: String? = null
}
