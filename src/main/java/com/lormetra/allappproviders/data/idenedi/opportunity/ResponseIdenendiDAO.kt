/*
 * Wraps one tenant record, held under result, in a JSON answer.
 */
package com.lormetra.allappproviders.data.idenedi.opportunity

import kotlinx.serialization.Serializable

@Serializable
class ResponseIdenendiDAO {
    var result: IdenediDAO? = null
}
