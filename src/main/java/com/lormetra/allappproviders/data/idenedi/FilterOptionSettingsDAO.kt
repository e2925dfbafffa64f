/*
 * Serializable holder of four optional id-name pair lists, each left null when its key is absent.
 */
package com.lormetra.allappproviders.data.idenedi

import kotlinx.serialization.Serializable

@Serializable
class FilterOptionSettingsDAO {
    var accountOwnersList: List<IdNamePairDAO>? = null
    var opportunityOwnersList: List<IdNamePairDAO>? = null
    var productList: List<IdNamePairDAO>? = null
    var territoryList: List<IdNamePairDAO>? = null
}
