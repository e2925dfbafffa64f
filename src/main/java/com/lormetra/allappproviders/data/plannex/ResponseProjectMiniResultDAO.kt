/*
 * Answer listing projects under result; its id is required, as ResponseDAO demands.
 */
package com.lormetra.allappproviders.data.plannex

import kotlinx.serialization.Serializable

@Serializable
data class ResponseProjectMiniResultDAO(override val id: Int) : ResponseDAO() {
    var result: List<ProjectMiniResultDAO>? = null
}
