/*
 * Response with an optional DelierablesMiniResultDAO list; equality compares only id.
 */
package com.lormetra.allappproviders.data.plannex

import kotlinx.serialization.Serializable

@Serializable
data class ResponseDelierablesMiniResultDAO(override val id: Int) : ResponseDAO() {

    var result: List<DelierablesMiniResultDAO>? = null
}
