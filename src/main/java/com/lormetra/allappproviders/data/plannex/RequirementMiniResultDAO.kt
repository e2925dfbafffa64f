/*
 * Requirement summary that outside code can only read; its values come from deserialization, and
 * requirementId falls back to 0 when its key is missing.
 */
package com.lormetra.allappproviders.data.plannex

import kotlinx.serialization.Serializable

@Serializable
class RequirementMiniResultDAO {
    val requirementId: Int? = 0
    var title: String? = null
        private set
    var rolledUpAE: String? = null
        private set
    var rolledUpPE: String? = null
        private set
}
