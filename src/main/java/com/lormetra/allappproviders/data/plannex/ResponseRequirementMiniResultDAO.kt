/*
 * Response with an optional RequirementMiniResultDAO list; equality and copy consider only id.
 */
package com.lormetra.allappproviders.data.plannex

import kotlinx.serialization.Serializable

@Serializable
data class ResponseRequirementMiniResultDAO(override val id: Int) : ResponseDAO() {
    var result: List<RequirementMiniResultDAO>? = null
}
