/*
 * Account search request: page, sort type, and whether filterOptions applies.
 */
package com.lormetra.allappproviders.data.opppro

import kotlinx.serialization.Serializable

@Serializable
class AccountsFilter {
    var pageNo: Int? = null
    var pageSize: Int? = null
    var sortType: Int? = null
    var filterApplied: Boolean? = null
    var filterOptions: AccountFilterOptionsDAO? = null
}
