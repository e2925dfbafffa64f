package com.lormetra.allappproviders.data.plannex

import kotlinx.serialization.Serializable

/**
 * Signs in to PlanneXe with a code the host got from Idenedi.
 */
@Serializable
class IdenediLoginPostDAO {
    var code: String? = null
    var redirectUri: String? = null
    var deviceRegisterId: String? = null
    var deviceTypeId: String? = null
}
