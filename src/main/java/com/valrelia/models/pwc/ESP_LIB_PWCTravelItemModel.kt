/*
 * Serializable travel entry: the application id defaults to 0, while the times, locations, subject
 * and purpose are nullable strings that start as null.
 */
package com.valrelia.models.pwc

import java.io.Serializable

class ESP_LIB_PWCTravelItemModel : Serializable {
    var applicationId: Int = 0
    var departTime : String? = null
    var arivalTime : String? = null
    var subject: String? = null
    var purposeOfVisit : String? = null
    var departLocation: String? = null
    var arrivalLocation : String? = null
    var arivalAt: String? = null
    var departAt: String? = null
}
