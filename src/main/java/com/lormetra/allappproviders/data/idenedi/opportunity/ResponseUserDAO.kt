/*
 * Wraps one OppUserDAO under result, left null when the answer has none.
 */
package com.lormetra.allappproviders.data.idenedi.opportunity

import com.lormetra.allappproviders.data.idenedi.OppUserDAO
import kotlinx.serialization.Serializable

@Serializable
class ResponseUserDAO {
    var result: OppUserDAO? = null
}
