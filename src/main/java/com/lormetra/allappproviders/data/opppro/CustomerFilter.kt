/*
 * Customer search request: a page, a search phrase and a territory list.
 */
package com.lormetra.allappproviders.data.opppro

import kotlinx.serialization.Serializable

@Serializable
class CustomerFilter {
    var pageNo: Int? = null
    var pageSize: Int? = null
    var searchPhrase: String? = null
    var territoryFilter: List<String>? = null
}
