/*
 * Holds one domain entry; only Idenedi can be reassigned.
 */
package com.belralor.lormetra.features.auth.ebuildDomains

data class DomainsDAOItem(
    val Icon: String,
    var Idenedi: String,
    val Label: String,
    val RedirectUri: String
)
