/*
 * One listed deliverable: its numeric id and title, both optional.
 */
package com.lormetra.allappproviders.data.plannex

import kotlinx.serialization.Serializable

@Serializable
class DelierablesMiniResultDAO {
    var deliverableId: Int? = null
    var title: String? = null
}
