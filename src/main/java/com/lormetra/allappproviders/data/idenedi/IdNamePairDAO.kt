/*
 * A serializable pair of a numeric id and a name, both optional.
 */
package com.lormetra.allappproviders.data.idenedi

import kotlinx.serialization.Serializable

@Serializable
class IdNamePairDAO {
    var id: Int? = null
    var name: String? = null
}
